/*
 * Lists group titles and selectable tag names, lets the user toggle at most five tags, and reports
 * each toggle through onClickItem with the position, new state and tag. Selection lives in each
 * tag's isSelect flag, and selectedCount mirrors how many flags are set. clearSelection and
 * resetTag change both the flags and the count so the limit check stays correct.
 */
package app.solremex

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTagNameBinding
import app.binding.ItemTagTitleBinding
import app.model2.NewClassify
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.view.game.classify.newClassify.ClassifyFragment

class TagSelectAdapter (private val dataList: List<CategoryNameListItemData>, private val fragment: ClassifyFragment, private val onClickItem: (Int, Boolean, NewClassify.SecondCategory) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must match the number of selected tags, because the five-tag limit is checked against this
     * count rather than the flags.
     */
    private var selectedCount: Int = 0

    fun clearSelection() {
        selectedCount = 0
        // Both paths clear every flag. With selectAll true each row gets its own change notice;
        // otherwise one full refresh is sent.
        if (fragment.binding.selectAll == true) {
            dataList.forEachIndexed { index, item ->
                item.name?.isSelect = false
                notifyItemChanged(index)
            }
        } else {
            for (item in dataList) {
                item.name?.let { it.isSelect = false }
            }
            notifyDataSetChanged()
        }

    }

    /**
     * Clears the flag and, if the tag was selected, lowers selectedCount.
     */
    fun resetTag(i: Int) {
        dataList[i].name?.let {
            if (it.isSelect) selectedCount--
            it.isSelect = false
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = dataList.size

    /**
     * Title rows use view type 0 and GroupViewHolder. All others use type 1 and must carry a name,
     * since onBindViewHolder asserts it non-null.
     */
    override fun getItemViewType(i: Int) = if (dataList[i].title != null) 0 else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is GroupViewHolder) {
            holder.binding.viewModel = dataList[i].title
        } else if (holder is TagViewHolder) {
            val binding = holder.binding
            val item = dataList[i].name!!
            binding.data = item
            if (item.isSelect) {
                binding.tvTagName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorBlueTheme))
            } else {
                binding.tvTagName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorLightBlack))
            }
            binding.tvTagCount.visibility = if (item.showRecommendTabs) View.VISIBLE else View.GONE
            // Toggling happens only on ACTION_DOWN, but the listener consumes every event and
            // calls performClick each time. With five already selected, another selection only
            // shows a toast and changes nothing.
            binding.tvTagName.setOnTouchListener { view, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (item.isSelect) {
                        selectedCount--
                        item.isSelect = false
                        notifyItemChanged(i)
                        onClickItem.invoke(i, false, item)
                    } else {
                        if (selectedCount >= 5) {
                            ToastUtils.showShortToastAsync("最多选择5个标签")
                        } else {
                            selectedCount++
                            item.isSelect = true
                            notifyItemChanged(i)
                            onClickItem.invoke(i, true, item)
                        }
                    }
                }
                view.performClick()
                true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            // Inflates with the fragment's layoutInflater, not the parent's context.
            val binding = ItemTagTitleBinding.inflate(fragment.layoutInflater, parent, false)
            return GroupViewHolder(binding)
        } else {
            val binding = ItemTagNameBinding.inflate(fragment.layoutInflater, parent, false)
            return TagViewHolder(binding)
        }
    }

    class TagViewHolder(val binding: ItemTagNameBinding) : RecyclerView.ViewHolder(binding.root)

    class GroupViewHolder(val binding: ItemTagTitleBinding) : RecyclerView.ViewHolder(binding.root)
}
