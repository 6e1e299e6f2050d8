package com.gh.zqzs.data

/** A gift package (dorsania) as the gift lists hold it. */
typealias DorsaniaEntity = Dorsania
