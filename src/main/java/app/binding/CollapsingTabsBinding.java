/*
 * Collects the views of a screen built from a collapsing app bar, a toolbar, a row of icons, a tab
 * layout with indicator and a view pager, together with two bound variables: a nullable Boolean
 * for toolbar visibility and a UserInfo. A concrete subclass passes every view into the
 * constructor, which stores each one in a final field after handing the component, root and local
 * field count to ViewDataBinding. Both variables are set through abstract setters that the
 * subclass implements. The getters here just return the protected fields, so they see only what
 * the subclass stores there.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model2.UserInfo;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.StatusBarView;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class CollapsingTabsBinding extends ViewDataBinding {

	public final AppBarLayout appBar;
	public final ConstraintLayout rootContainer;
	public final CollapsingToolbarLayout collapsingToolbar;
	public final LinearLayout headerContainer;
	public final LinearLayout bottomContainer;
	public final ImageView backIcon;
	public final ImageView shareIcon;
	public final ImageView moreIcon;
	public final ImageView favoriteIcon;
	public final ImageView giftIcon;
	public final ImageView closeIcon;
	public final LinearLayout tabContainer;
	public final LoadingView loadingView;
	public final TextView titleText;
	public final StatusBarView statusBar;
	public final TabIndicatorView tabIndicator;
	public final TabLayout tabLayout;
	public final Toolbar toolbar;
	public final CustomPainSizeTextView scoreText;
	public final TextView nameText;
	public final CustomPainSizeTextView rankText;
	public final CustomPainSizeTextView reviewText;
	public final CustomPainSizeTextView ratingText;
	public final CustomPainSizeTextView countSizedText;
	public final CustomPainSizeTextView extraText;
	public final ControllableViewPager viewPager;
	/**
	 * Boxed Boolean that starts as null, so code that unboxes getToolbarVisible() must check for
	 * null first or risk a NullPointerException.
	 */
	protected Boolean toolbarVisible;
	/**
	 * Starts as null; getTabViewModel() returns this field directly and supplies no default
	 * object.
	 */
	protected UserInfo tabViewModel;

	/**
	 * Every argument is stored in the same-named final field with no null check; the order of the
	 * parameters has to match what the subclass passes.
	 */
	protected CollapsingTabsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, ConstraintLayout rootContainer, CollapsingToolbarLayout collapsingToolbar, LinearLayout headerContainer, LinearLayout bottomContainer, ImageView backIcon, ImageView shareIcon, ImageView moreIcon, ImageView favoriteIcon, ImageView giftIcon, ImageView closeIcon, LinearLayout tabContainer, LoadingView loadingView, TextView titleText, StatusBarView statusBar, TabIndicatorView tabIndicator, TabLayout tabLayout, Toolbar toolbar, CustomPainSizeTextView scoreText, TextView nameText, CustomPainSizeTextView rankText, CustomPainSizeTextView reviewText, CustomPainSizeTextView ratingText, CustomPainSizeTextView countSizedText, CustomPainSizeTextView extraText, ControllableViewPager viewPager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appBar = appBar;
		this.rootContainer = rootContainer;
		this.collapsingToolbar = collapsingToolbar;
		this.headerContainer = headerContainer;
		this.bottomContainer = bottomContainer;
		this.backIcon = backIcon;
		this.shareIcon = shareIcon;
		this.moreIcon = moreIcon;
		this.favoriteIcon = favoriteIcon;
		this.giftIcon = giftIcon;
		this.closeIcon = closeIcon;
		this.tabContainer = tabContainer;
		this.loadingView = loadingView;
		this.titleText = titleText;
		this.statusBar = statusBar;
		this.tabIndicator = tabIndicator;
		this.tabLayout = tabLayout;
		this.toolbar = toolbar;
		this.scoreText = scoreText;
		this.nameText = nameText;
		this.rankText = rankText;
		this.reviewText = reviewText;
		this.ratingText = ratingText;
		this.countSizedText = countSizedText;
		this.extraText = extraText;
		this.viewPager = viewPager;
	}

	/**
	 * Abstract: how the value is stored, and which views refresh, is decided by the concrete
	 * binding.
	 */
	public abstract void setToolbarVisible(Boolean toolbarVisible);

	public Boolean getToolbarVisible() {
		return toolbarVisible;
	}

	/**
	 * Abstract like the toolbar setter; the getter below sees a new value only if the
	 * implementation writes it into tabViewModel.
	 */
	public abstract void setTabViewModel(UserInfo tabViewModel);

	public UserInfo getTabViewModel() {
		return tabViewModel;
	}

}
