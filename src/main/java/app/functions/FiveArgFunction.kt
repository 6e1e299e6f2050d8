/*
 * Marker type for five-parameter functions returning R; it declares no invoke method.
 */
package app.functions

interface FiveArgFunction<P1, P2, P3, P4, P5, R> : Function<R>
