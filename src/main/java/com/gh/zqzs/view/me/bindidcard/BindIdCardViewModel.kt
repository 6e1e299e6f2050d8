package com.gh.zqzs.view.me.bindidcard

import android.app.Application
import com.gh.zqzs.common.AppExecutor
import com.gh.zqzs.common.arch.NetworkViewModel
import com.gh.zqzs.common.network.ApiService

/**
 * The view model the dependency graph builds for the real-name screen. The screen submits the
 * real name through app.realname.RealNameViewModel, so this one holds only the network base.
 */
class BindIdCardViewModel(application: Application, appExecutor: AppExecutor, apiService: ApiService)
    : NetworkViewModel(application, appExecutor, apiService)
