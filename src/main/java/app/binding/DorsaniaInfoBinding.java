/*
 * Looks up the nine required child views of a Dorsania info layout under a given root and returns
 * them together in one holder object, throwing if any of them is absent. The static bind method is
 * the only way to get an instance, because the constructor is private. bind checks each child in a
 * fixed order and passes the views it found to the constructor by position, so the lookup order
 * and the constructor's parameter order must stay in step.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.text.SuperTextView;

import androidx.viewbinding.ViewBindings;

public final class DorsaniaInfoBinding {
    /**
     * Private and only assigned here; it holds the root view passed to bind, cast to a
     * ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;

    public final ConstraintLayout dorsaniaInfoLayout;
    public final GameIconView gameIcon;

    public final TextView copyDorsaniaCodeText;

    public final CustomPainSizeTextView gameNameText;

    public final SuperTextView gameNameVersionSuffixText;

    public final TextView dorsaniaCodeText;

    public final TextView dorsaniaCodeLabel;

    public final TextView rewardText;

    public final TextView rewardLabel;

    /**
     * Receives the views in exactly the order bind finds them. Several parameters share the
     * TextView type, so swapping two arguments would still compile but would wire the wrong views
     * to the public fields.
     */
    private DorsaniaInfoBinding(ConstraintLayout rootLayout, ConstraintLayout dorsaniaInfoLayout, GameIconView gameIcon, TextView copyDorsaniaCodeText, CustomPainSizeTextView gameNameText, SuperTextView gameNameVersionSuffixText, TextView dorsaniaCodeText, TextView dorsaniaCodeLabel, TextView rewardText, TextView rewardLabel) {
        this.rootLayout = rootLayout;
        this.dorsaniaInfoLayout = dorsaniaInfoLayout;
        this.gameIcon = gameIcon;
        this.copyDorsaniaCodeText = copyDorsaniaCodeText;
        this.gameNameText = gameNameText;
        this.gameNameVersionSuffixText = gameNameVersionSuffixText;
        this.dorsaniaCodeText = dorsaniaCodeText;
        this.dorsaniaCodeLabel = dorsaniaCodeLabel;
        this.rewardText = rewardText;
        this.rewardLabel = rewardLabel;
    }


    /**
     * Each lookup writes its resource id into id before searching, so when a lookup returns null
     * and control falls out of the nesting, id still names the view that was missing. For example,
     * if tv_reward cannot be found, the last assignment was R.id.tv_reward and the exception
     * reports that name. The root is cast to ConstraintLayout only after every child is found, so
     * a root of another type fails with a ClassCastException rather than with this message.
     */
    public static DorsaniaInfoBinding bind(View rootView) {
        int id;
        {
            id = R.id.cl_dorsania_info;
            ConstraintLayout dorsaniaInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_dorsania_info);
            if (dorsaniaInfoLayout != null) {
                id = R.id.game_icon_container;
                GameIconView gameIcon = (GameIconView) ViewBindings.findChildViewById(rootView, R.id.game_icon_container);
                if (gameIcon != null) {
                    id = R.id.tv_copy_dorsania_code;
                    TextView copyDorsaniaCodeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_copy_dorsania_code);
                    if (copyDorsaniaCodeText != null) {
                        id = R.id.tv_game_name;
                        CustomPainSizeTextView gameNameText = (CustomPainSizeTextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_name);
                        if (gameNameText != null) {
                            id = R.id.tv_game_name_version_suffix;
                            SuperTextView gameNameVersionSuffixText = (SuperTextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_name_version_suffix);
                            if (gameNameVersionSuffixText != null) {
                                id = R.id.tv_dorsania_code;
                                TextView dorsaniaCodeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_dorsania_code);
                                if (dorsaniaCodeText != null) {
                                    id = R.id.tv_dorsania_code_label;
                                    TextView dorsaniaCodeLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_dorsania_code_label);
                                    if (dorsaniaCodeLabel != null) {
                                        id = R.id.tv_reward;
                                        TextView rewardText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_reward);
                                        if (rewardText != null) {
                                            id = R.id.tv_reward_label;
                                            TextView rewardLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_reward_label);
                                            if (rewardLabel != null) {
                                                return new DorsaniaInfoBinding((ConstraintLayout) rootView, dorsaniaInfoLayout, gameIcon, copyDorsaniaCodeText, gameNameText, gameNameVersionSuffixText, dorsaniaCodeText, dorsaniaCodeLabel, rewardText, rewardLabel);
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
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
