package app.download2

/**
 * Told each state the download button switches to. The default writes the state's word on the
 * button the state carries (the controller itself sets only visibility and progress); a
 * subclass may restyle it.
 */
open class ButtonStateListener {

    open fun onStateChanged(state: ButtonState) {
        when (state) {
            is ButtonState.UnknownState -> state.button.setText("下载")
            is ButtonState.UpdatableState -> state.button.setText("更新")
            is ButtonState.PausedState -> state.button.setText("继续")
            is ButtonState.QueuedState -> state.button.setText("等待")
            is ButtonState.DownloadedState -> state.button.setText("安装")
            is ButtonState.InstalledState -> state.button.setText("启动")
            is ButtonState.ReservedPendingState -> state.grayButton.text = "预约"
            is ButtonState.ReservedState -> state.grayButton.text = "已预约"
            is ButtonState.OfflineState -> state.grayButton.text = "暂无"
            is ButtonState.GrayDefaultState -> state.grayButton.text = "暂无"
            is ButtonState.DownloadingState -> {}
        }
    }
}
