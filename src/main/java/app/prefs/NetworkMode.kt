package app.prefs

/**
 * 网络模式
 */
enum class NetworkMode {
    /**
     * 暂停
     */
    OFF,

    /**
     * 仅 WIFI
     */
    WIFI_ONLY,

    /**
     * WIFI 及移动网络
     */
    ALL
}
