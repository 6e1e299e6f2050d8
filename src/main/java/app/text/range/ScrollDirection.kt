/*
 * Each direction carries its sign as step: -1 for up, +1 for down.
 */
package app.text.range

enum class ScrollDirection(val step: Int) {
    SCROLL_UP(-1),
    SCROLL_DOWN(1);
}
