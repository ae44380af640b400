/*
 * Four shared composable lambdas, each wrapping one fixed block under its own key with tracking
 * off, so all callers reuse the same instance.
 */
package com.lanvivo.forwardsms.ui.shared.inputfields

import androidx.compose.runtime.internal.composableLambdaInstance

@JvmField
val lambda_1 = composableLambdaInstance(
    -593858920, false, ComposableSingletonsContactIFieldLambda1.INSTANCE
)
@JvmField
val lambda_2 = composableLambdaInstance(
    -1926658121, false, ComposableSingletonsContactIFieldLambda1.INSTANCE1
)
@JvmField
val lambda_3 = composableLambdaInstance(
    1035509974, false, ComposableSingletonsContactIFieldLambda1.INSTANCE2
)
/**
 * Draws the delete icon rather than a contact type entry.
 */
@JvmField
val lambda_4 = composableLambdaInstance(
    602583212, false, ComposableSingletonsContactIFieldLambda4.deleteIcon
)
