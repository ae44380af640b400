/*
 * Runs one of three unrelated actions from a single function object, so code that holds only an
 * (Any?) -> Any can trigger them. The input must be the type its branch casts to:
 * AnnotatedString.Range, Bundle? or UserPreferences. Any other type throws ClassCastException.
 */
package com.lanvivo.forwardsms.ui.help

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import com.lanvivo.forwardsms.models.UserPreferences
import com.lanvivo.forwardsms.ui.components.permissions.PermissionState
import com.lanvivo.forwardsms.ui.components.permissions.permissionState
import timber.log.Timber

/**
 * Context-bound actions, selected by [classId]:
 * 0 opens the url of a clicked link, 1 restores a nav controller from its saved bundle,
 * any other value publishes the SMS permission state for the given user preferences.
 */
class GuideDialogActionHandler(private val context: Context, private val classId: Int) :
    (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        return when (classId) {
            0 -> {
                // The range's item is taken as the url to open, so the click source must put the
                // url string in the item.
                val url = (input as AnnotatedString.Range<*>).item as String
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                context.startActivity(intent)
                // Unit is returned explicitly because invoke must yield Any from every branch.
                Unit
            }
            1 -> {
                val savedInstanceState = input as Bundle?
                val navController: NavController = NavHostController(context).apply {
                    // Both navigators are registered before the controller is returned, so
                    // composable and dialog destinations can be used with it.
                    navigatorProvider.addNavigator(ComposeNavigator())
                    navigatorProvider.addNavigator(DialogNavigator())
                }
                // A null bundle yields a fresh controller with no restored state.
                if (savedInstanceState != null) {
                    navController.restoreState(savedInstanceState)
                }
                navController
            }
            else -> {
                val hasGrantedSMSPermission = (input as UserPreferences).hasGrantedSMSPermission
                Timber.v("existing permission $hasGrantedSMSPermission")
                // Only an explicit false in the preferences short-circuits to DENIED. Any other
                // value falls through to the live RECEIVE_SMS check.
                if (hasGrantedSMSPermission == false) {
                    permissionState.postValue(PermissionState.DENIED)
                } else if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.RECEIVE_SMS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    permissionState.postValue(PermissionState.GRANTED)
                } else {
                    // The preference does not forbid it, but the permission is not held yet, so
                    // the state asks for it to be requested.
                    permissionState.postValue(PermissionState.REQUEST_FOR_PERMISSION)
                }
                Unit
            }
        }
    }
}
