/*
 * View binding for the trade page's layout. Both inflate overloads inflate the layout unattached,
 * optionally add it to a parent and pass the root to bind. bind looks up eight ids in a fixed
 * order and throws on the first missing one. It then casts each found view into the constructor's
 * positional slots, producing an immutable holder of the root and its views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_trade: the account trade page with its header (back, title, my trades,
 * trade center) over the buy and sell tabs.
 */
public final class FragmentTradeBinding {

    private final LinearLayout rootView;
    public final ImageView backButton;
    public final TextView buyButton;
    public final RelativeLayout headerBar;
    public final TextView headerTitle;
    public final TabIndicatorView tabIndicator;
    public final TabLayout tabLayout;
    public final ImageView tradeCenterButton;
    public final ViewPager viewPager;

    private FragmentTradeBinding(LinearLayout rootView, ImageView backButton, TextView buyButton, RelativeLayout headerBar,
                                 TextView headerTitle, TabIndicatorView tabIndicator, TabLayout tabLayout,
                                 ImageView tradeCenterButton, ViewPager viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.buyButton = buyButton;
        this.headerBar = headerBar;
        this.headerTitle = headerTitle;
        this.tabIndicator = tabIndicator;
        this.tabLayout = tabLayout;
        this.tradeCenterButton = tradeCenterButton;
        this.viewPager = viewPager;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Creates the page with no parent, so the layout_ params of its root are ignored until it is
     * added to a container.
     */
    public static FragmentTradeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTradeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and then added by hand, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_trade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTradeBinding bind(View rootView) {
        // The order of ids fixes which view lands in which field. For example, views[1] comes from
        // tv_my_trade and becomes buyButton, and views[6] from iv_notice becomes
        // tradeCenterButton. Reordering this array without the casts below would throw
        // ClassCastException or bind the wrong view.
        int[] ids = {R.id.iv_back, R.id.tv_my_trade, R.id.header_bar, R.id.tv_center_title, R.id.tab_indicator,
                R.id.tablayout, R.id.iv_notice, R.id.viewpager};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first missing id. The message gives that id's resource
                // name.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The root is cast to LinearLayout, so the layout's top element must be one.
        return new FragmentTradeBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1],
                (RelativeLayout) views[2], (TextView) views[3], (TabIndicatorView) views[4], (TabLayout) views[5],
                (ImageView) views[6], (ViewPager) views[7]);
    }
}
