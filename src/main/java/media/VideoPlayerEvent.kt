/*
 * Player actions that VideoEventBus pairs with a GameVideo when posting.
 */
package media

enum class VideoPlayerEvent {
    AutoStartPlay,
    StartPlay,
    Pause,
    PlayEnd,
    FullscreenStart,
    FullscreenClose,
    VolumeEnable,
    VolumeDisable
}
