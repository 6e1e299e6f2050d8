/*
 * A Provider with an output type parameter, adding no members of its own.
 */
package app.util.function

interface TypedProvider<out T>: Provider
