/*
 * Feedback row on the game detail page that opens the bug feedback screen. bind only installs a
 * click listener. The game id, name, type and apk version are read from the fragment's view model
 * at tap time, so they reflect whatever game is loaded then. The name, type and version are null
 * when the game (or, for the version, its apk) is not loaded.
 */
package com.gh.zqzs.view.game.gamedetail.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.gh.zqzs.common.util.IntentNavigator
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment
import app.binding.GameDetailProblemFeedbackBinding
import app.model2.GameBugInfo

class GameProblemFeedbackView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val binding: GameDetailProblemFeedbackBinding =
            GameDetailProblemFeedbackBinding.inflate(LayoutInflater.from(context), this)


    fun bind(fragment: GameDetailFragment) {
        binding.llFeedbackContainer.setOnClickListener {
            IntentNavigator.openBugFeedback(
                fragment.requireContext(),
                GameBugInfo(
                    fragment.viewModel.gameId,
                    fragment.viewModel.game?.gameName,
                    fragment.viewModel.game?.gameType,
                    fragment.viewModel.game?.apk?.version
                ),
                fragment.pageTrack.merge("游戏详情[${fragment.viewModel.game?.gameName}]")
            )
        }
    }
}
