/*
 * Routes a DispatchedTask to its continuation and delivers its outcome. dispatch either resumes in
 * place, hands the task to the delegate's dispatcher, or runs it through this thread's unconfined
 * event loop. The dispatcher is only consulted when the delegate is a DispatchedContinuation and
 * the requested mode agrees with the task's resumeMode on cancellability. resume turns the task's
 * stored state into a Result. The unconfined path holds a use count on the event loop while it
 * drains.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

internal const val RESUME_MODE_UNINITIALIZED = -1
internal const val RESUME_MODE_CANCELLABLE = 1
internal const val RESUME_MODE_CANCELLABLE_REUSABLE = 2
internal const val RESUME_MODE_UNDISPATCHED = 4

/**
 * RESUME_MODE_CANCELLABLE (1) and RESUME_MODE_CANCELLABLE_REUSABLE (2) count as cancellable; 4 and
 * -1 do not.
 */
internal fun isCancellableMode(mode: Int) =
        mode == RESUME_MODE_CANCELLABLE || mode == RESUME_MODE_CANCELLABLE_REUSABLE

/**
 * True only for RESUME_MODE_CANCELLABLE_REUSABLE.
 */
internal fun isAtomicMode(mode: Int) =
        mode == RESUME_MODE_CANCELLABLE_REUSABLE

internal fun <T> DispatchedTask<T>.dispatch(mode: Int) {
    assert { mode != RESUME_MODE_UNINITIALIZED } // invalid mode value for this method
    val delegate = this.delegate
    val undispatched = mode == RESUME_MODE_UNDISPATCHED
    // Goes straight to resume when cancellability differs: mode 1 with resumeMode 4 gives true
    // versus false, so there is no dispatch.
    if (undispatched || delegate !is DispatchedContinuation<*> || isCancellableMode(mode) != isCancellableMode(resumeMode))
        resume(delegate, undispatched)
    else
        delegate.dispatcher.run {
            if (isDispatchNeeded(delegate.context)) {
                dispatch(delegate.context, this@dispatch)
            } else {
                // The dispatcher declined, so the task runs on this thread.
                runUnconfinedLoop()
            }
        }
}

private fun <T> DispatchedTask<T>.runUnconfinedLoop() {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    // A loop already draining on this thread takes the task into its queue, so no nested resume is
    // added to the stack.
    if (eventLoop.isUnconfinedLoopActive) { // Asymmetric eventLoop dispatch
        eventLoop.dispatchUnconfined(this)
    } else { // Direct style loop
        eventLoop.incrementUseCount(unconfined = true)
        try {
            resume(delegate, useMode = true)
            // Runs tasks queued by nested resumes until processUnconfinedEvent reports none left.
            while (eventLoop.processUnconfinedEvent()) {}
        } catch (e: Throwable) {
            handleFatalException(e, null)
        } finally {
            // Stays balanced with the increment even when resume throws.
            eventLoop.decrementUseCount(unconfined = true)
        }
    }
}

// Resumes the delegate with the task's outcome; when useMode is set, the thread context
// of the wrapped continuation is switched in around the call and restored afterwards.
internal fun <T> DispatchedTask<T>.resume(delegate: Continuation<T>, useMode: Boolean) {
    // The state is taken once, then becomes a failure when getExceptionalResult finds an
    // exception, otherwise a success.
    val state = takeState()
    val exception = getExceptionalResult(state)
    val result = if (exception != null) Result.failure(exception) else Result.success(getSuccessfulResult(state))
    if (useMode) {
        delegate as DispatchedContinuation<T>
        val context = delegate.continuation.context
        val oldValue = updateThreadContext(context, delegate.countOrElement)
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS)
            delegate.continuation.updateUndispatchedCompletion(context, oldValue) else null
        try {
            delegate.continuation.resumeWith(result)
        } finally {
            // Restores the context unless a returned completion says it will not restore it here.
            if (undispatchedCompletion == null || undispatchedCompletion.shouldRestoreThreadContext)
                restoreThreadContext(context, oldValue)
        }
    } else {
        delegate.resumeWith(result)
    }
}
