/*
 * Shows game names in a RecyclerView, colors each occurrence of the current keyword red, and
 * passes the tapped row's name and id to the callback. The highlighted text is built at bind time,
 * so keyword must be set before rows are bound or rebound for the change to show.
 */
package com.gh.zqzs.view.me.voucher

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beieryouxi.zqyxh.R
import com.gh.zqzs.data.SimplifyGameEntity
import app.binding.ItemGameNameBinding
import java.util.regex.Pattern

class GameNameListAdapter(private val context: Context,
                          private val dateList: List<SimplifyGameEntity>,
                          private val callBack: (gameName: String, gameId:String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Matched literally, so characters like "." or "(" match only themselves.
     */
    var keyword: String = ""

    /**
     * Each non-overlapping match gets its own span. For example, text "abcab" with keyword "ab" is
     * colored at 0–2 and at 3–5.
     */
    private fun highlightText(text: String, pattern: String): SpannableString {
        //先对传入的文字进行加工操作
        val spannable = SpannableString(text)
        //通过Pattern类生成正则匹配
        val p = Pattern.compile(Pattern.quote(pattern))
        //获取到被加工文字中符合正则表达式要匹配的pattern
        val m = p.matcher(spannable)
        while (m.find()) {
            val start = m.start()
            val end = m.end()
            //setSpan()的第一个参数需要的是一个span描述对象，第二个参数是被剪切出的文字的起始位置，第三个是终止位置
            //第四个参数是被剪切出来的文字的状态，Spanned.SPAN_EXCLUSIVE_EXCLUSIVE表示被剪切出的子串是独立的，和前后断开的
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#ff2929")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    override fun getItemCount(): Int {
        return dateList.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameNameViewHolder) {
            val item = dateList[position]
            // keyword is read here, so a later change appears only on rows bound after it.
            holder.binding.nameView.text = highlightText(item.gameName, keyword)
            // The listener captures this row's item, and rebinding the holder replaces it with the
            // new item's listener.
            holder.binding.root.setOnClickListener {
                callBack.invoke(item.gameName, item.gameId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // context must be an Activity, or this cast throws ClassCastException.
        val binding = DataBindingUtil.inflate<ItemGameNameBinding>((context as Activity)
                .layoutInflater, R.layout.item_game_name, parent, false)
        return GameNameViewHolder(binding)
    }

    class GameNameViewHolder(val binding: ItemGameNameBinding) : RecyclerView.ViewHolder(binding.root)
}
