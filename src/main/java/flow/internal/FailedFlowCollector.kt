package flow.internal

/**
 * Collector that rethrows [cause] on every emission.
 */
internal class FailedFlowCollector(val cause: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every emit fails with the same stored cause, so any collection through this collector
        // stops at its first value.
        throw cause
    }
}
