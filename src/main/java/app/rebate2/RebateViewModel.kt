/*
 * Drives a rebate application form. It loads a server-to-role map and a default contact QQ, saves
 * a new default QQ to the user profile, and submits the application. The map is fetched once and
 * cached in gameServerRoleMap, which the load and update methods read; updateRoleNames reads only
 * the cache and never fetches. The map, QQ-save and apply requests set loading to true before they
 * start and back to false on success or failure. Results leave through LiveData via postValue,
 * because some callbacks run on the IO thread.
 */
package app.rebate2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.account2.ProfileField
import app.api.ApiCallback
import app.api.ApiManager
import app.base.BaseViewModel
import com.gh.zqzs.common.rxbus.RxBus
import app.login.AuthConstants
import com.gh.zqzs.data.Login
import app.model2.NetworkError
import app.account3.UserManager
import com.gh.zqzs.common.util.LogUtils
import com.gh.zqzs.common.util.mapToJsonRequestBody
import com.gh.zqzs.data.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import rebate.RebateActivityInfo

class RebateViewModel(application: Application) : BaseViewModel(application) {

    // 加载中
    val loading = MutableLiveData<Boolean>()

    // 申请成功
    val applySuccess = MutableLiveData<Boolean>()

    // 游戏区服列表
    val serverNames = MutableLiveData<Collection<String>>()

    // 游戏角色列表
    val roleNames = MutableLiveData<Collection<String>>()

    // 默认联系 QQ
    val defaultQq = MutableLiveData<String>()

    // 游戏区服对应角色列表
    private var gameServerRoleMap: Map<String, List<String>>? = null

    fun loadDefaultData(rebateInfo: RebateActivityInfo) {
        // Starts the server-role fetch and the default QQ fetch side by side; their results arrive
        // independently and in no fixed order.
        fetchServerNames(rebateInfo.id, rebateInfo.gameId ?: "", rebateInfo.subUserId ?: "")
        val disposable = ApiManager.appService.getRebateUserApplyDetail(rebateInfo.id,
                rebateInfo.gameId ?: "", rebateInfo.subUserId ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiCallback<String>() {
                    override fun onSuccess(data: String) {
                        // The String result of the apply-detail request is posted as the default
                        // QQ.
                        defaultQq.postValue(data)
                    }
                })
        disposable.autoDispose()
    }

    private fun fetchServerNames(rebateActivityId: String, gameId: String, subAccountId: String) {
        requestGameServerRoles(rebateActivityId, gameId, subAccountId) {
            val keys = it.keys
            // Posts only for an empty result. With no keys or a single blank key, such as {"":
            // []}, it posts an empty list. With keys such as "S1" and "S2" it posts nothing and
            // only fills the cache.
            if (keys.isEmpty() || (keys.size == 1 && keys.first().isBlank())) {
                serverNames.postValue(emptyList())
            }
        }
    }

    private fun requestGameServerRoles(rebateActivityId: String, gameId: String, subAccountId: String, callback: (Map<String, List<String>>) -> Unit) {
        // A cached non-empty map is reused and the callback runs at once, with no request and no
        // loading change; a null or empty map triggers a new request.
        gameServerRoleMap?.let {
            if (it.isNotEmpty()) {
                callback(it)
                return
            }
        }
        loading.postValue(true)
        val disposable = ApiManager.appService.getRebateServerRoleMap(rebateActivityId, gameId, subAccountId)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ApiCallback<Map<String, List<String>>>() {
                    override fun onSuccess(data: Map<String, List<String>>) {
                        // Cached before the callback, so later calls and updateRoleNames see this
                        // map; keys are server names, values their role names.
                        gameServerRoleMap = data
                        loading.postValue(false)
                        callback(data)
                    }

                    @Throws(JSONException::class)
                    override fun onFailure(error: NetworkError) {
                        super.onFailure(error)
                        loading.postValue(false)
                    }
                })
        disposable.autoDispose()
    }

    fun saveDefaultContactQq(qq: String) {
        loading.postValue(true)
        // The profile update carries one field, the QQ under ProfileField.QQ.key, sent as a JSON
        // body.
        val params = HashMap<String, String>().apply {
            put(ProfileField.QQ.key, qq)
        }
        val disposable = ApiManager.sdkService.updateUserInfo(params.mapToJsonRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(SaveContactQqObserver(qq, this))
        disposable.autoDispose()
    }

    fun updateRoleNames(gameServerName: String) {
        // Before any map has loaded, or for an unknown server, the list is empty. An empty list,
        // or one holding a single blank name such as [""], posts an empty roleNames. Any other
        // list posts nothing.
        val roleNames = gameServerRoleMap?.get(gameServerName) ?: emptyList()
        if (roleNames.isEmpty() || (roleNames.size == 1 && roleNames.first().isBlank())) {
            this.roleNames.postValue(emptyList())
        }
    }

    // 加载游戏区服名
    fun loadServerNames(rebateActivityId: String, gameId: String, subAccountId: String) {
        requestGameServerRoles(rebateActivityId, gameId, subAccountId) { serverRoleMap ->
            serverNames.postValue(serverRoleMap.keys)
        }
    }

    // 加载游戏角色名
    fun loadRoleNames(rebateActivityId: String, gameId: String, subAccountId: String, gameServerName: String) {
        // An empty server name clears the role list without touching the network or the cache.
        if (gameServerName.isEmpty()) {
            roleNames.postValue(emptyList())
        } else {
            requestGameServerRoles(rebateActivityId, gameId, subAccountId) {
                // A server name missing from the map yields an empty list rather than null.
                roleNames.postValue(it[gameServerName] ?: emptyList())
            }
        }

    }

    fun postApplyRebate(applyRebate: PostApplyRebate) {
        loading.postValue(true)
        val disposable = ApiManager.appService.applyRebate(applyRebate)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : ApiCallback<Unit>() {
                    override fun onSuccess(data: Unit) {
                        // The RxBus event goes out before applySuccess is set; on failure
                        // ApplyFailed is posted instead and applySuccess is left unchanged.
                        RxBus.post(RebateApplyResult.ApplySuccess)
                        applySuccess.postValue(true)
                        loading.postValue(false)
                    }

                    @Throws(JSONException::class)
                    override fun onFailure(error: NetworkError) {
                        super.onFailure(error)
                        RxBus.post(RebateApplyResult.ApplyFailed)
                        loading.postValue(false)
                    }
                })
        disposable.autoDispose()
    }

    private class SaveContactQqObserver(private val qq: String, private val viewModel: RebateViewModel) : ApiCallback<User>() {
        override fun onSuccess(ignore: User) {
            // The returned User is ignored. The cached user gets the new QQ and is saved again
            // with the current token, so the local login matches the profile just updated.
            UserManager.getUser().apply {
                this.qq = this@SaveContactQqObserver.qq
                val login = Login(UserManager.getToken(), this)
                UserManager.saveLogin(login, AuthConstants.TOKEN)
            }
            viewModel.loading.postValue(false)
        }

        @Throws(JSONException::class)
        override fun onFailure(error: NetworkError) {
            super.onFailure(error)
            viewModel.loading.postValue(false)
            LogUtils.error("error: $error")
        }
    }

}
