/*
 * Marker type for six-parameter functions returning R; it declares no invoke method.
 */
package app.functions

interface SixArgFunction<P1, P2, P3, P4, P5, P6, R> : Function<R>
