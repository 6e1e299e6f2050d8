/*
 * Holds the views of a screen made of a blurred header with user info, a refreshable list, an
 * empty-state container, a loading view, an included PieceListErrorBinding, a toolbar and six text
 * views. The constructor forwards the component, root and local field count to ViewDataBinding and
 * stores each view in a final field. The static inflate methods create the binding from
 * R.layout.fragment_change_game_center through inflateInternal, so the concrete class is resolved
 * by the data binding library for that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CircleImageView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.ToolbarView;
import com.gh.zqzs.common.widget.blur.BlurView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public abstract class FragmentChangeGameCenterBinding extends ViewDataBinding {

	public final BlurView blurView;
	public final ConstraintLayout rootContainer;
	public final ConstraintLayout clUserInfo;
	public final CircleImageView avatarImage;
	public final ImageView ivWealthLevel;
	public final LinearLayout emptyContainer;
	public final LoadingView loadingView;
	public final PieceListErrorBinding includedLayout;
	public final RecyclerView recyclerView;
	public final SwipeRefreshLayout refreshLayout;
	public final ToolbarView toolbar;
	public final TextView firstText;
	public final TextView secondText;
	public final TextView tvGotoChangeGameRecord;
	public final TextView tvGotoChangeGameValue;
	public final TextView fifthText;
	public final TextView sixthText;

	/**
	 * All fields are final and assigned once here; the class declares no bound variables, so these
	 * views are its whole state.
	 */
	protected FragmentChangeGameCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, BlurView blurView, ConstraintLayout rootContainer, ConstraintLayout clUserInfo, CircleImageView avatarImage, ImageView ivWealthLevel, LinearLayout emptyContainer, LoadingView loadingView, PieceListErrorBinding includedLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, ToolbarView toolbar, TextView firstText, TextView secondText, TextView tvGotoChangeGameRecord, TextView tvGotoChangeGameValue, TextView fifthText, TextView sixthText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.blurView = blurView;
		this.rootContainer = rootContainer;
		this.clUserInfo = clUserInfo;
		this.avatarImage = avatarImage;
		this.ivWealthLevel = ivWealthLevel;
		this.emptyContainer = emptyContainer;
		this.loadingView = loadingView;
		this.includedLayout = includedLayout;
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
		this.toolbar = toolbar;
		this.firstText = firstText;
		this.secondText = secondText;
		this.tvGotoChangeGameRecord = tvGotoChangeGameRecord;
		this.tvGotoChangeGameValue = tvGotoChangeGameValue;
		this.fifthText = fifthText;
		this.sixthText = sixthText;
	}

	public static FragmentChangeGameCenterBinding inflate(
			LayoutInflater _inflater) {
		// Uses DataBindingUtil's process-wide default component, which is null unless one was set
		// with setDefaultComponent.
		return inflate(_inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentChangeGameCenterBinding inflate(
			LayoutInflater _inflater, Object _bindingComponent) {
		// Inflates with no parent and without attaching, so the XML root's layout parameters are
		// not resolved until the caller adds the returned root to a container.
		return inflateInternal(_inflater, R.layout.fragment_change_game_center, null, false, _bindingComponent);
	}
}
