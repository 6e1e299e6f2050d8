package app.download3

/**
 * Constant names are lowercase, so any code that matches them by name must use this exact
 * spelling.
 */
enum class DownloadAction {
    download,//下载
    pause,//暂停
    cancel,
    resume,//继续
    waitWiFi,//请求wifi
    resumeWaiting,//继续等待wifi
    restart
}
