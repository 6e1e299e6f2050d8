package com.gh.zqzs.data

/** The stored login (token and user) as the trade screen reads it back. */
typealias UserEntity = Login
