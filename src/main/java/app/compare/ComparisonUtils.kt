/*
 * Orders nullable comparables with nulls first; the same reference, or two nulls, gives 0.
 */
package app.compare

object ComparisonUtils {
    fun <T : Comparable<T>?> compareNullable(a: T?, b: T?): Int {
        if (a === b) return 0
        if (a == null) return -1
        if (b == null) return 1
        return a.compareTo(b)
    }
}
