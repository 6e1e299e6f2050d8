/*
 * Marker type for seven-parameter functions returning R; it declares no invoke method.
 */
package app.functions

interface SevenArgFunction<P1, P2, P3, P4, P5, P6, P7, R> : Function<R>
