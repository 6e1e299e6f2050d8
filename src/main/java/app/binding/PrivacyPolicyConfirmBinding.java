/*
 * Wraps the agree button, the disagree button and the message text of
 * R.layout.dialog_privacy_policy_confirm under a FrameLayout root. inflate builds the tree and
 * passes it to bind, which looks up the three children by id in order. bind throws a
 * NullPointerException naming the first id that yields no view, and creates the holder only when
 * all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;

public final class PrivacyPolicyConfirmBinding {

	private final FrameLayout rootView;
	public final TextView btnAgree;
	public final TextView btnDisagree;
	public final TextView tvMessage;

	private PrivacyPolicyConfirmBinding(FrameLayout rootView, TextView btnAgree,
	                                    TextView btnDisagree, TextView tvMessage) {
		this.rootView = rootView;
		this.btnAgree = btnAgree;
		this.btnDisagree = btnDisagree;
		this.tvMessage = tvMessage;
	}

	public FrameLayout getRoot() {
		return rootView;
	}

	public static PrivacyPolicyConfirmBinding inflate(LayoutInflater inflater,
	                                                  ViewGroup parent, boolean attachToParent) {
		// Inflated with attach false and added by hand so that root stays the inflated view;
		// parent must be non-null when attachToParent is true.
		View root = inflater.inflate(R.layout.dialog_privacy_policy_confirm, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static PrivacyPolicyConfirmBinding bind(View rootView) {
		int id;
		missingId:
		{
			// id is set before each lookup, so the error path names the view that was not found;
			// for example, it names R.id.tv_message when only that view is absent.
			id = R.id.btn_agree;
			TextView btnAgree = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (btnAgree == null) {
				break missingId;
			}

			id = R.id.btn_disagree;
			TextView btnDisagree = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (btnDisagree == null) {
				break missingId;
			}

			id = R.id.tv_message;
			TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvMessage == null) {
				break missingId;
			}

			// Throws ClassCastException if the root is not a FrameLayout.
			return new PrivacyPolicyConfirmBinding((FrameLayout) rootView, btnAgree, btnDisagree,
					tvMessage);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
