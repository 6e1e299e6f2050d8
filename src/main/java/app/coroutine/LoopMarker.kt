/*
 * Marker interface that adds nothing to QueueNode.
 */
package app.coroutine

internal interface LoopMarker : QueueNode
