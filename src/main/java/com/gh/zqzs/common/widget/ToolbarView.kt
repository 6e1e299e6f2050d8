/*
 * Builds a toolbar by inflating R.layout.layout_toolbar into this LinearLayout, exposing a
 * navigation icon, a title and a replaceable menu area. Every constructor runs initViews, so the
 * lateinit view fields are set before any public method uses them. Clicks on the title and on menu
 * items all go to one listener held in menuClickListener. The click wrappers read that field at
 * click time, so the listener may be set before or after inflateMenu. The navigation icon has its
 * own separate listener.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import com.beieryouxi.zqyxh.R

class ToolbarView : LinearLayout {
    private lateinit var menuContainer: LinearLayout
    private lateinit var navigationTitle: TextView
    private lateinit var navigationIcon: ImageView
    private var menuClickListener: OnClickListener? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    private fun initViews() {
        // Inflating with this as the root makes the layout's views children of the toolbar, so the
        // findViewById calls below can find them.
        View.inflate(context, R.layout.layout_toolbar, this)
        menuContainer = findViewById(R.id.menu_container)
        navigationTitle = findViewById(R.id.navigation_title)
        navigationIcon = findViewById(R.id.navigation_icon)
        navigationTitle.setOnClickListener {
            menuClickListener?.onClick(it)
        }
        // A fill plus a 1.2px stroke makes the title look thicker than the font's normal weight.
        navigationTitle.paint.apply {
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = 1.2f
        }
    }

    fun setOnMenuItemClickListener(clickListener: OnClickListener) {
        menuClickListener = clickListener
    }

    fun setNavigationTitleColor(@ColorInt color: Int) {
        navigationTitle.setTextColor(color)
    }

    /**
     * Searches only the menu container and returns null if the id is not in the current menu. The
     * cast to T is unchecked.
     */
    fun <T : View> findMenuView(@IdRes id: Int): T? {
        return menuContainer.findViewById(id)
    }

    /**
     * The previous menu is removed first, so only one menu layout is shown at a time.
     */
    fun inflateMenu(@LayoutRes menuRes: Int) {
        menuContainer.removeAllViews()
        // Passing this only supplies parent layout params. With attachToRoot false, the view is
        // added to menuContainer below instead.
        val menuView = LayoutInflater.from(context).inflate(menuRes, this, false)
        menuContainer.addView(menuView)
        // With a ViewGroup root, only its direct children get the shared listener, not the root or
        // deeper views. A single-view layout gets the listener on that view.
        if (menuView is ViewGroup) {
            for (i in 0 until menuView.childCount) {
                menuView.getChildAt(i).setOnClickListener {
                    menuClickListener?.onClick(it)
                }
            }
        } else {
            menuView.setOnClickListener {
                menuClickListener?.onClick(it)
            }

        }
    }

    fun getTitle(): String {
        return navigationTitle.text.toString()
    }

    /**
     * Resolves the string resource and passes it to the String overload, so both overloads set the
     * same title view.
     */
    fun setTitle(@StringRes titleId: Int) {
        val title = resources.getString(titleId)
        setTitle(title)
    }

    fun setTitle(title: String?) {
        this.navigationTitle.text = title
    }

    fun setNavigationIcon(@DrawableRes iconRes: Int) {
        navigationIcon.setImageResource(iconRes)
    }

    fun setNavigationOnClickListener(listener: OnClickListener) {
        navigationIcon.setOnClickListener(listener)
    }
}
