/*
 * Wraps a downstream FlowCollector so each value is emitted inside a given context without
 * dispatching.
 */
package flow.internal2

import flow.internal.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.threadContextElements

internal class UndispatchedContextCollector<T>(collector: FlowCollector<T>, private val context: CoroutineContext) : FlowCollector<T> {

    /**
     * Computed once here and reused by every emit.
     */
    private val threadContext = threadContextElements(context)

    private val emitBlock: suspend (T) -> Unit = { value: T -> collector.emit(value) }

    // Runs the downstream emit in [context] without dispatching
    override suspend fun emit(value: T) {
        withContextUndispatched(context, value, threadContext, emitBlock)
    }
}
