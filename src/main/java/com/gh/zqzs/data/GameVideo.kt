/*
 * Holds one video record; Gson reads the JSON key "_id" into id, and the other properties bind by
 * their own names.
 */
package com.gh.zqzs.data

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the class also gets a no-argument constructor; Int fields such
 * as size and length start at 0, and isPause starts false.
 */
data class GameVideo(
        @SerializedName("_id")
        var id: String? = null,
        var game_id: String? = null,
        var game_name: String? = null,//视频所属游戏的名称
        var title: String? = null,//视频的标题
        var upload_time: Int = 0,//上传时间
        var format: String? = null,//视频格式
        var gh_id: String? = null,//管理后台的 id
        var gh_game_name: String? = null,//管理后台的游戏名称
        var gh_video_id: String? = null,
        var poster: String? = null,//视频的封面图
        var size: Int = 0,//视频大小
        var url: String? = null,//视频地址
        var length: Int = 0,//视频长度
        var upload_type: String? = null,//上传方式
        var status: String? = null,//发布状态
        var created_time: Int = 0,//创建时间
        var modified_time: Int = 0,//修改时间
        var creator: String? = null,//创建者
        var updater: String? = null,//修改者
        var isPause: Boolean = false
)
