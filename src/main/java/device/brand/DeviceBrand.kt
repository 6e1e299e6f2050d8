/*
 * Picks the device's brand constant by comparing each constant's key with Build.BRAND and
 * Build.MANUFACTURER, ignoring case, plus the extra rules some constants add. detectDevice checks
 * the emulator constant first, then walks the rest in declaration order and returns the first
 * match, falling back to UNKNOWN. The two Build values are read lazily and kept in the companion.
 */
package device.brand

import android.os.Build
import com.gh.zqzs.common.util.EmulatorDetector
import com.gh.zqzs.common.util.SharedPrefsUtils

/**
 * 设备品牌识别
 *
 * 说明：
 * - brandKey：与 `Build.BRAND/Build.MANUFACTURER` 忽略大小写比较，用于匹配设备品牌
 * - displayName：品牌名称
 * - isSpecialCase()：少数品牌的额外匹配规则
 */
enum class DeviceBrand(
    private val displayName: String,
    private val brandKey: String
) {
    HONOR("荣耀", "honor"),
    HUAWEI("华为", "huawei"),
    OPPO("OPPO", "oppo"),
    VIVO("VIVO", "vivo"),
    XIAOMI("小米", "xiaomi") {
        override fun isSpecialCase(): Boolean {
            // Build.BRAND 为中文名称时也视为小米
            return "小米".equals(buildBrand, true)
        }
    },
    SAMSUNG("三星", "samsung"),
    OnePlus("一加", "OnePlus"),
    Realme("真我", "realme"),
    Blackshark("黑鲨", "blackshark"),
    MEIZU("魅族", "meizu") {
        override fun isSpecialCase(): Boolean {
            // Brand strings are compared as they stand, ignoring case.
            return "魅蓝".equals(buildBrand, true) || "22c4185e".equals(buildBrand, true)
        }
    },
    LENOVO("联想", "lenovo"),
    Motorola("摩托罗拉", "motorola"),
    Nubia("努比亚", "nubia"),
    Koobee("酷比", "koobee"),
    SONY("索尼", "sony"),
    LG("LG", "lg"),
    LETV("乐视", "letv"),
    ZTE("中兴", "zte"),
    YULONG("酷派", "yulong"),
    Emulator("模拟器", "模拟器") {
        override fun isSpecialCase(): Boolean {
            // Matches only through this stored flag or the cached detector result, never through
            // its key.
            return SharedPrefsUtils.getBooleanWithDefault("sp_key_is_run_in_simulator", false)
                    || EmulatorDetector.isEmulatorCached()
        }
    },
    /**
     * Skipped by the loop and returned only when no other constant matches.
     */
    UNKNOWN("未知", "其他厂商")
    ;

    companion object {
        /**
         * Lazy, so each Build value is read at most once, on first use.
         */
        private val buildManufacturer: String by lazy { Build.MANUFACTURER }
        private val buildBrand: String by lazy { Build.BRAND }

        fun detectDevice(): DeviceBrand {
            // 优先检测模拟器
            Emulator.apply {
                if (isSpecialCase()) {
                    return this
                }
            }
            // 遍历检测逻辑
            for (brand in values()) {
                if (brand == Emulator || brand == UNKNOWN) {
                    // 特殊分支由上面逻辑单独控制, UNKNOWN 最后返回
                    continue
                }
                if (brand.matchesBuild() || brand.isSpecialCase()) {
                    return brand
                }
            }
            return UNKNOWN
        }
    }

    private fun matchesBuild(): Boolean {
        // Either field alone is enough, and case is ignored, so key "OnePlus" matches BRAND
        // "oneplus".
        return brandKey.equals(buildBrand, true)
                || brandKey.equals(buildManufacturer, true)
    }

    fun getBrandKey(): String {
        return brandKey
    }

    /**
     * No extra rule by default; XIAOMI, MEIZU and Emulator override it.
     */
    protected open fun isSpecialCase(): Boolean = false

}
