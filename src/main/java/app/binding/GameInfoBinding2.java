/*
 * Holds direct references to the views of the game information screen, resolved once from
 * fragment_game_info so callers need no lookups of their own. inflate builds the view tree and
 * hands it to bind. bind looks up twenty child views by id in a fixed order and builds an instance
 * only when each one was found. The first id that cannot be found is named in a
 * NullPointerException, so a layout that drops or renames a view fails as soon as the binding is
 * made, not at first use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.ObservableScrollView;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.gh.zqzs.view.game.gamedetail.GameDownloadButton;
import com.gh.zqzs.view.game.gamedetail.detail.GameArticlesView;
import com.gh.zqzs.view.game.gamedetail.detail.GameBasicInfoView;
import com.gh.zqzs.view.game.gamedetail.detail.GameExclusiveWelfareView;
import com.gh.zqzs.view.game.gamedetail.detail.GameIntroductionView;
import com.gh.zqzs.view.game.gamedetail.detail.GameLaunchTimeView;
import com.gh.zqzs.view.game.gamedetail.detail.GamePeripheralView;

public final class GameInfoBinding2 {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot; bind casts the bound
     * view to RelativeLayout.
     */
    private final RelativeLayout rootView;

    /**
     * The public fields are final and set only by the constructor, so each one holds the view bind
     * found for the life of this object.
     */
    public final ConstraintLayout disabledContainer;

    public final ImageView disabledIv;

    public final TextView disabledTv;

    public final GameDownloadButton downloadButton;

    public final GameArticlesView gameArticlesView;

    public final GameBasicInfoView gameBasicInfoView;

    public final GameExclusiveWelfareView gameExclusiveWelfareView;

    public final GameIntroductionView gameIntroductionView;

    public final GameLaunchTimeView gameLaunchTimeView;

    public final GamePeripheralView gamePeripheralView;

    public final ImageView ivBack;

    public final ImageView ivCollect;

    public final LinearLayout llBottomBtns;

    public final LinearLayout llCollect;

    public final LinearLayout llGameContentContainer;

    public final ObservableScrollView svGameContentContainer;

    public final LinearLayout toolbar;

    public final SuperTextView toolbarSubTitle;

    public final SuperTextView toolbarTitle;

    public final TextView tvCollect;

    /**
     * Private, so that instances come only from bind, which passes a non-null value for every
     * parameter.
     */
    private GameInfoBinding2(RelativeLayout rootView, ConstraintLayout disabledContainer,
            ImageView disabledIv, TextView disabledTv, GameDownloadButton downloadButton,
            GameArticlesView gameArticlesView, GameBasicInfoView gameBasicInfoView,
            GameExclusiveWelfareView gameExclusiveWelfareView, GameIntroductionView gameIntroductionView,
            GameLaunchTimeView gameLaunchTimeView, GamePeripheralView gamePeripheralView,
            ImageView ivBack, ImageView ivCollect, LinearLayout llBottomBtns, LinearLayout llCollect,
            LinearLayout llGameContentContainer, ObservableScrollView svGameContentContainer,
            LinearLayout toolbar, SuperTextView toolbarSubTitle, SuperTextView toolbarTitle,
            TextView tvCollect) {
        this.rootView = rootView;
        this.disabledContainer = disabledContainer;
        this.disabledIv = disabledIv;
        this.disabledTv = disabledTv;
        this.downloadButton = downloadButton;
        this.gameArticlesView = gameArticlesView;
        this.gameBasicInfoView = gameBasicInfoView;
        this.gameExclusiveWelfareView = gameExclusiveWelfareView;
        this.gameIntroductionView = gameIntroductionView;
        this.gameLaunchTimeView = gameLaunchTimeView;
        this.gamePeripheralView = gamePeripheralView;
        this.ivBack = ivBack;
        this.ivCollect = ivCollect;
        this.llBottomBtns = llBottomBtns;
        this.llCollect = llCollect;
        this.llGameContentContainer = llGameContentContainer;
        this.svGameContentContainer = svGameContentContainer;
        this.toolbar = toolbar;
        this.toolbarSubTitle = toolbarSubTitle;
        this.toolbarTitle = toolbarTitle;
        this.tvCollect = tvCollect;
    }

    /**
     * Returns the same view that was passed to bind, typed as the layout's root class.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static GameInfoBinding2 inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so parent only supplies layout
        // parameters; the explicit addView below does the attaching.
        final View view = inflater.inflate(R.layout.fragment_game_info, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        // Binding runs after any attach, so a missing view throws after the tree has already been
        // added to parent.
        return bind(view);
    }

    /**
     * Expects the root of fragment_game_info; throws NullPointerException if any required child id
     * is absent and ClassCastException if the root is not a RelativeLayout.
     */
    public static GameInfoBinding2 bind(final View view) {
        // Keeps the id being looked up so the throw after the block can name the one that was
        // missing.
        int id;
        // Any failed lookup breaks out of this labeled block, which skips the constructor and
        // falls through to the throw.
        missingId: {
            // Each id is stored before its lookup, so when a lookup returns null, id still holds
            // the id that failed.
            id = R.id.disabled_container;
            // findChildViewById searches the descendants of view, not view itself, and returns
            // null when nothing matches.
            final ConstraintLayout disabledContainer = ViewBindings.findChildViewById(view, R.id.disabled_container);
            if (disabledContainer == null) {
                break missingId;
            }
            id = R.id.disabled_iv;
            final ImageView disabledIv = ViewBindings.findChildViewById(view, R.id.disabled_iv);
            if (disabledIv == null) {
                break missingId;
            }
            id = R.id.disabled_tv;
            final TextView disabledTv = ViewBindings.findChildViewById(view, R.id.disabled_tv);
            if (disabledTv == null) {
                break missingId;
            }
            // Lookups continue in field order; if several views are missing, only the first one in
            // this order is reported.
            id = R.id.download_button;
            final GameDownloadButton downloadButton = ViewBindings.findChildViewById(view, R.id.download_button);
            if (downloadButton == null) {
                break missingId;
            }
            id = R.id.game_articles_view;
            final GameArticlesView gameArticlesView = ViewBindings.findChildViewById(view, R.id.game_articles_view);
            if (gameArticlesView == null) {
                break missingId;
            }
            id = R.id.game_basic_info_view;
            final GameBasicInfoView gameBasicInfoView = ViewBindings.findChildViewById(view, R.id.game_basic_info_view);
            if (gameBasicInfoView == null) {
                break missingId;
            }
            id = R.id.game_exclusive_welfare_view;
            final GameExclusiveWelfareView gameExclusiveWelfareView = ViewBindings.findChildViewById(view, R.id.game_exclusive_welfare_view);
            if (gameExclusiveWelfareView == null) {
                break missingId;
            }
            id = R.id.game_introduction_view;
            final GameIntroductionView gameIntroductionView = ViewBindings.findChildViewById(view, R.id.game_introduction_view);
            if (gameIntroductionView == null) {
                break missingId;
            }
            id = R.id.game_launch_time_view;
            final GameLaunchTimeView gameLaunchTimeView = ViewBindings.findChildViewById(view, R.id.game_launch_time_view);
            if (gameLaunchTimeView == null) {
                break missingId;
            }
            // Each custom section view is required here, so a layout variant without it cannot use
            // this binding.
            id = R.id.game_peripheral_view;
            final GamePeripheralView gamePeripheralView = ViewBindings.findChildViewById(view, R.id.game_peripheral_view);
            if (gamePeripheralView == null) {
                break missingId;
            }
            id = R.id.iv_back;
            final ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_collect;
            final ImageView ivCollect = ViewBindings.findChildViewById(view, R.id.iv_collect);
            if (ivCollect == null) {
                break missingId;
            }
            id = R.id.ll_bottom_btns;
            final LinearLayout llBottomBtns = ViewBindings.findChildViewById(view, R.id.ll_bottom_btns);
            if (llBottomBtns == null) {
                break missingId;
            }
            id = R.id.ll_collect;
            final LinearLayout llCollect = ViewBindings.findChildViewById(view, R.id.ll_collect);
            if (llCollect == null) {
                break missingId;
            }
            id = R.id.ll_game_content_container;
            final LinearLayout llGameContentContainer = ViewBindings.findChildViewById(view, R.id.ll_game_content_container);
            if (llGameContentContainer == null) {
                break missingId;
            }
            id = R.id.sv_game_content_container;
            final ObservableScrollView svGameContentContainer = ViewBindings.findChildViewById(view, R.id.sv_game_content_container);
            if (svGameContentContainer == null) {
                break missingId;
            }
            id = R.id.toolbar;
            final LinearLayout toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.toolbar_sub_title;
            final SuperTextView toolbarSubTitle = ViewBindings.findChildViewById(view, R.id.toolbar_sub_title);
            if (toolbarSubTitle == null) {
                break missingId;
            }
            id = R.id.toolbar_title;
            final SuperTextView toolbarTitle = ViewBindings.findChildViewById(view, R.id.toolbar_title);
            if (toolbarTitle == null) {
                break missingId;
            }
            id = R.id.tv_collect;
            final TextView tvCollect = ViewBindings.findChildViewById(view, R.id.tv_collect);
            // The last check is inverted: a hit returns the new binding, and a miss leaves the
            // block with id still set to tv_collect.
            if (tvCollect != null) {
                // The root is cast only here, so a root of another type throws ClassCastException
                // after every child was found.
                return new GameInfoBinding2(
                        (RelativeLayout) view,
                        disabledContainer,
                        disabledIv,
                        disabledTv,
                        downloadButton,
                        gameArticlesView,
                        gameBasicInfoView,
                        gameExclusiveWelfareView,
                        gameIntroductionView,
                        gameLaunchTimeView,
                        gamePeripheralView,
                        ivBack,
                        ivCollect,
                        llBottomBtns,
                        llCollect,
                        llGameContentContainer,
                        svGameContentContainer,
                        toolbar,
                        toolbarSubTitle,
                        toolbarTitle,
                        tvCollect);
            }
        }
        // Reached only through a break; getResourceName turns the id into a full name, so a
        // missing back icon gives "Missing required view with ID: " followed by the package name
        // and ":id/iv_back".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
