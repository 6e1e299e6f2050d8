package app.voucher2

fun split(s: String): List<String> {
    return splitTokens(s)
}

/**
 * Groups runs of digits and dots into one token and makes every other character its own token,
 * e.g. "满100.5减20" gives [满, 100.5, 减, 20].
 */
private fun splitTokens(s: String): List<String> {
    val tokens = mutableListOf<String>()
    var digits = ""
    s.forEach { c ->
        when {
            c in '0'..'9' || c == '.' -> digits += c
            else -> {
                if (digits.isNotEmpty()) {
                    tokens.add(digits)
                    digits = ""
                }
                tokens.add("$c")
            }
        }
    }
    if (digits.isNotEmpty()) {
        tokens.add(digits)
    }
    return tokens
}
