package com.gh.zqzs.data

/** The reward of one day's sign-in (normal or member). */
typealias SignInReward = SignIn
