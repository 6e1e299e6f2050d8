/*
 * Shows a section's introduction text and picks its background from where the holder sits in the
 * list.
 */
package app.home.topic

import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import app.binding.BankuaiIntroduceBinding
import app.gamelist.IntroduceData

class IntroduceViewHolder(private var binding: BankuaiIntroduceBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(introduce: IntroduceData) {
        binding.introduceText.text = introduce.content
        // 根据位置决定背景
        binding.contentLayout.setBackgroundResource(
                if (adapterPosition == 0) {
                    R.drawable.bg_top_00ffffff_to_bomttom_ffffffff
                } else {
                    R.color.transparent
                }
        )
    }
}
