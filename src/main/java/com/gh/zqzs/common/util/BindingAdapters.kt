package com.gh.zqzs.common.util

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter
import app.model2.Dorsania
import app.model2.Game
import app.model2.Tag
import com.beieryouxi.zqyxh.R
import com.bumptech.glide.Glide
import com.gh.zqzs.common.widget.TagView
import com.gh.zqzs.common.widget.game.GameIconView
import com.google.android.material.imageview.ShapeableImageView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The binding adapters the data-binding classes and the views call: texts, dates, tags, images
 * and visibility. Server times are in seconds.
 */
object BindingAdapters {

    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        TextViewBindingAdapter.setText(view, text)
    }

    @JvmStatic
    fun bindText(view: TextView, text: CharSequence?) {
        setText(view, text)
    }

    @JvmStatic
    fun setHtmlText(view: TextView, html: String?) {
        BindingUtils.bindHtmlText(view, html)
    }

    /** Shows a bold-looking text: the glyphs are also stroked with the given width. */
    @JvmStatic
    fun setTextStroke(view: TextView, width: Float) {
        view.paint.style = Paint.Style.FILL_AND_STROKE
        view.paint.strokeWidth = width
        view.invalidate()
    }

    /** The first tags of a game, theme · play (or style), as BindingUtils joins them. */
    @JvmStatic
    fun setTagsText(view: TextView, themes: List<Tag>?, plays: List<Tag>?, styles: List<Tag>?) {
        BindingUtils.bindTagTexts(view, themes, plays, styles)
    }

    @JvmStatic
    fun setGameTags(view: TextView, themes: List<Tag>?, plays: List<Tag>?, styles: List<Tag>?) {
        setTagsText(view, themes, plays, styles)
    }

    @JvmStatic
    fun setTags(view: TextView, tags: List<Tag>?) {
        setTagsText(view, tags, null, null)
    }

    @JvmStatic
    fun bindTag(view: TagView, tag: Tag?) {
        AppInfo.bindTag(view, tag)
    }

    /** Visible when the value is there: not null, and not an empty text or list. */
    @JvmStatic
    fun setVisibleIfNotEmpty(view: View, value: Any?) {
        BindingUtils.bindVisibleIfExist(view, value)
    }

    @JvmStatic
    fun setVisible(view: View, value: String?) {
        BindingUtils.bindVisibleIfStringNotEmpty(view, value)
    }

    @JvmStatic
    fun hideIfEmpty(view: View, value: String?) {
        BindingUtils.bindVisibleIfStringNotEmpty(view, value)
    }

    /** "yyyy年MM月dd日" */
    @JvmStatic
    fun setDateText(view: TextView, seconds: Long) {
        BindingUtils.bindFormatTimestamp(view, seconds)
    }

    /** "yyyy年MM月dd日 HH:mm" */
    @JvmStatic
    fun setDateTimeText(view: TextView, seconds: Long) {
        BindingUtils.bindFormatTimestampToMinute(view, seconds)
    }

    /** How long ago, e.g. "3分钟前". */
    @JvmStatic
    fun setDurationText(view: TextView, seconds: Long) {
        BindingUtils.bindFormatTimeStringToMinute(view, seconds.toString())
    }

    @JvmStatic
    fun setDurationTextFromString(view: TextView, seconds: String?) {
        if (seconds.isNullOrEmpty()) {
            view.text = ""
        } else {
            BindingUtils.bindFormatTimeStringToMinute(view, seconds)
        }
    }

    @JvmStatic
    fun setDurationOrEmpty(view: TextView, seconds: Long?) {
        setDurationTextFromString(view, seconds?.toString())
    }

    /** The voucher's expiry: "有效期至 yyyy.MM.dd HH:mm". */
    @JvmStatic
    fun setValidUntilText(view: TextView, seconds: Long) {
        val format = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA)
        format.timeZone = TimeZone.getTimeZone("GMT+8")
        view.text = view.context.getString(R.string.valid_until) + " " + format.format(Date(seconds * 1000))
    }

    /** Loads the image at the URL as it is; an empty URL hides the view. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        if (url.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            loadRawImage(view, url)
        }
    }

    @JvmStatic
    fun loadRawImage(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }

    @JvmStatic
    fun loadIcon(view: ImageView, url: String?) {
        loadRawImage(view, url)
    }

    /**
     * A game icon: the original (unmarked) icon when the corner mark is drawn on top of it, else
     * the icon itself.
     */
    @JvmStatic
    fun loadImageWithFallback(view: ImageView, icon: String?, originalIcon: String?, cornerMark: String?) {
        val url = if (!cornerMark.isNullOrBlank() && !originalIcon.isNullOrBlank()) originalIcon else icon
        loadRawImage(view, url)
    }

    /** Shows the image at the URL, or hides the view when there is none. */
    @JvmStatic
    fun setImageOrHide(view: ImageView, url: String?, text: String?) {
        if (url.isNullOrBlank()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            loadRawImage(view, url)
        }
    }

    /** Rounds the view's corners (radius in pixels). */
    @JvmStatic
    fun setCornerRadius(view: View, radius: Int) {
        if (view is ShapeableImageView) {
            view.shapeAppearanceModel = view.shapeAppearanceModel.withCornerSize(radius.toFloat())
        } else {
            view.outlineProvider = object : android.view.ViewOutlineProvider() {
                override fun getOutline(v: View, outline: android.graphics.Outline) {
                    outline.setRoundRect(0, 0, v.width, v.height, radius.toFloat())
                }
            }
            view.clipToOutline = true
        }
    }

    @JvmStatic
    fun bindGameIconFromGame(view: GameIconView, game: Game?) {
        view.setMarks(game?.icon, game?.cornerMark)
    }

    @JvmStatic
    fun bindGameIcon(view: GameIconView, game: Game?) {
        bindGameIconFromGame(view, game)
    }

    @JvmStatic
    fun bindGameIconFromDetail(view: GameIconView, dorsania: Dorsania?) {
        view.setMarks(dorsania?.icon, dorsania?.cornerMark)
    }
}

/** [BindingAdapters.setTagsText] as the top-level function the list adapters import. */
fun setTagsText(view: TextView, themes: List<Tag>?, plays: List<Tag>?, styles: List<Tag>?) =
    BindingAdapters.setTagsText(view, themes, plays, styles)
