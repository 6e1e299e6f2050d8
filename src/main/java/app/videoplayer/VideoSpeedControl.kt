/*
 * Paces frames in real time by suspending until the wall clock, in microseconds from
 * System.nanoTime, has moved on by each frame's presentation gap. preRender is called once per
 * frame in output order. Its first call only anchors both clocks, and reset() makes the next call
 * anchor again.
 */
package app.videoplayer

import kotlinx.coroutines.delay

class VideoSpeedControl {
    private var baseTime: Long = 0
    private var lastRenderTime: Long = 0
    private var frameInterval: Long = 0
    private var firstFrame = true

    suspend fun preRender(renderTime: Long) {
        if (lastRenderTime == 0L) {
            lastRenderTime = System.nanoTime() / 1000
            baseTime = renderTime
            return
        }
        if (firstFrame) {
            // On the second call the offset is forced to 33333, e.g. renderTime 40000 gives
            // baseTime 6667.
            baseTime = renderTime - 33333
            firstFrame = false
        }
        var renderTimeOffset = if (frameInterval != 0L) {
            frameInterval
        } else {
            renderTime - baseTime
        }
        if (renderTimeOffset < 0) {
            // Gaps above 10 s, e.g. 12_000_000, are cut to 5_000_000.
            renderTimeOffset = 0
        } else if (renderTimeOffset > 10_000_000L) {
            renderTimeOffset = 5_000_000L
        }

        // 计算出新的视频时间
        val videoRenderTime = lastRenderTime + renderTimeOffset
        // 系统时间太快时，需要等待对应的时间得
        var sysTime = System.nanoTime() / 1000

        // Sleeps in slices of at most 500 ms until within 100 µs of the target.
        while (sysTime < videoRenderTime - 100) {
            var toWait = videoRenderTime - sysTime
            if (toWait > 500_000){
                toWait = 500_000
            }
            delay(toWait / 1000)
            sysTime = System.nanoTime() / 1000
        }
        //计算出下一次解码器输出时间距离开始的时间
        lastRenderTime += renderTimeOffset
        baseTime += renderTimeOffset
    }

    companion object {
    }

    fun reset(){
        baseTime = 0
        lastRenderTime = 0
    }
}
