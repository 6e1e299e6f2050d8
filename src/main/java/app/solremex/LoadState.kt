/*
 * States a load can report: in progress, failed or done.
 */
package app.solremex

enum class LoadState {
    Loading,
    Error,
    Success
}
