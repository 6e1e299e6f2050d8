/*
 * Runs a suspend lambda at once on the current thread, without dispatching, and then handles
 * whatever it returns immediately. startUndispatched sends the outcome to its completion.
 * runUndispatched returns the outcome to its caller, or returns COROUTINE_SUSPENDED when the
 * lambda or the state update suspends.
 */
package app.coroutine2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlinx.coroutines.internal.d0_2
import kotlinx.coroutines.internal.x_2
import kotlinx.coroutines.internal.y_2
import app.coroutine.b0_2
import app.coroutine.f2_2
import app.coroutine.r0_2
import th.e_2

public fun <R, T> (suspend (R) -> T).startUndispatched(
    receiver: R,
    completion: Continuation<T>
): Unit {
    val actualCompletion = completion.probeCoroutineCreated()
    val result = try {
        val context = completion.context
        val oldValue = d0_2.c(context, null)
        try {
            (this as (R, Continuation<T>) -> Any?).invoke(receiver, actualCompletion)
        } finally {
            d0_2.a(context, oldValue)
        }
    } catch (e: Throwable) {
        // Always report the exception to the completion
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended lambda resumes actualCompletion itself later, so it is resumed here only for an
    // immediate result.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resume(result as T)
    }
}

/*
 * This code does not invoke [probeCoroutineCreated].
 */
public fun <T, R> runUndispatched(
    x: x_2<T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        (block as (R, Continuation<T>) -> Any?).invoke(receiver, x)
    } catch (e: Throwable) {
        b0_2(e)
    }
    // Note: if block suspends, COROUTINE_SUSPENDED is returned
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = x.a0(result)
    // if coroutine is waiting for children, suspend
    if (state === f2_2.b) return COROUTINE_SUSPENDED
    // otherwise, exception or result
    if (state is b0_2) {
        val cause = state.a
        val c = x.c
        throw if (r0_2.d() && c is e_2) y_2.a(cause, c) else cause
    }
    return f2_2.h(state)
}
