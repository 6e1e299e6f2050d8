/*
 * Row holder for a played game. It keeps the row binding and attaches a single role-list adapter
 * to the row's sub-account list.
 */
package mygame

import androidx.recyclerview.widget.RecyclerView
import app.binding.MyGamePlayedBinding

class MyGameViewHolder(val binding: MyGamePlayedBinding)
    : RecyclerView.ViewHolder(binding.root) {

    val adapter by lazy {
        RoleListAdapter()
    }

    init {
        binding.subAccountList.setAdapter(adapter)
        binding.subAccountList.isNestedScrollingEnabled = false
    }

}
