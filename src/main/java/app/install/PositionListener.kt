/*
 * Callback for a position given as left, top, right and bottom integers.
 */
package app.install

interface PositionListener {

    fun onPositionChanged(left: Int, top: Int, right: Int, bottom: Int)
}
