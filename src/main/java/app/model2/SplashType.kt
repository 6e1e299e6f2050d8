package app.model2

/**
 * What the splash download of the start-up config shows on the home page: nothing, a dialog, a
 * full image, or a floating download button.
 */
enum class SplashType {
    NONE,
    DIALOG,
    IMAGE,
    FLOAT
}
