/*
 * Bridges LiveData into Compose State. One MutableState is kept per LiveData instance, and an
 * Observer bound to the current lifecycle owner writes every delivered value into it. The
 * DisposableEffect removes that exact observer when the LiveData or the owner changes, or when the
 * call leaves the composition.
 */
package com.lanvivo.forwardsms.ui.shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * The LiveData's value as Compose state, observed while the composition's lifecycle is started.
 * Until the LiveData holds a value the state holds [initial].
 */
@Composable
fun <R, T : R> LiveData<T>.liveState(initial: R): State<R> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // isInitialized tells a LiveData explicitly set to null apart from one never set, so the first
    // yields null while the second yields initial; keying remember on the LiveData gives a new
    // instance fresh state.
    val state = remember(this) { mutableStateOf(if (isInitialized) value as R else initial) }
    DisposableEffect(this, lifecycleOwner) {
        val observer = Observer<T> { state.value = it }
        observe(lifecycleOwner, observer)
        onDispose { removeObserver(observer) }
    }
    return state
}

/**
 * Passing the current value as the initial makes the state null until the LiveData has been set.
 */
@Composable
fun <T> LiveData<T>.liveState(): State<T?> = liveState(value)
