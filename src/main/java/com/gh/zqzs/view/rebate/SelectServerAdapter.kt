/*
 * Shows a list of server names, writing each name into both a TextView and a ProgressView of its
 * row. Row taps are passed to one shared OnItemClickListener along with the row position.
 */
package com.gh.zqzs.view.rebate

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.listener.OnItemClickListener
import com.gh.zqzs.common.widget.ProgressView

class SelectServerAdapter : RecyclerView.Adapter<SelectServerAdapter.ViewHolder>() {

    /**
     * Both getItemCount and binding read this list, so it must be assigned before the adapter is
     * attached; reading an unset lateinit throws.
     */
    lateinit var serverNames: List<String>

    /**
     * Each ViewHolder receives this listener when it is created, so it must be set before the
     * first row is built; reassigning it later leaves existing holders unchanged.
     */
    lateinit var mClickListener: OnItemClickListener

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.nameView.text = serverNames[position]
        holder.progressView.setText(serverNames[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The cast requires the RecyclerView's context to be an Activity; any other context throws
        // ClassCastException.
        val view = (parent.context as Activity).layoutInflater.inflate(R.layout.item_select_server, parent, false)
        return ViewHolder(view, mClickListener)
    }

    override fun getItemCount() = serverNames.size

    class ViewHolder(view: View, private val listener: OnItemClickListener) : RecyclerView.ViewHolder(view), View.OnClickListener {

        init {
            view.setOnClickListener(this)
        }

        val nameView: TextView = view.findViewById(R.id.tv_server_name)
        val progressView: ProgressView = view.findViewById(R.id.pv_server_name)

        override fun onClick(v: View) {
            // Passes layoutPosition, the row's place in the current layout, rather than a position
            // saved at bind time.
            listener.onItemClick(v, layoutPosition)
        }

    }

}
