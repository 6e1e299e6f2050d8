/*
 * Wraps the views of the item_bankuai_atlas_viewpager layout, whose root must be a LinearLayout,
 * in one holder object. inflate inflates the layout without attaching it, adds it to the parent
 * only when asked, and passes the root to bind. bind looks up each required child by ID in a fixed
 * order and throws NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.to.aboomy.pager2banner.Banner;

public final class BankuaiAtlasBinding {
	/**
	 * Root of the inflated layout, returned by getRoot; rlContainer refers to this same view.
	 */
	@NonNull private final LinearLayout rootView;

	public final Banner loopingBanner;
	public final RelativeLayout rlAtlasName;
	public final LinearLayout rlContainer;
	public final TextView tvShowMore;
	public final CustomPainSizeTextView tvTopicName;

	private BankuaiAtlasBinding(
        @NonNull LinearLayout rootView,
        Banner loopingBanner,
        RelativeLayout rlAtlasName,
        LinearLayout llContainer,
        TextView tvShowMore,
        CustomPainSizeTextView tvTopicName) {
		this.rootView = rootView;
		this.loopingBanner = loopingBanner;
		this.rlAtlasName = rlAtlasName;
		// The constructor's llContainer argument is stored under the name rlContainer.
		this.rlContainer = llContainer;
		this.tvShowMore = tvShowMore;
		this.tvTopicName = tvTopicName;
	}

	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static BankuaiAtlasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The layout is inflated with attachToParent false and added by hand afterwards, so parent
		// must be non-null whenever attachToParent is true, or addView throws.
		View root = inflater.inflate(R.layout.item_bankuai_atlas_viewpager, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static BankuaiAtlasBinding bind(@NonNull View rootView) {
		int id;
		// id always holds the last ID tried, so breaking out of this labelled block lets the code
		// after it report exactly which view was missing.
		missingId: {
			id = R.id.looping_banner;
			Banner loopingBanner = (Banner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (loopingBanner == null) {
				break missingId;
			}

			id = R.id.rl_atlas_name;
			RelativeLayout rlAtlasName = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (rlAtlasName == null) {
				break missingId;
			}

			// Not a lookup: the root itself is cast, so a root of another type throws
			// ClassCastException instead of the missing-ID error.
			LinearLayout llContainer = (LinearLayout) rootView;

			id = R.id.tv_show_more;
			TextView tvShowMore = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (tvShowMore == null) {
				break missingId;
			}

			id = R.id.tv_topic_name;
			CustomPainSizeTextView tvTopicName = (CustomPainSizeTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (tvTopicName == null) {
				break missingId;
			}

			return new BankuaiAtlasBinding((LinearLayout) rootView, loopingBanner, rlAtlasName,
					llContainer, tvShowMore, tvTopicName);
		}
		// getResourceName turns the numeric ID into its resource name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
