/*
 * Flat Gson model of one sign-in mission reward; unannotated fields are matched to JSON keys by
 * their exact names, hence the snake_case, and absent keys keep their defaults.
 */
package com.gh.zqzs.data

data class SignInMissionReward(var _id: String? = null,
                               var type_id: String? = null,
                               var kind: String? = null,
                               var name: String? = null,
                               var score: Int = 0,
                               var experience: Int = 0,
                               var status: String? = null,
                               var modified_time: Int = 0)
