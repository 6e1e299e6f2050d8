/*
 * Marker type for eight-parameter functions returning R; it declares no invoke method.
 */
package app.functions

interface EightArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, R> : Function<R>
