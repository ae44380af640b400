/*
 * Runs one of several small tasks, picked by the classId given at construction; the two Object
 * fields hold whatever that case casts them to. Ids 0 and 4 resume a cancellable continuation
 * without dispatch on the stored dispatcher. Id 1 removes a password-toggle text watcher from an
 * EditText, and id 2 hands a settings controller to CrashlyticsCore. Id 3 runs a Callable and
 * chains its task, id 5 drains a LimitedDispatcher's queue, and any other id resumes a
 * continuation with a failure. Only case 5 rewrites the dispatcher field after construction.
 */
package kotlinx.coroutines;

import android.widget.EditText;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.zzw;
import com.google.android.material.textfield.ClearTextEndIconDelegate$4;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsController;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.ResultKt;
import kotlin.UnsignedKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.internal.LimitedDispatcher;

import okhttp3.ConnectionPool;

public final class ResumeUndispatchedRunnable implements Runnable {
    /**
     * Selects the branch taken in run; any value outside 0 to 5 falls to the default failure
     * branch.
     */
    public final int classId;
    public final Object continuation;
    public Object dispatcher;

    public ResumeUndispatchedRunnable(Object continuation, int i, Object dispatcher) {
        this.classId = i;
        this.continuation = continuation;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        CoroutineDispatcher coroutineDispatcher;
        int i = this.classId;
        Object continuation = this.continuation;
        switch (i) {
            case 0:
                ((CancellableContinuation) continuation).resumeUndispatched((CoroutineDispatcher) this.dispatcher);
                return;
            case 1:
                ((EditText) this.dispatcher).removeTextChangedListener(((PasswordToggleEndIconDelegate) ((ClearTextEndIconDelegate$4) continuation).this$0).textWatcher);
                return;
            case 2:
                CrashlyticsCore._access$000((CrashlyticsCore) continuation, (SettingsController) this.dispatcher);
                return;
            case 3:
                try {
                    ((zzw) ((Callable) this.dispatcher).call()).continueWith(TaskExecutors.MAIN_THREAD, new ConnectionPool(4, this));
                    return;
                } catch (Exception e) {
                    ((TaskCompletionSource) continuation).zza.zza(e);
                    return;
                }
            case 4:
                ((CancellableContinuation) continuation).resumeUndispatched((HandlerContext) this.dispatcher);
                return;
            case 5:
                LimitedDispatcher limitedDispatcher = (LimitedDispatcher) continuation;
                int runCount = 0;
                // Runs queued tasks in place, yielding to the dispatcher after every 16 tasks if it needs dispatching
                while (true) {
                    try {
                        ((Runnable) this.dispatcher).run();
                    } catch (Throwable throwable) {
                        UnsignedKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, throwable);
                    }
                    AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = LimitedDispatcher.runningWorkers$FU;
                    // A null result ends this run; otherwise the returned task is stored and runs
                    // on the next pass.
                    Runnable obtainTaskOrDeallocateWorker = limitedDispatcher.obtainTaskOrDeallocateWorker();
                    if (obtainTaskOrDeallocateWorker != null) {
                        this.dispatcher = obtainTaskOrDeallocateWorker;
                        runCount++;
                        // After 16 tasks in one run, if the underlying dispatcher needs
                        // dispatching, this runnable re-dispatches itself and returns so the
                        // worker yields; runCount is local, so the next run starts again at 0.
                        if (runCount >= 16 && (coroutineDispatcher = limitedDispatcher.dispatcher).isDispatchNeeded()) {
                            coroutineDispatcher.dispatch(limitedDispatcher, this);
                            return;
                        }
                    } else {
                        return;
                    }
                }
            default:
                // The stored continuation is intercepted and resumed with a failure result
                // wrapping the exception held in continuation.
                UnsignedKt.intercepted((Continuation) this.dispatcher).resumeWith(ResultKt.createFailure((Exception) continuation));
                return;
        }
    }

    /**
     * Stores the same fields as the first constructor, with the arguments in a different order.
     */
    public ResumeUndispatchedRunnable(Object dispatcher, Object continuation, int i) {
        this.classId = i;
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }
}
