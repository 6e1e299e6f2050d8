package com.gh.zqzs.data

/** One entry of the activity award record list. */
typealias AwardRecordEntity = ActivityAwardRecord
