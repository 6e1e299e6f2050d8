/*
 * Binds the fragment_game_rebate_detail layout, whose root is a ConstraintLayout, to fourteen
 * typed view fields. The inflate overloads inflate that layout and pass the root to bind. bind
 * looks up each view under the root in a fixed order and builds the binding only when all of them
 * are present. At the first missing view it throws a NullPointerException naming that view's
 * resource id, so no binding with null fields can be created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.gh.zqzs.common.widget.webview.EmbeddedWebView;

/**
 * The constructor is private, so bind is the only way to get an instance.
 */
public final class GameRebateDetailBinding {

    @NonNull
    public final FrameLayout flOperation;

    @NonNull
    public final ShrinkWrapLinearLayout llGameNameValue;

    /**
     * The view handed to bind, cast to ConstraintLayout and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvActiviteNameLabel;

    @NonNull
    public final TextView tvActiviteNameValue;

    @NonNull
    public final TextView tvDescriptionLabel;

    @NonNull
    public final TextView tvGameNameLabel;

    /**
     * Typed as SuperTextView, so the view at R.id.tv_game_name_value must be that class or a
     * subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final SuperTextView tvGameNameValue;

    /**
     * Also a SuperTextView. The same type rule applies to R.id.tv_game_version_suffix.
     */
    @NonNull
    public final SuperTextView tvGameVersionSuffix;

    @NonNull
    public final TextView tvOperation;

    @NonNull
    public final TextView tvRuleLabel;

    @NonNull
    public final TextView tvRuleValue;

    @NonNull
    public final TextView tvTimeLabel;

    @NonNull
    public final TextView tvTimeValue;

    /**
     * An EmbeddedWebView found at R.id.wv_description_value, the last view bind checks.
     */
    @NonNull
    public final EmbeddedWebView wvDescriptionValue;

    /**
     * Arguments arrive in the order bind passes them. Nine parameters are plain TextView, so
     * reordering them here or in bind would still compile but would swap which view a field refers
     * to.
     */
    private GameRebateDetailBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout flOperation,
            @NonNull ShrinkWrapLinearLayout llGameNameValue,
            @NonNull TextView tvActiviteNameLabel,
            @NonNull TextView tvActiviteNameValue,
            @NonNull TextView tvDescriptionLabel,
            @NonNull TextView tvGameNameLabel,
            @NonNull SuperTextView tvGameNameValue,
            @NonNull SuperTextView tvGameVersionSuffix,
            @NonNull TextView tvOperation,
            @NonNull TextView tvRuleLabel,
            @NonNull TextView tvRuleValue,
            @NonNull TextView tvTimeLabel,
            @NonNull TextView tvTimeValue,
            @NonNull EmbeddedWebView wvDescriptionValue) {
        this.rootLayout = rootLayout;
        this.flOperation = flOperation;
        this.llGameNameValue = llGameNameValue;
        this.tvActiviteNameLabel = tvActiviteNameLabel;
        this.tvActiviteNameValue = tvActiviteNameValue;
        this.tvDescriptionLabel = tvDescriptionLabel;
        this.tvGameNameLabel = tvGameNameLabel;
        this.tvGameNameValue = tvGameNameValue;
        this.tvGameVersionSuffix = tvGameVersionSuffix;
        this.tvOperation = tvOperation;
        this.tvRuleLabel = tvRuleLabel;
        this.tvRuleValue = tvRuleValue;
        this.tvTimeLabel = tvTimeLabel;
        this.tvTimeValue = tvTimeValue;
        this.wvDescriptionValue = wvDescriptionValue;
    }

    /**
     * Returns the ConstraintLayout passed to bind. This is the view to add to a hierarchy when
     * inflate was called without attaching.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Same as inflate(inflater, null, false): no parent, no attach, and the root gets no
     * parent-built layout parameters.
     */
    @NonNull
    public static GameRebateDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameRebateDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's own root, which bind casts to
        // ConstraintLayout. Parent only supplies layout parameters here.
        View root = inflater.inflate(R.layout.fragment_game_rebate_detail, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each lookup, so when a check fails it names the view that was missing.
     * Control then drops through the nested ifs to the throw.
     */
    @NonNull
    public static GameRebateDetailBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.fl_operation;
        FrameLayout flOperation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (flOperation != null) {
            id = R.id.ll_game_name_value;
            ShrinkWrapLinearLayout llGameNameValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llGameNameValue != null) {
                id = R.id.tv_activite_name_label;
                TextView tvActiviteNameLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvActiviteNameLabel != null) {
                    id = R.id.tv_activite_name_value;
                    TextView tvActiviteNameValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (tvActiviteNameValue != null) {
                        id = R.id.tv_description_label;
                        TextView tvDescriptionLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (tvDescriptionLabel != null) {
                            id = R.id.tv_game_name_label;
                            TextView tvGameNameLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (tvGameNameLabel != null) {
                                id = R.id.tv_game_name_value;
                                SuperTextView tvGameNameValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (tvGameNameValue != null) {
                                    id = R.id.tv_game_version_suffix;
                                    SuperTextView tvGameVersionSuffix = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (tvGameVersionSuffix != null) {
                                        id = R.id.tv_operation;
                                        TextView tvOperation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (tvOperation != null) {
                                            id = R.id.tv_rule_label;
                                            TextView tvRuleLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (tvRuleLabel != null) {
                                                id = R.id.tv_rule_value;
                                                TextView tvRuleValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (tvRuleValue != null) {
                                                    id = R.id.tv_time_label;
                                                    TextView tvTimeLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (tvTimeLabel != null) {
                                                        id = R.id.tv_time_value;
                                                        TextView tvTimeValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                        if (tvTimeValue != null) {
                                                            id = R.id.wv_description_value;
                                                            EmbeddedWebView wvDescriptionValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                            if (wvDescriptionValue != null) {
                                                                // Reached only when all fourteen lookups succeeded.
                                                                // The root cast fails with a ClassCastException if
                                                                // the layout's top view is not a ConstraintLayout.
                                                                return new GameRebateDetailBinding((ConstraintLayout) rootView, flOperation,
                                                                        llGameNameValue, tvActiviteNameLabel, tvActiviteNameValue, tvDescriptionLabel,
                                                                        tvGameNameLabel, tvGameNameValue, tvGameVersionSuffix, tvOperation, tvRuleLabel,
                                                                        tvRuleValue, tvTimeLabel, tvTimeValue, wvDescriptionValue);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with fl_operation and ll_game_name_value present but tv_activite_name_label
        // absent, id holds R.id.tv_activite_name_label, and the message ends with that resource's
        // full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
