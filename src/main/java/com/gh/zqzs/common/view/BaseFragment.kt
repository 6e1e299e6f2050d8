package com.gh.zqzs.common.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import com.gh.zqzs.data.PageTrack

abstract class BaseFragment : Fragment() {

    private lateinit var layoutView: View
    var pageTrack: PageTrack = PageTrack("(unknown)")
        private set(value) {
            field = value
        }

    private var hasLoaded: Boolean = false
    private var createdView: View? = null

    fun withArguments(bundle: Bundle): BaseFragment {
        arguments = bundle
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity intent's track wins over the fragment arguments; with neither present an
        // empty-named track replaces the "(unknown)" default.
        pageTrack = activity?.intent?.getParcelableExtra<PageTrack>("key_page_track") ?:
                arguments?.getParcelable("key_page_track") ?:
                PageTrack("")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layoutView = createLayoutView()
        ButterKnife.bind(this, layoutView)
        return layoutView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (createdView == null) {
            createdView = view
            // Only the first view creation is recorded, so a view recreated later never re-runs
            // the first-visible check here.
            if (userVisibleHint && !hasLoaded) {
                onFirstUserVisible()
                hasLoaded = true
            }
        }
    }

    /**
     * 控制fragment懒加载的方法
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (createdView == null) {
            return
        }
        // Before the view exists this hint is only stored by super; onViewCreated reads it back
        // later, so the load runs once whichever comes first.
        if (isVisibleToUser && !hasLoaded) {
            onFirstUserVisible()
            hasLoaded = true
        }
    }

    open fun handleBackPressed(): Boolean {
        return false
    }

    open fun onFirstUserVisible() {}

    protected abstract fun createLayoutView(): View

    protected fun inflateLayout(@LayoutRes layoutId: Int): View {
        // Inflated with no parent, so root layout params from the XML are dropped until the view
        // is attached.
        return layoutInflater.inflate(layoutId, null)
    }
}
