package flow.internal

import kotlin.coroutines.coroutineContext
import safeflow.SafeCollector

class SubscribedFlow<T>(
    private val upstream: FlowCollector<T>,
    private val subscribeBlock: suspend FlowCollector<in T>.() -> Unit
) : FlowCollector<T> {

    // Runs the subscription block, then the one of a wrapped subscribed flow, if any.
    suspend fun onSubscription() {
        // The collector wraps upstream with the current context and is released on both the
        // success and failure paths.
        val s = SafeCollector(upstream, coroutineContext)
        try {
            subscribeBlock(s)
        } catch (throwable: Throwable) {
            // Release before rethrowing so a failing block does not leave the collector held.
            s.release()
            throw throwable
        }
        s.release()
        (upstream as? SubscribedFlow<*>)?.onSubscription()
    }

    override suspend fun emit(value: T) {
        upstream.emit(value)
    }
}
