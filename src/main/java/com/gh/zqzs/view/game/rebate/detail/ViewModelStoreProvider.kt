/*
 * Adapts a ViewModelStoreOwner producer into a ViewModelStore producer, calling the owner producer
 * again on each invocation.
 */
package com.gh.zqzs.view.game.rebate.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
