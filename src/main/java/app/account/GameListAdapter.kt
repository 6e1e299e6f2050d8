/*
 * Shows a fixed list of GameIcon entries, binding each row's gameInfo variable. The list is taken
 * in the constructor and never changed, so showing other data needs a new adapter.
 */
package app.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AccountRecoverTipsGameBinding
import app.model2.GameIcon

class GameListAdapter(private val mData: List<GameIcon>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameViewHolder) {
            holder.binding.gameInfo = mData[position]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing parent with false applies the parent's layout params without attaching the row,
        // since RecyclerView attaches it itself.
        return GameViewHolder(AccountRecoverTipsGameBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class GameViewHolder(val binding: AccountRecoverTipsGameBinding) : RecyclerView.ViewHolder(binding.root)
}
