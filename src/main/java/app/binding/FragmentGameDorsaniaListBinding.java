/*
 * Wraps the view tree of R.layout.fragment_game_dorsania_list: a category tab bar, a refreshable
 * list, an empty-tips container, an included reload layout and two account text views under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind, which looks up each
 * required child by id in a fixed order and wraps the reload view in its own LoadingRetryBinding.
 * The first lookup that finds no view ends the search with a NullPointerException naming that
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentGameDorsaniaListBinding {

	private final ConstraintLayout rootView;
	public final LinearLayout llEmptyTips;
	public final LoadingRetryBinding pieceReload;
	public final SwipeRefreshLayout refreshLayout;
	public final RecyclerView recyclerView;
	public final TabLayout tlCategory;
	public final TextView currentAccountText;
	public final TextView selectAccountText;

	private FragmentGameDorsaniaListBinding(ConstraintLayout rootView,
	                                     LinearLayout emptyTips, LoadingRetryBinding pieceReload,
	                                     SwipeRefreshLayout refreshLayout, RecyclerView recyclerView,
	                                     TabLayout categoryTabs, TextView currentAccountText,
	                                     TextView selectAccountText) {
		this.rootView = rootView;
		this.llEmptyTips = emptyTips;
		this.pieceReload = pieceReload;
		this.refreshLayout = refreshLayout;
		this.recyclerView = recyclerView;
		this.tlCategory = categoryTabs;
		this.currentAccountText = currentAccountText;
		this.selectAccountText = selectAccountText;
	}

	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static FragmentGameDorsaniaListBinding inflate(LayoutInflater inflater) {
		// Passes a null parent and no attach, so the returned root carries no layout parameters
		// from a parent.
		return inflate(inflater, null, false);
	}

	public static FragmentGameDorsaniaListBinding inflate(LayoutInflater inflater,
	                                                   ViewGroup parent, boolean attachToParent) {
		// Inflating with attach false and adding the view by hand keeps root pointing at the
		// inflated layout itself. When attachToParent is true, parent must be non-null or addView
		// throws.
		View root = inflater.inflate(R.layout.fragment_game_dorsania_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static FragmentGameDorsaniaListBinding bind(View rootView) {
		int id;
		missingId:
		{
			// id is overwritten before every lookup, so after a break it still holds the id that
			// found nothing, and the code after the block reports that id.
			id = R.id.ll_empty_tips;
			LinearLayout emptyTips = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (emptyTips == null) {
				break missingId;
			}

			id = R.id.piece_reload;
			View pieceReload = ViewBindings.findChildViewById(rootView, id);
			if (pieceReload == null) {
				break missingId;
			}
			// The reload view is bound only after its null check, so LoadingRetryBinding.bind
			// never receives null here.
			LoadingRetryBinding binding_pieceReload = LoadingRetryBinding.bind(pieceReload);

			id = R.id.refresh_layout;
			SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
			if (refreshLayout == null) {
				break missingId;
			}

			id = R.id.rv_content;
			RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			id = R.id.tl_category;
			TabLayout categoryTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
			if (categoryTabs == null) {
				break missingId;
			}

			id = R.id.tv_current_account;
			TextView currentAccountText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (currentAccountText == null) {
				break missingId;
			}

			id = R.id.tv_select_account;
			TextView selectAccountText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (selectAccountText == null) {
				break missingId;
			}

			// Casts the root to ConstraintLayout, so a root of any other type throws
			// ClassCastException.
			return new FragmentGameDorsaniaListBinding((ConstraintLayout) rootView, emptyTips,
					binding_pieceReload, refreshLayout, recyclerView, categoryTabs, currentAccountText,
					selectAccountText);
		}
		// Example: if only tv_select_account is absent, the six earlier lookups succeed, id holds
		// R.id.tv_select_account, and the message ends with that id's full resource name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
