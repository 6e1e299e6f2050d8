/*
 * Loads a game in two chained requests on an IO thread. The article view for gameId is fetched
 * first and its title is posted to titleLiveData. Then the game that the article references is
 * fetched and posted to gameLiveData. gameId must be set before loadGame is called.
 */
package app.article

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiManager
import app.base.BaseViewModel
import app.model2.Game
import io.reactivex.schedulers.Schedulers
import ui.list.ErrorResponse

class GameDetailViewModel(application: Application) : BaseViewModel(application) {
    var gameId = ""
    val titleLiveData = MutableLiveData<String>()
    val gameLiveData = MutableLiveData<Game>()
    val errorLiveData = MutableLiveData<ErrorResponse>()

    fun loadGame() {
        val disposable = ApiManager.appService.getArticleView(gameId)
            .flatMap {
                titleLiveData.postValue(it.title ?: "")
                ApiManager.appService.getGameClient(it.game!!.gameId)
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
                gameLiveData.postValue(it)
            }
            ) {
                // Any failure in either request clears the game to null and posts an error whose
                // reason depends on connectivity: UNKNOWN when connected, NO_INTERNET_CONNECTION
                // otherwise.
                gameLiveData.postValue(null)
                val reason = if (isNetworkConnected()) ErrorResponse.ErrorReason.UNKNOWN else ErrorResponse.ErrorReason.NO_INTERNET_CONNECTION
                errorLiveData.postValue(ErrorResponse(ErrorResponse.Status.ERROR, reason = reason))
            }
        disposable.autoDispose()
    }

}
