/*
 * Defines the closed set of states a game's download button can be in, so receivers can match on
 * every case with an exhaustive when. Each state carries the view it is shown on: the progress
 * bar, the gray text button, or the circle progress view.
 */
package app.download2

import android.widget.TextView
import com.gh.zqzs.common.widget.CircleProgressView
import com.gh.zqzs.common.widget.ProgressView

sealed interface ButtonState {
    /** 下载 */
    class DownloadedState(val button: ProgressView) : ButtonState

    /** 灰色 */
    class GrayDefaultState(val grayButton: TextView) : ButtonState

    class UnknownState(val button: ProgressView) : ButtonState

    class UpdatableState(val button: ProgressView) : ButtonState

    /**
     * The circle view is private, so unlike the other states a receiver of DownloadingState cannot
     * reach its view.
     */
    class DownloadingState(private val circleButton: CircleProgressView) : ButtonState

    class PausedState(val button: ProgressView) : ButtonState

    /** 已完成 */
    class InstalledState(val button: ProgressView) : ButtonState

    /** 等待中 */
    class QueuedState(val button: ProgressView) : ButtonState

    /**
     * Shown for games whose Android status marks them offline; the button then has no click
     * action.
     */
    class OfflineState(val grayButton: TextView) : ButtonState

    /** 已预约*/
    class ReservedState(val grayButton: TextView) : ButtonState

    /** 预约中 （或称免费预约状态）*/
    class ReservedPendingState(val grayButton: TextView) : ButtonState

}
