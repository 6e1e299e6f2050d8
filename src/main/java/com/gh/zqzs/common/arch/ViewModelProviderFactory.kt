package com.gh.zqzs.common.arch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Hands out one view model that was built (injected) beforehand, so a screen can get its
 * dependencies-carrying view model through ViewModelProvider.
 */
class ViewModelProviderFactory<VM : ViewModel>(private val viewModel: VM) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModel as T
    }
}
