package app.article

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiManager
import app.base.BaseViewModel
import app.model2.Game
import io.reactivex.schedulers.Schedulers

class GameDetailViewModel(application: Application) : BaseViewModel(application) {
    var gameId = ""
    val titleLiveData = MutableLiveData<String>()
    val gameLiveData = MutableLiveData<Game>()

    fun loadGame() {
        val disposable = ApiManager.appService.getArticleView(gameId)
            .n {
                titleLiveData.l(it.title ?: "")
                // Throws if the article has no game, which ends in the error branch and posts
                // null.
                ApiManager.appService.getGameClient(it.game!!.gameId)
            }
            .subscribeOn(Schedulers.io())
            .y({
                gameLiveData.l(it)
            }
            ) {
                // Any failure of either request posts null, so observers must handle a null game.
                gameLiveData.l(null)
            }
        disposable.autoDispose()
    }

}
