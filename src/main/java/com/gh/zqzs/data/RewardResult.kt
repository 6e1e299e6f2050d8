package com.gh.zqzs.data

/** The reward a claimed sign-in mission gave (kind, score, experience). */
typealias RewardResult = SignInMissionReward
