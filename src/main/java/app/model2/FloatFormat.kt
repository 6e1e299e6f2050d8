package app.model2

/** An amount without trailing zeros: 5.0 shows as "5", 5.50 as "5.5", 0.25 as "0.25". */
fun formatFloatTrimmed(value: Float): String {
    return value.toBigDecimal().stripTrailingZeros().toPlainString()
}
