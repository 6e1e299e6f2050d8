/*
 * View binding for item_mygame_reserved, a ConstraintLayout row with download buttons, a game
 * icon, a check mark and title views. inflate creates the layout, and bind resolves all ten child
 * views by id in a fixed order, failing on the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

public final class ItemMygameReservedBinding {
    /**
     * Public fields give callers direct access to each resolved child; bind only constructs the
     * object after every lookup returned non-null.
     */
    public final CircleProgressView btnCircleDownload;
    public final ProgressView btnDownload;
    public final TextView btnGrayDownload;
    public final ConstraintLayout clGameInfo;
    public final LinearLayout containerDownload;
    public final GameIconView gameIconView;
    public final ImageView ivCheck;
    public final ShrinkWrapLinearLayout llGameName;
    public final CustomPainSizeTextView tvTitle;
    public final TextView tvTitleVersionSuffix;
    /**
     * The row itself, exposed only through getRoot.
     */
    private final ConstraintLayout root;

    private ItemMygameReservedBinding(ConstraintLayout root, CircleProgressView btnCircleDownload,
                                      ProgressView btnDownload, TextView btnGrayDownload,
                                      ConstraintLayout clGameInfo, LinearLayout containerDownload,
                                      GameIconView gameIconView, ImageView ivCheck,
                                      ShrinkWrapLinearLayout llGameName, CustomPainSizeTextView tvTitle,
                                      TextView tvTitleVersionSuffix) {
        this.root = root;
        this.btnCircleDownload = btnCircleDownload;
        this.btnDownload = btnDownload;
        this.btnGrayDownload = btnGrayDownload;
        this.clGameInfo = clGameInfo;
        this.containerDownload = containerDownload;
        this.gameIconView = gameIconView;
        this.ivCheck = ivCheck;
        this.llGameName = llGameName;
        this.tvTitle = tvTitle;
        this.tvTitleVersionSuffix = tvTitleVersionSuffix;
    }

    @NonNull
    public static ItemMygameReservedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the row itself, not the parent.
        View root = inflater.inflate(R.layout.item_mygame_reserved, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMygameReservedBinding bind(@NonNull View rootView) {

        int id;
        // Lookups run in declaration order and each is tried only if the previous one succeeded,
        // so id names the first missing view when control reaches the throw.
        missingId:
        {
            id = R.id.btn_circle_download;
            // findChildViewById searches below rootView; the cast throws ClassCastException if the
            // layout uses a different view class for that id.
            CircleProgressView btnCircleDownload = (CircleProgressView) ViewBindings.findChildViewById(rootView, id);
            if (btnCircleDownload != null) {
                id = R.id.btn_download;
                ProgressView btnDownload = (ProgressView) ViewBindings.findChildViewById(rootView, id);
                if (btnDownload != null) {
                    id = R.id.btn_gray_download;
                    TextView btnGrayDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (btnGrayDownload != null) {
                        id = R.id.cl_game_info;
                        ConstraintLayout clGameInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (clGameInfo != null) {
                            id = R.id.container_download;
                            LinearLayout containerDownload = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (containerDownload != null) {
                                id = R.id.game_icon_view;
                                GameIconView gameIconView = (GameIconView) ViewBindings.findChildViewById(rootView, id);
                                if (gameIconView != null) {
                                    id = R.id.iv_check;
                                    ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivCheck != null) {
                                        id = R.id.ll_game_name;
                                        ShrinkWrapLinearLayout llGameName = (ShrinkWrapLinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (llGameName != null) {
                                            id = R.id.tv_title;
                                            CustomPainSizeTextView tvTitle = (CustomPainSizeTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvTitle != null) {
                                                id = R.id.tv_title_version_suffix;
                                                TextView tvTitleVersionSuffix = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvTitleVersionSuffix != null) {
                                                    // The root is cast to ConstraintLayout, so a root of
                                                    // any other type fails here with ClassCastException
                                                    // even after every child was found.
                                                    return new ItemMygameReservedBinding((ConstraintLayout) rootView, btnCircleDownload, btnDownload,
                                                            btnGrayDownload, clGameInfo, containerDownload, gameIconView, ivCheck,
                                                            llGameName, tvTitle, tvTitleVersionSuffix);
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
            // Reached only when a lookup returned null; leaving the label leads straight to the
            // error path.
            break missingId;
        }
        // getResourceName turns the int id into its full resource name for the message, for
        // example one ending in tv_title when that view is absent.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that bind received.
        return root;
    }
}
