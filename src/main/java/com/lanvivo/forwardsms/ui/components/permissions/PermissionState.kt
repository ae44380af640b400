/*
 * A single top-level live data holding the permission state that the dashboard observes. It holds
 * no value until first set.
 */
package com.lanvivo.forwardsms.ui.components.permissions

import androidx.lifecycle.MutableLiveData

enum class PermissionState { DENIED, GRANTED, REQUEST_FOR_PERMISSION }

/**
 * The SMS permission state the dashboard shows; GuideDialogActionHandler publishes it.
 */
val permissionState = MutableLiveData<PermissionState>()
