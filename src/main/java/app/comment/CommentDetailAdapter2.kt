/*
 * Binds comment items into a RecyclerView list, handing each row's rendering to CommentViewHolder
 * and changing only the row's top padding by position. Every holder gets the same fragment, page
 * tracker, label and selection map, so all rows share the one map the adapter owns. A long press
 * on a row copies its comment text to the clipboard and shows a toast naming the author.
 */
package app.comment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemGameDetailBinding4
import app.model2.Comment
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ClipboardUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.util.dpToPx
import com.gh.zqzs.common.view.BaseLoadingFragment
import com.gh.zqzs.data.PageTrack
import ui.list.BaseListAdapter

class CommentDetailAdapter2(
    private var fragment: BaseLoadingFragment,
    private val pageTrack: PageTrack
) : BaseListAdapter<Comment>(), View.OnLongClickListener {

    /**
     * Label passed into every bind call. The text reads "My comment".
     */
    private val myCommentLabel = "我的评论"
    /**
     * Insertion-ordered map handed to every holder on every bind. It lives as long as the adapter,
     * not as long as any single holder.
     */
    private val selectionMap = LinkedHashMap<String, Boolean>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Comment, position: Int) {
        if (holder is CommentViewHolder) {
            holder.bind(fragment, pageTrack, myCommentLabel, item, selectionMap)
            // The first row gets 2 dp of top padding and every later row gets 12 dp. For example,
            // position 0 uses 2f.dpToPx() and position 5 uses 12f.dpToPx(). Left, right and bottom
            // padding are read back unchanged, so only the top padding moves.
            val rate = if (position == 0) 2f else 12f
            holder.binding.container.setPadding(
                holder.binding.container.paddingLeft,
                rate.dpToPx(),
                holder.binding.container.paddingRight,
                holder.binding.container.paddingBottom
            )
        }
    }

    /**
     * Reads tv_comment and tv_name from the long-pressed view. If either is missing, findViewById
     * returns null, and the resulting exception is caught and printed. Returns true in every case,
     * so the long click always counts as handled.
     */
    override fun onLongClick(v: View): Boolean {
        try {
            val text = v.findViewById<TextView>(R.id.tv_comment).text.toString()
            val name = v.findViewById<TextView>(R.id.tv_name).text.toString()
            ClipboardUtils.copyText(text)
            // The toast reads "Copied <name>'s comment".
            ToastUtils.showShortToastAsync("已复制 $name 的评论")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast to Activity requires the list to use an Activity context, otherwise it throws
        // ClassCastException. attachToParent is false because RecyclerView attaches the row
        // itself.
        val binding = DataBindingUtil.inflate<ItemGameDetailBinding4>(
            (parent.context as Activity).layoutInflater, R.layout.item_comment, parent, false
        )
        return CommentViewHolder(binding)
    }
}
