package com.lanvivo.forwardsms.ui.review

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Listener of the review request: once the store hands the review info, the review flow runs.
 */
class AppReviewLambda(
    private val reviewManager: ReviewManager, private val activity: AppCompatActivity, private val context: Context,
    private val reviewModel: AppReviewViewModel
) : OnCompleteListener<ReviewInfo> {
    /**
     * reviewManager runs the flow; reviewModel is told when the flow is done.
     */
    override fun onComplete(it: Task<ReviewInfo>) {
        if (it.isSuccessful) {
            val reviewFlow: Task<Void> = reviewManager.launchReviewFlow(activity, it.result)
            // The follow-up runs whether or not the store showed its dialog: the user agreed to
            // review, so the prompt is not shown again.
            reviewFlow.addOnCompleteListener {
                Timber.v("review flow done in $context")
                reviewModel.updateHasUserApprovedForReview(true)
            }
            return
        }
        // On failure nothing is launched; an exception, if present, is recorded in Crashlytics,
        // and a null one is dropped.
        it.exception?.let { exception ->
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

}

/*
 * R8 merged library code into this class: Firebase transport and Remote Config and fragment
 * animation callbacks. It is no part of the app, is left unused and is kept here as found.
 *
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.core.os.CancellationSignal
import androidx.emoji2.text.MetadataRepo
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.DefaultSpecialEffectsController.AnimationInfo
import androidx.fragment.app.SpecialEffectsController
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.zza
import com.google.android.play.core.review.zzc
import com.google.android.play.core.review.zzd
import com.google.firebase.components.`OptionalProvider$$ExternalSyntheticLambda0`
import com.google.firebase.installations.AutoValue_InstallationTokenResult
import com.google.firebase.remoteconfig.`FirebaseRemoteConfig$$ExternalSyntheticLambda1`
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.`ConfigCacheClient$$ExternalSyntheticLambda0`
import com.google.firebase.remoteconfig.internal.`ConfigCacheClient$$ExternalSyntheticLambda1`
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import okhttp3.internal.`Util$$ExternalSyntheticLambda1`
import okio.Utf8
import java.util.Date

    /**
     * first to fourth must be the store, the SQL text, a map and a MetadataRepo, and input an
     * SQLiteDatabase; any other types make these casts throw ClassCastException.
     */
    override fun apply(input: Any?): Any {
        val sqLiteEventStore = first as SQLiteEventStore
        val str = second as String
        val map = third as Map<*, *>
        val metadataRepo = fourth as MetadataRepo
        val sQLiteDatabase = input as SQLiteDatabase
        // The query gets no bind arguments, so str must be complete SQL; the cursor is handed to
        // tryWithCursor and its result cast to ClientMetrics.
        return SQLiteEventStore.tryWithCursor(
            sQLiteDatabase.rawQuery(str, arrayOf()),
            `FirebaseRemoteConfig$$ExternalSyntheticLambda1`(sqLiteEventStore, map, metadataRepo, 5)
        ) as ClientMetrics
    }

    override fun onCancel() {
        val view = first as View
        val defaultSpecialEffectsController = second as DefaultSpecialEffectsController
        val animationInfo = third as AnimationInfo
        val operation = fourth as SpecialEffectsController.Operation
        // The view is released from its animation and its container transition before the effect
        // is reported complete.
        view.clearAnimation()
        defaultSpecialEffectsController.container.endViewTransition(view)
        animationInfo.completeSpecialEffect()
        // Level 2 is Log.VERBOSE, matching the Log.v call below.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v(
                "FragmentManager",
                "Animation from operation $operation has been cancelled."
            )
        }
    }

    /**
     * Both the installation ID task and the token task must have succeeded before any backend
     * fetch; date is passed on to the fetch.
     */
    override fun then(task: Task<Any>): Any {
        val configFetchHandler = first as ConfigFetchHandler
        val task2 = second as Task<String>
        val task3 = third as Task<*>
        val date = fourth as Date
        if (!task2.isSuccessful) {
            return Utf8.forException(
                FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation ID for fetch.",
                    task2.exception
                )
            )
        }
        // The ID task is checked first, so its failure is the one reported when both tasks failed.
        if (!task3.isSuccessful) {
            return Utf8.forException(
                FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation auth token for fetch.",
                    task3.exception
                )
            )
        }
        val result = task2.result
        val result2 = (task3.result as AutoValue_InstallationTokenResult).token
        return try {
            val fetchAndGetFetchResponse =
                configFetchHandler.fetchFromBackend(
                    result, result2, date
                )
            // A non-zero status is returned as it is, without writing to the cache; only status 0
            // stores fetchedConfigs.
            if (fetchAndGetFetchResponse.status != 0) Utf8.forResult(
                fetchAndGetFetchResponse
            ) else {
                val async2 = configFetchHandler.fetchedConfigsCache
                val fetchedConfigs = fetchAndGetFetchResponse.fetchedConfigs
                val executorService = async2.executorService
                // Two cache steps run on the cache's executor, then the response is finished on
                // the fetch handler's executor; onSuccessTask skips later steps once one fails.
                val async = Utf8.call(
                    executorService,
                    `ConfigCacheClient$$ExternalSyntheticLambda0`(async2, 0, fetchedConfigs)
                ).onSuccessTask(
                    executorService,
                    `ConfigCacheClient$$ExternalSyntheticLambda1`(async2, fetchedConfigs)
                ).onSuccessTask(
                    configFetchHandler.executor,
                    `Util$$ExternalSyntheticLambda1`(
                        17, fetchAndGetFetchResponse
                    )
                )
                async
            }
        } catch (e: FirebaseRemoteConfigException) {
            Utf8.forException(e)
        }
    }

    // ReviewManager.launchReviewFlow as R8 inlined it into onComplete:
            val reviewInfo = it.result as zza
            val zzwVar: Task<Void>
            // When zzb is set no activity is started and an already completed task takes the place
            // of the flow result.
            if (reviewInfo.zzb) {
                zzwVar = Utf8.forResult(null)
            } else {
                val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra("confirmation_intent", reviewInfo.zza)
                intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
                val taskCompletionSource = TaskCompletionSource<Void>()
                intent.putExtra(
                    "result_receiver", zzc(launchReviewFlow.zzb as Handler, taskCompletionSource)
                )
                activity.startActivity(intent)
                zzwVar = taskCompletionSource.zza
            }
 */
