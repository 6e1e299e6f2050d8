/*
 * Holds typed references to the views of a layout built around an app bar, sort and filter texts,
 * a scrollable tab strip, a refresh layout with a RecyclerView, and loading and empty states. A
 * binding is obtained through inflate, which uses the default binding component, or through
 * inflateWithComponent. inflateWithComponent inflates the layout detached and casts the result to
 * this type. The protected constructor only stores the views it receives, so callers must pass
 * them in its parameter order. That order differs from the field order, and several parameters are
 * stored in fields with other names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so a concrete subclass for the layout supplies every view through the constructor.
 * Every field is final and set exactly once there, so no reference changes after construction.
 */
public abstract class FragmentNewGameBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.gh.zqzs.common.widget.LoadingView loadingView;
    @NonNull
    public final com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvNewGameTitle;
    @NonNull
    public final android.widget.TextView tvNewGameSubtitle;
    @NonNull
    public final android.widget.TextView tvSortByTime;
    @NonNull
    public final android.widget.TextView tvSortByHot;
    @NonNull
    public final android.widget.TextView btnTypeFour;
    @NonNull
    public final android.widget.TextView btnTypeOne;
    @NonNull
    public final android.widget.TextView btnTypeThree;
    @NonNull
    public final android.widget.TextView btnTypeTwo;
    @NonNull
    public final android.widget.TextView tvFilterNew;
    @NonNull
    public final android.widget.LinearLayout llTabContainer;
    @NonNull
    public final android.widget.LinearLayout llSearchContainer;
    @NonNull
    public final android.widget.RelativeLayout rlHeader;
    @NonNull
    public final android.widget.TextView tvEmpty;
    @NonNull
    public final PieceListErrorBinding emptyBinding;
    @NonNull
    public final android.widget.TextView tvMore;
    @NonNull
    public final android.widget.HorizontalScrollView scrollTabs;
    @NonNull
    public final android.widget.ImageView ivBanner;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.RelativeLayout toolbarTitle;

    /**
     * localFieldCount goes to ViewDataBinding unchanged. The arguments are bound by position, not
     * by name: the four tvFilter parameters and rlContent end up in fields with different names.
     */
    protected FragmentNewGameBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBar
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.TextView tvNewGameTitle
            , android.widget.TextView tvNewGameSubtitle
            , android.widget.TextView tvSortByTime
            , android.widget.TextView tvSortByHot
            , android.widget.TextView tvFilterAll
            , android.widget.TextView tvFilterFree
            , android.widget.TextView tvFilterOnline
            , android.widget.TextView tvFilterHot
            , android.widget.TextView tvFilterNew
            , android.widget.LinearLayout llTabContainer
            , android.widget.LinearLayout llSearchContainer
            , android.widget.RelativeLayout rlHeader
            , android.widget.TextView tvEmpty
            , android.widget.TextView tvMore
            , android.widget.HorizontalScrollView scrollTabs
            , android.widget.ImageView ivBanner
            , android.widget.ImageView ivCover
            , com.gh.zqzs.common.widget.LoadingView loadingView
            , PieceListErrorBinding emptyBinding
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout refreshLayout
            , android.widget.RelativeLayout rlContent
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.rootLayout = rootLayout;
        this.tvNewGameTitle = tvNewGameTitle;
        this.tvNewGameSubtitle = tvNewGameSubtitle;
        this.tvSortByTime = tvSortByTime;
        this.tvSortByHot = tvSortByHot;
        // The tvFilter parameters fill the btnType fields in the order Four, One, Three, Two (All
        // to Four, Free to One, Online to Three, Hot to Two). Swapping two arguments at a call
        // site therefore changes which view each button field refers to, with no error.
        this.btnTypeFour = tvFilterAll;
        this.btnTypeOne = tvFilterFree;
        this.btnTypeThree = tvFilterOnline;
        this.btnTypeTwo = tvFilterHot;
        this.tvFilterNew = tvFilterNew;
        this.llTabContainer = llTabContainer;
        this.llSearchContainer = llSearchContainer;
        this.rlHeader = rlHeader;
        this.tvEmpty = tvEmpty;
        this.tvMore = tvMore;
        this.scrollTabs = scrollTabs;
        this.ivBanner = ivBanner;
        this.ivCover = ivCover;
        this.loadingView = loadingView;
        this.emptyBinding = emptyBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        // toolbarTitle holds the RelativeLayout passed as rlContent.
        this.toolbarTitle = rlContent;
    }

    @NonNull
    public static FragmentNewGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with whatever component DataBindingUtil currently holds as its global default,
        // which may be null.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewGameBinding inflateWithComponent(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // A null parent with attachToRoot false returns the root detached, without layout params
        // derived from a parent, so the caller must add it to a container. The cast succeeds only
        // if the layout produces a FragmentNewGameBinding; any other binding class throws
        // ClassCastException.
        return (FragmentNewGameBinding) inflateInternal(inflater, com.beieryouxi.zqyxh.R.layout.fragment_new_game, null, false, component);
    }
}
