/*
 * Declares what a character-range provider offers: resetting, computing a ScrollStep for a
 * position, and splitting or applying the ranges between a start text and an end text.
 */
package app.text.range

import scroll.ScrollState
import scroll.ScrollStep

interface CharRangeProvider {
    fun reset()
    fun computeSequence(random: ScrollState, baseIndex: Int, currentRange: List<List<Char>>, nestedIndex: Int): ScrollStep
    fun splitRange(start: CharSequence, end: CharSequence, inputIndex: Int, original: List<Collection<Char>>): Pair<List<Char>, ScrollDirection>
    fun applyRange(start: CharSequence, end: CharSequence, original: List<Collection<Char>>)
}
