/*
 * Holds one game record parsed from JSON by Gson, with helpers that turn raw fields into what
 * screens show. getCurrentServerSchedule filters by game type and hands the schedule list to the
 * companion's pickNearestSchedule, which ranks entries against the current clock.
 * isNameSuffixActive checks the suffix's second-based time window through the companion's
 * isWithinTimeWindow. formatLaunchTime builds a launch label from onlineTime with strings from
 * App.instance. hasDiscountTag scans discountTags. Several fields are var, so code holding an
 * instance can change them after parsing, and helpers that read those fields see the new values.
 */
package app.model2

import com.gh.zqzs.data.Rank

import com.beieryouxi.zqyxh.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.DateUtils
import com.gh.zqzs.common.util.getContextString
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.time.Duration.Companion.hours
import mygame.MyGameSubAccount

data class Game(

    @SerializedName("name") val name: String = "",
    @SerializedName("show_name") val showName: String = "",
    @SerializedName("game_show_name") val gameShowName: String = "",
    @SerializedName("version_suffix") val versionSuffix: String? = "",
    @SerializedName("name_suffix") val nameSuffix: String? = "",
    @SerializedName("name_suffix_start_time") val nameSuffixStartTime: Long? = 0,
    @SerializedName("name_suffix_time") val nameSuffixEndTime: Long? = 0,
    @SerializedName("date") val date: Long = 0,
    @SerializedName("_id") val id: String = "",
    @SerializedName("online_time") var onlineTime: Long = 0,
    @SerializedName("relative_time") var relativeTime: String = "",
    @SerializedName("maybe_launch_time") var maybeLaunchTime: String = "",
    @SerializedName("brief") val brief: String = "",
    @SerializedName("images") val images: List<String>? = null,
    @SerializedName("horizontal_icon") val horizontalImage: String = "",
    @SerializedName("button_content") val buttonContent: String = "",
    @SerializedName("icon") val icon: String = "",
    @SerializedName("original_icon") val originalIcon: String = "",
    @SerializedName("corner_mark") val cornerMark: String = "",
    @SerializedName("introduction") val introduction: String = "",
    @SerializedName("feature_tag") val featureTags: List<Tag>? = null,
    @SerializedName("function_tags") val functionTags: List<Tag>? = null,
    @SerializedName("peculiarity_tags") val peculiarityTag: List<Tag>? = null,
    @SerializedName("vip_table") val vipTable: Chart? = null,
    @SerializedName("welfare_content") val welfareContent: List<RowData>? = null,
    @SerializedName("top_text") val topText: RowData? = null,
    @SerializedName("servers_table") val serverTable: Chart? = null,
    @SerializedName("version") val version: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("rebate_content") val rebateContent: List<RowData>? = null,
    @SerializedName("apk_version") val apkVersion: String = "",
    @SerializedName("source") val source: String = "",
    @SerializedName("developer") val developer: String = "",
    @SerializedName("apk") val apk: Apk? = null,
    @SerializedName("comment") val comment: CommentStatus? = null,
    @SerializedName("reserved_count") val reservedCount: Int? = 0,
    @SerializedName("player_count") val playerCount: Int? = 0,
    @SerializedName("reserve_time") val reserveTime: Long = 0,
    @SerializedName("last_login_time") val lastLoginTime: Long = 0,
    @SerializedName("class") val gameType: String = "",
    @SerializedName("missionId") var missionId: String = "",
    @SerializedName("update_status") val updateStatus: String = "",
    @SerializedName("installStatus") var installStatus: String = "",
    @SerializedName("sub_trade") var isShowTradeTab: String = "off",
    /**
     * 复合标签.
     */
    @SerializedName("complex_tags") val complexTags: List<Tag>? = null,
    /**
     * 福利标签
     */
    @SerializedName("welfare_tags") val welfareTags: ArrayList<Tag>? = null,
    /**
     * 折扣标签
     */
    @SerializedName("discount_tags") val discountTags: ArrayList<Tag>? = null,
    /**
     * 主题标签.
     */
    @SerializedName("theme_tags") val themeTags: List<Tag>? = null,
    /**
     * 玩法标签.
     */
    @SerializedName("play_tags") val playTags: List<Tag>? = null,
    /**
     * 游戏类型标签.
     */
    @SerializedName("style_tags") val styleTags: List<Tag>? = null,
    /**
     * 官方评分
     */
    @SerializedName("official_score") val officialScore: String? = null,

    /**
     * 游戏视频
     */
    @SerializedName("video") val gameVideo: GameVideo? = null,
    /**
     * demo视频
     */
    @SerializedName("demo_video") val demoVideo: GameVideo? = null,
    /**
     * 系统要求
     */
    @SerializedName("system_require") val minimumSystem: String = "安卓4.3",
    /**
     * 语言
     */
    @SerializedName("language") val language: String = "中文",
    /**
     * 游戏原始地址
     */
    @SerializedName("h5_url") var h5Url: String = "",
    @SerializedName("h5_method") val h5Method: String = "",
    @SerializedName("isUpdate") var isUpdate: Boolean = false,
    @SerializedName("isAutoDownload") var isAutoDownload: Boolean = false,
    @SerializedName("orientation") var orientation: String = "",
    @SerializedName("comments") val comments: List<Comment>? = null,
    @SerializedName("dorsania") var dorsania: List<Dorsania>? = null,
    @SerializedName("articles") val articles: List<Article>? = null,
    @SerializedName("advertisements") val advertisements: List<Topic>? = null,
    @SerializedName("position") var position: Int = -1,
    @SerializedName("rank") val rank: Rank? = null,
    @SerializedName("update_content") val updateContent: UpdateContent? = null,

    @SerializedName("test_type") val testType: String = "",
    @SerializedName("test_end_time") val testEndTime: Long = 0,
    /**
     * 测试时间
     */
    @SerializedName("test_time") val testTime : Long = 0L,
    /**
     * 测试时间描述
     */
    @SerializedName("about_test_time") val aboutTestTime : String = "",
    @SerializedName("topicName") var topicName: String? = "",
    /**
     * 开服表
     */
    @SerializedName("server_schedule_list") val serverScheduleList: List<GameServerSchedule>? = null,
    @SerializedName("game_event") val gameEvent: GameEvent = GameEvent(),
    @SerializedName("request_update_status") val requestUpdateStatus: String = "",
    @SerializedName("point_start_time") val pointStartTime: Long = 0,
    @SerializedName("point_end_time") val pointEndTime: Long = 0,

    @SerializedName("first_line") val firstLine: String = "",
    @SerializedName("second_line") val secondLine: String = "",
    @SerializedName("mark_red") val markRed: Boolean = false,
    /**
     * 游戏推荐语
     */
    @SerializedName("recommend_content") val recommendContent: String = "",
    @SerializedName("privacy_url") val privacyUrl: String = "",
    /**
     * 折扣力度
     */
    @SerializedName("discount_mount") val discountAmount: String = "",
    @SerializedName("sourcePage") val sourcePage: String = "",
    @SerializedName("age_tips") val ageTips: Int = 0,
    @SerializedName("collection_id") val collectionId: String? = "",
    @SerializedName("reservation_id") val reservationId: String? = "",
    @SerializedName("icp") val appBeian: String? = "",
    /**
     * 游戏福利配置
     */
    @SerializedName("welfare_setting") val welfareSetting: WelfareSetting? = null,
    @SerializedName("publicity") val publicity: String? = "",
    @SerializedName("relieved_play_status") val relievedPlayStatus: String? = "",
    @SerializedName("__relieved_play_label") var relievedPlayLabel: String = "",
    @SerializedName("rebate_version") val rebateVersion: String? = "",
    @SerializedName("rebate_link") var rebateLink: String = "",
    @SerializedName("mixed_server") var mixedServer: String? = null,
    @SerializedName("fold_games") val foldGames: List<Game>? = null,
    @SerializedName("android_status") var gameStatus: String? = null,
    @SerializedName("download_status_v2") var canDownload: Boolean = false,
    /**
     * 玩过该游戏
     */
    @SerializedName("is_game_user") var isGameUser: Boolean = false,
    /**
     * 玩过该游戏的用户的子账号
     */
    @SerializedName("sub_user_data") val subAccounts: List<MyGameSubAccount>? = null,

    /**
     * 开服表编辑类型
     */
    @SerializedName("schedule_create_type") val scheduleCreateType: String = "",
    /**
     * 玩过
     */
    @SerializedName("played") val played: Boolean = false,
    /**
     * 是否使用代金券
     */
    @SerializedName("voucher_use") val voucherUse: Boolean = true,
    @SerializedName("superscript_tags") val superscriptTags: List<Tag>? = null,
    /**
     * "h5": played in its page (h5_url), not downloaded
     */
    @SerializedName("download_status") val downloadStatus: String = ""

) {
    /** The game's id and name under the names most readers use. */
    val gameId: String
        get() = id

    val gameName: String
        get() = name

    // Returns the value parsed from "android_status". It is null when that key is absent, because
    // gameStatus defaults to null.
    val androidStatus: String?
        get() = gameStatus

    /** Still taking reservations: the Android status is "reserved", as the game screens read it. */
    fun isReservable(): Boolean = gameStatus == "reserved"

    /**
     * 获取当前游戏离现在时间最近的开服信息
     * 优先级为： 1. 半小时之内即将开服的; 2. 今日已开服的; 3. 半小时之后开服的; 4. 其余的 ；同优先级取离现在最近的
     */
    fun getCurrentServerSchedule(): GameServerSchedule? {
        // The branch order matters. A "stand_alone" game returns null even if it has schedules,
        // while a null or empty list returns a blank GameServerSchedule. Callers can therefore
        // tell "no schedule applies" (null) apart from "no entries yet" (blank object).
        return when {
            gameType == "stand_alone" -> null
            serverScheduleList.isNullOrEmpty() -> GameServerSchedule()
            else -> {
                // serverScheduleList is a val, so it is known to be non-empty here.
                // pickNearestSchedule therefore never takes its null or empty shortcuts on this
                // path.
                pickNearestSchedule(serverScheduleList)
            }
        }
    }

    fun isNameSuffixActive(): Boolean {
        // The suffix start and end fields are passed through unchanged. The companion treats them
        // as seconds and multiplies them by 1000 before comparing with the clock.
        return isWithinTimeWindow(nameSuffix, nameSuffixStartTime, nameSuffixEndTime)
    }

    // relativeDay only controls the "yesterday" and "tomorrow" labels. A launch today is always
    // shown as "today HH:mm", whatever the flag.
    fun formatLaunchTime(relativeDay: Boolean = true): String {
        // A server-provided maybeLaunchTime is returned verbatim, without the "launched" label
        // that the other paths append.
        if (!maybeLaunchTime.isBlank()) {
            return maybeLaunchTime
        }
        // A zero or negative onlineTime counts as unset and gives the "coming soon" text instead
        // of a date.
        if (onlineTime <= 0) {
            return getContextString(App.instance, R.string.fragment_game_info_label_coming_soon)
        }
        // onlineTime goes through DateUtils.normalizeMillis before it is wrapped in Date, which
        // takes milliseconds.
        val launchTime = Date(DateUtils.instance.normalizeMillis(onlineTime))
        // Both instants are formatted to yyyy-MM-dd in the default zone and parsed back, which
        // cuts each to local midnight. daySub is then a day difference in milliseconds. If either
        // parse returned null, -1 would stand in for that side.
        val formatYMD = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dayNow = formatYMD.format(Date(System.currentTimeMillis()))
        val dayTime = formatYMD.format(launchTime)
        //计算
        val daySub = (formatYMD.parse(dayNow)?.time ?: -1L) - (formatYMD.parse(dayTime)?.time
            ?: -1L)
        // A positive daySub means the launch was in the past. For example, with now at 00:10 and
        // launch at 23:50 the day before, the midnights differ by 86400000, so the result is
        // "yesterday 23:50" followed by the launched label.
        return "${when {
            daySub == 0L -> {
                val formatTime = SimpleDateFormat("HH:mm", Locale.getDefault())
                "${getContextString(App.instance, R.string.fragment_game_info_nowadays)} ${
                    formatTime.format(
                        launchTime
                    )
                }"
            }
            daySub == 86400000L && relativeDay -> {
                val formatTime = SimpleDateFormat("HH:mm", Locale.getDefault())
                "${getContextString(App.instance, R.string.fragment_game_info_yesterday)} ${
                    formatTime.format(
                        launchTime
                    )
                }"
            }
            daySub == -86400000L && relativeDay -> {
                val formatTime = SimpleDateFormat("HH:mm", Locale.getDefault())
                "${getContextString(App.instance, R.string.fragment_game_info_tomorrow)} ${
                    formatTime.format(
                        launchTime
                    )
                }"
            }
            else -> {
                val format = SimpleDateFormat(
                    getContextString(
                        App.instance,
                        R.string.fragment_game_info_date_format
                    ), Locale.getDefault()
                )
                format.format(launchTime)
            }
        }} ${getContextString(App.instance, R.string.fragment_game_info_label_launched)}"
    }


    /**
     * 判断该游戏是否是 0.1折 游戏
     */
    fun hasDiscountTag(): Boolean {
        // The match is an exact string comparison on the tag name. A null list, an empty list, or
        // a tag such as "0.1折起" all give false.
        discountTags?.let { tagList ->
            for (tag: Tag in tagList) {
                if (tag.name == "0.1折") {
                    return true
                }
            }
        }
        return false
    }

    companion object {

        /**
         * startTime and endTime are in seconds. A null, zero or negative bound counts as open on
         * that side, and a null or blank suffix is never active.
         */
        fun isWithinTimeWindow(
            nameSuffix: String?,
            startTime: Long?,
            endTime: Long?
        ): Boolean {
            if (nameSuffix == null || nameSuffix.isBlank()) {
                return false
            }
            // With both bounds open the suffix is active at any time. With start 100 and end 0,
            // the later branch makes it active once now is at least 100000 ms.
            if ((startTime ?: 0) <= 0 && (endTime ?: 0) <= 0) {
                return true
            }
            if ((startTime ?: 0) <= 0) {
                return System.currentTimeMillis() <= (endTime ?: 0) * 1000
            }
            if ((endTime ?: 0) <= 0) {
                return (startTime ?: 0) * 1000 <= System.currentTimeMillis()
            }
            // Both ends are inclusive. The clock is read twice, so the two comparisons can see
            // slightly different instants.
            return (startTime ?: 0) * 1000 <= System.currentTimeMillis() &&
                    System.currentTimeMillis() <= (endTime ?: 0) * 1000

        }

        /**
         * Schedule times are compared directly with currentTimeMillis, so it.time is in
         * milliseconds. Each entry gets a priority from 5 down to 1, and the highest wins. Ties go
         * to the entry nearest now, past or future.
         */
        fun pickNearestSchedule(list: List<GameServerSchedule>?): GameServerSchedule? {
            list ?: return null
            if (list.isEmpty()) {
                return GameServerSchedule()
            }
            var maxPriority = 0
            var target: GameServerSchedule? = null
            val nowMillis = System.currentTimeMillis()
            list.forEach {
                val priority: Int = when {
                    // Priority 5 covers a start from 1 ms to 30 minutes (1800000 ms) ahead. A
                    // start exactly now is excluded here and falls to the same-day check below.
                    it.time - nowMillis in 1..0.5.hours.inWholeMilliseconds -> {
                        5
                    }
                    // Priority 4 covers a start earlier today, or exactly now. Future starts never
                    // reach here because of the checks around this one.
                    DateUtils.instance.isSameDay(it.time, nowMillis)
                            && it.time - nowMillis <= 0 -> 4
                    // Priority 3 covers any start more than half an hour ahead, whatever its day.
                    it.time - nowMillis > 0.5.hours.inWholeMilliseconds -> 3
                    else -> {
                        // Only past starts on an earlier day reach this branch, and it scores them
                        // 2 when the start was yesterday and 1 otherwise.
                        val calendarToday = Calendar.getInstance().also { cal ->
                            cal.timeInMillis = nowMillis
                        }
                        // A day is added to the start and compared with today by year and
                        // day-of-year. Calendar.add rolls the year over, so a start on December 31
                        // still counts as yesterday on January 1.
                        val calendarTomorrow = Calendar.getInstance().also { cal ->
                            cal.timeInMillis = it.time
                            cal.add(Calendar.DAY_OF_YEAR, 1)
                        }
                        if (calendarToday[Calendar.YEAR] == calendarTomorrow[Calendar.YEAR] &&
                            calendarToday[Calendar.DAY_OF_YEAR] == calendarTomorrow[Calendar.DAY_OF_YEAR]
                        ) 2 else 1
                    }
                }
                // && binds tighter than ||, so the distance check applies only to equal
                // priorities. Every priority is at least 1 and maxPriority starts at 0, so the
                // first entry is always taken. Strict < keeps the earlier entry when two are
                // equally far away. For example, entries 10 and 20 minutes ahead both score 5, and
                // the 10-minute one wins.
                if (priority > maxPriority || priority == maxPriority &&
                    abs(it.time - nowMillis) < abs((target?.time ?: -1L) - nowMillis)
                ) {
                    maxPriority = priority
                    target = it
                }
            }
            // The loop always sets target for a non-empty list, so null comes back only when the
            // list itself is null.
            return target
        }
    }
}
