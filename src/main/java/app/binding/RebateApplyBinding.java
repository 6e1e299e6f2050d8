/*
 * Wraps the views of the fragment_rebate_apply layout, whose root must be a ScrollView, in one
 * holder with a public field per view. inflate inflates the layout without attaching it, adds it
 * to the parent only when asked, and passes the root to bind. bind looks up each required child by
 * ID, one after another. It either builds the holder from them or throws NullPointerException
 * naming the first ID that could not be found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beieryouxi.zqyxh.R;

public final class RebateApplyBinding {
	/**
	 * Returned by getRoot; it is the same view that bind was given.
	 */
	@NonNull private final ScrollView rootView;

	public final Button btnSubmit;
	/**
	 * Field names do not always match the constructor parameters or IDs: this field is filled from
	 * parameter etContactQq, which bind finds under et_contact_qq_value.
	 */
	public final EditText etContactQqValue;
	public final EditText etRemark;
	public final EditText etRoleId;
	public final ImageView ivContactQqEdit;
	/**
	 * Spelled like the tv_activite_name_label ID, while its constructor parameter and the next
	 * field use "Activity".
	 */
	public final TextView tvActiviteNameLabel;
	public final TextView tvActivityNameValue;
	public final TextView tvContactQqLabel;
	public final TextView tvGameZoneServiceLabel;
	/**
	 * The game zone, recharge time and role name groups each have a label view, a select view and
	 * a value view, held as separate fields.
	 */
	public final TextView tvGameZoneServiceSelect;
	public final TextView tvGameZoneServiceValue;
	public final TextView tvRechargeTimeLabel;
	public final TextView tvRechargeTimeSelect;
	public final TextView tvRechargeTimeValue;
	public final TextView tvRemarkLabel;
	public final TextView tvRoleIdLabel;
	public final TextView tvRoleNameLabel;
	public final TextView tvRoleNameSelect;
	public final TextView tvRoleNameValue;
	public final TextView tvSubAccountLabel;
	public final TextView tvSubAccountValue;
	public final TextView tvSubmitWarning;

	/**
	 * Parameters are taken by position and are mostly TextViews, so a swapped pair in the call
	 * from bind compiles and silently puts a view in the wrong field. Keep the order here and in
	 * bind's return statement identical.
	 */
	private RebateApplyBinding(
        @NonNull ScrollView rootView,
        Button btnSubmit,
        EditText etContactQq,
        EditText etRemark,
        EditText etRoleId,
        ImageView ivContactQqEdit,
        TextView tvActivityNameLabel,
        TextView tvActivityNameValue,
        TextView tvContactQqLabel,
        TextView tvGameZoneServiceLabel,
        TextView tvGameZoneServiceSelect,
        TextView tvGameZoneServiceValue,
        TextView tvRechargeTimeLabel,
        TextView tvRechargeTimeSelect,
        TextView tvRechargeTimeValue,
        TextView tvRemarkLabel,
        TextView tvRoleIdLabel,
        TextView tvRoleNameLabel,
        TextView tvRoleNameSelect,
        TextView tvRoleNameValue,
        TextView tvSubAccountLabel,
        TextView tvSubAccountValue,
        TextView tvSubmitWarning) {
		this.rootView = rootView;
		this.btnSubmit = btnSubmit;
		this.etContactQqValue = etContactQq;
		this.etRemark = etRemark;
		this.etRoleId = etRoleId;
		this.ivContactQqEdit = ivContactQqEdit;
		this.tvActiviteNameLabel = tvActivityNameLabel;
		this.tvActivityNameValue = tvActivityNameValue;
		this.tvContactQqLabel = tvContactQqLabel;
		this.tvGameZoneServiceLabel = tvGameZoneServiceLabel;
		this.tvGameZoneServiceSelect = tvGameZoneServiceSelect;
		this.tvGameZoneServiceValue = tvGameZoneServiceValue;
		this.tvRechargeTimeLabel = tvRechargeTimeLabel;
		this.tvRechargeTimeSelect = tvRechargeTimeSelect;
		this.tvRechargeTimeValue = tvRechargeTimeValue;
		this.tvRemarkLabel = tvRemarkLabel;
		this.tvRoleIdLabel = tvRoleIdLabel;
		this.tvRoleNameLabel = tvRoleNameLabel;
		this.tvRoleNameSelect = tvRoleNameSelect;
		this.tvRoleNameValue = tvRoleNameValue;
		this.tvSubAccountLabel = tvSubAccountLabel;
		this.tvSubAccountValue = tvSubAccountValue;
		this.tvSubmitWarning = tvSubmitWarning;
	}

	@NonNull
	public ScrollView getRoot() {
		return rootView;
	}

	@NonNull
	public static RebateApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The layout is inflated without attaching and added by hand, so parent must be non-null
		// whenever attachToParent is true.
		View root = inflater.inflate(R.layout.fragment_rebate_apply, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static RebateApplyBinding bind(@NonNull View rootView) {
		int id;
		// id is updated before every lookup, so after a break it names the view that was not
		// found, and the code after the block can report it.
		missingId: {
			id = R.id.btn_submit;
			// Each result is cast to its field's type, so a view of another type under this ID
			// throws ClassCastException instead of the missing-ID error.
			Button btnSubmit = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (btnSubmit == null) {
				break missingId;
			}

			id = R.id.et_contact_qq_value;
			EditText etContactQq = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (etContactQq == null) {
				break missingId;
			}

			// The remark field is found under et_remark_value, and the role id field below it
			// under et_role_id_value.
			id = R.id.et_remark_value;
			EditText etRemark = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (etRemark == null) {
				break missingId;
			}

			id = R.id.et_role_id_value;
			EditText etRoleId = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (etRoleId == null) {
				break missingId;
			}

			id = R.id.iv_contact_qq_edit;
			ImageView ivContactQqEdit = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (ivContactQqEdit == null) {
				break missingId;
			}

			id = R.id.tv_activite_name_label;
			TextView tvActivityNameLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (tvActivityNameLabel == null) {
				break missingId;
			}

			// tv_activite_name_value feeds tvActivityNameValue.
			id = R.id.tv_activite_name_value;
			TextView tvActivityNameValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (tvActivityNameValue == null) {
				break missingId;
			}

			id = R.id.tv_contact_qq_label;
			TextView tvContactQqLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (tvContactQqLabel == null) {
				break missingId;
			}

			id = R.id.tv_game_zone_service_label;
			TextView tvGameZoneServiceLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (tvGameZoneServiceLabel == null) {
				break missingId;
			}

			id = R.id.tv_game_zone_service_select;
			TextView tvGameZoneServiceSelect = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (tvGameZoneServiceSelect == null) {
				break missingId;
			}

			id = R.id.tv_game_zone_service_value;
			TextView tvGameZoneServiceValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (tvGameZoneServiceValue == null) {
				break missingId;
			}

			id = R.id.tv_recharge_time_label;
			TextView tvRechargeTimeLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (tvRechargeTimeLabel == null) {
				break missingId;
			}

			id = R.id.tv_recharge_time_select;
			TextView tvRechargeTimeSelect = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (tvRechargeTimeSelect == null) {
				break missingId;
			}

			id = R.id.tv_recharge_time_value;
			TextView tvRechargeTimeValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (tvRechargeTimeValue == null) {
				break missingId;
			}

			id = R.id.tv_remark_label;
			TextView tvRemarkLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (tvRemarkLabel == null) {
				break missingId;
			}

			id = R.id.tv_role_id_label;
			TextView tvRoleIdLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (tvRoleIdLabel == null) {
				break missingId;
			}

			id = R.id.tv_role_name_label;
			TextView tvRoleNameLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (tvRoleNameLabel == null) {
				break missingId;
			}

			// Lookups stop at the first missing view and the ones after it are never tried, so
			// each call reports only one missing ID.
			id = R.id.tv_role_name_select;
			TextView tvRoleNameSelect = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (tvRoleNameSelect == null) {
				break missingId;
			}

			id = R.id.tv_role_name_value;
			TextView tvRoleNameValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (tvRoleNameValue == null) {
				break missingId;
			}

			id = R.id.tv_sub_account_label;
			TextView tvSubAccountLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (tvSubAccountLabel == null) {
				break missingId;
			}

			id = R.id.tv_sub_account_value;
			TextView tvSubAccountValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (tvSubAccountValue == null) {
				break missingId;
			}

			// Last required lookup; once it succeeds, nothing can break out of the block any more.
			id = R.id.tv_submit_warning;
			TextView tvSubmitWarning = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (tvSubmitWarning == null) {
				break missingId;
			}

			// The root is cast only after every lookup has succeeded, so a root that is not a
			// ScrollView throws ClassCastException here rather than the missing-ID error.
			return new RebateApplyBinding((ScrollView) rootView, btnSubmit, etContactQq, etRemark,
					etRoleId, ivContactQqEdit, tvActivityNameLabel, tvActivityNameValue,
					tvContactQqLabel, tvGameZoneServiceLabel, tvGameZoneServiceSelect,
					tvGameZoneServiceValue, tvRechargeTimeLabel, tvRechargeTimeSelect,
					tvRechargeTimeValue, tvRemarkLabel, tvRoleIdLabel, tvRoleNameLabel,
					tvRoleNameSelect, tvRoleNameValue, tvSubAccountLabel, tvSubAccountValue,
					tvSubmitWarning);
		}
		// The resource name of whichever ID failed, such as the full name of tv_submit_warning if
		// that view was the one missing.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
