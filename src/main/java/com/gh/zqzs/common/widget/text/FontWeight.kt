/*
 * Maps the nine numeric font weights, from 100 to 900 in steps of 100, to named constants.
 */
package com.gh.zqzs.common.widget.text

enum class FontWeight(val weight: Int) {
    Thin(100),
    ExtraLight(200),
    Light(300),
    // default weight
    Normal(400),
    Medium(500),
    SemiBold(600),
    Bold(700),
    ExtraBold(800),
    Heavy(900);

    companion object {
        /**
         * Linear search by exact weight. Any unmatched value, such as -1 for an absent attribute
         * or 450, falls back to Normal.
         */
        fun fromValue(value: Int): FontWeight {
            enumValues<FontWeight>().forEach {
                if (it.weight == value)
                    return it
            }
            return Normal
        }
    }
}
