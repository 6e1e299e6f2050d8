package com.gh.zqzs.data

/** One day of the sign-in calendar. */
typealias SignInDay = Calendar
