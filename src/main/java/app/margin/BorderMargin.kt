/*
 * Holds four mutable edge margins as floats with value semantics: two margins are equal when all
 * four edges match, with a matching hash and a short debug string.
 */
package app.margin

class BorderMargin(var top: Float = 0f, var left: Float = 0f, var bottom: Float = 0f, var right: Float = 0f) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderMargin) return false
        if (top != other.top) return false
        if (left != other.left) return false
        if (bottom != other.bottom) return false
        if (right != other.right) return false
        return true
    }

    override fun hashCode(): Int {
        // Adding 0f turns -0f into 0f, so margins that compare equal under != checks also hash the
        // same.
        var result = (top + 0f).hashCode()
        result = 31 * result + (left + 0f).hashCode()
        result = 31 * result + (bottom + 0f).hashCode()
        result = 31 * result + (right + 0f).hashCode()
        return result
    }

    override fun toString(): String {
        return "FxBorderMargin(t=$top, l=$left, b=$bottom, r=$right)"
    }


}
