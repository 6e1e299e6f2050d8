/*
 * Holds one list row; the adapter renders by the first non-null field, checking section, then
 * text, then funType.
 */
package w6

data class AlphaEntity(
        val section: String? = null,
        val text: Pair<String, String>? = null,
        val funType: AlphaFunType? = null)
