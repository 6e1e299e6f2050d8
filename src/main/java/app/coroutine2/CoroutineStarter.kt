/*
 * Starts continuations or suspend lambdas through their interceptor with cancellable resumption.
 * Any exception thrown while starting goes to a completion continuation instead of the caller.
 */
package app.coroutine2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.internal.resumeCancellableWith

fun Continuation<Unit>.startCancellableContinuation(
    fatalCompletion: Continuation<*>
) =
    runSafely(fatalCompletion) {
        intercepted().resumeCancellableWith(Result.success(Unit))
    }

public fun <R, T> (suspend (R) -> T).startCancellable(
    receiver: R, completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) =
    runSafely(completion) {
        createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    }

/**
 * A Throwable from block, for example while dispatching, becomes a failed resume of completion
 * rather than an exception at the call site.
 */
private inline fun runSafely(completion: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}
