/*
 * Bundles GroupItem entries under a name and code with an optional leader, and reports a count of
 * 0 when the list is null.
 */
package app.model

class ItemGroup {
    var name: String? = null
    var code: String? = null
    var leader: GroupItem? = null
    var items: ArrayList<GroupItem>? = null

    fun getItemCount() = items?.size ?: 0

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (other !is ItemGroup) {
            return false
        }

        // A null code on the other group or a null name here gives false; otherwise both fields
        // must match, with identity equality as the fallback.
        return other.code.let { code ->
            if (code == null || name == null) {
                false
            } else {
                (code == this.code && other.name == name) || super.equals(other)
            }
        }
    }
}
