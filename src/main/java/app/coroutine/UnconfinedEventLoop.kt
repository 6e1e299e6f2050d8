package app.coroutine

internal open class UnconfinedEventLoop(node: QueueNode?) : EventLoopBase(true), LoopMarker {
    init {
        addLast(node)
    }

    /**
     * This is declared after init, so it runs after addLast and checks the chain that includes
     * node. It is computed once and never updated.
     */
    private val unconfined = checkAllUnconfined()

    override fun isEmpty(): Boolean {
        return unconfined
    }

    override fun isDispatchNeeded(): Boolean {
        return true
    }

    // True when each head along the next-chain is an UnconfinedTask, up to the first loop that reports isEmpty()
    private fun checkAllUnconfined(): Boolean {
        // An empty queue yields null here, so the result is false.
        var head = peek() as? UnconfinedTask ?: return false
        var loop = head.next
        while (!loop.isEmpty()) {
            head = loop.peek() as? UnconfinedTask ?: return false
            loop = head.next
        }
        return true
    }
}
