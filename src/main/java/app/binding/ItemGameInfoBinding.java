/*
 * Binds a WallEntity and the Game it holds into a card with an included icon layout. setViewModel
 * marks bit 0x2. executeBindings reads the entity's content, nickname, like count and icon, then
 * the Game's icon fields, tag lists, score, version suffix and show name, and writes them all in
 * one block. The version suffix also decides whether the tip text is visible. Bit 0x4 from
 * invalidateAll adds the icon radius, and the included binding is invalidated, executed and
 * checked together with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.Game;
import app.model2.Tag;
import app.model2.WallEntity;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.ExpendTextView;

import java.util.List;

public class ItemGameInfoBinding extends BaseGameCardBinding {

    /**
     * There are eleven slots. Slot 1, the content container, holds the piece_game_icon include at
     * slot 10.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"piece_game_icon"}, new int[]{10}, new int[]{R.layout.piece_game_icon});
        // No views are looked up by id alone; every slot is found through binding tags.
        sViewsWithIds = null;
    }

    private final RelativeLayout layoutRoot;
    private final TextView nameText;
    private final TextView ratingText;
    private final TextView tipText;
    /**
     * Bit 0x2 is the view model and 0x4 is a full invalidation. 0x8 and 0x10 record whether the
     * suffix was empty.
     */
    private long mDirtyFlags = -1L;

    public ItemGameInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(WallEntity viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock, so a setter that runs during this pass
            // marks its bit for the next one.
            mDirtyFlags = 0;
        }
        WallEntity viewModel = this.mViewModel;
        String viewModelGameSubTitle = null;
        List<Tag> viewModelGameGetTagsWelfare = null;
        String viewModelGameIconSubtitle = null;
        String viewModelGameNameColor = null;
        String name = null;
        String title = null;
        String viewModelGameIconUrl = null;
        String viewModelGameName = null;
        String viewModelGameIconUrl_r2 = null;
        List<Tag> viewModelGame = null;
        List<Tag> viewModelGameExtraTags = null;
        String viewModelGamePrice = null;
        int tipTextVISIBLETipTextGONE = 0;
        boolean tipTextVISIBLETipTextGONE_color = false;
        String tipTextCntColor = null;
        Game game = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // Stays 0 when the view model is null, so titleView then shows "0".
            int viewModelCount = 0;
            if (viewModel != null) {
                // read viewModel.getContent()
                name = viewModel.getContent();
                // read viewModel.getGame()
                game = viewModel.getGame();
                // read viewModel.getLikeCount()
                viewModelCount = viewModel.getLikeCount();
                // read viewModel.getNickname()
                title = viewModel.getNickname();
                // read viewModel.getIcon()
                viewModelGameIconUrl = viewModel.getIcon();
            }
            // A null view model or a null Game leaves all game values null, and each view below
            // still receives them.
            if (game != null) {
                // read viewModel.getGame().getStyleTags()
                viewModelGameExtraTags = game.getStyleTags();
                // read viewModel.getGame().getIcon()
                viewModelGameName = game.getIcon();
                // read viewModel.getGame().getCornerMark()
                viewModelGameIconUrl_r2 = game.getCornerMark();
                // read viewModel.getGame().getOfficialScore()
                viewModelGamePrice = game.getOfficialScore();
                // read viewModel.getGame().getVersionSuffix()
                viewModelGameSubTitle = game.getVersionSuffix();
                // read viewModel.getGame().getWelfareTags()
                viewModelGameGetTagsWelfare = game.getWelfareTags();
                // read viewModel.getGame().getShowName()
                viewModelGameNameColor = game.getShowName();
                // read viewModel.getGame().getOriginalIcon()
                viewModelGameIconSubtitle = game.getOriginalIcon();
                // read viewModel.getGame().getPlayTags()
                viewModelGame = game.getPlayTags();
            }
            // Converts the int count to text: for example, 12 likes becomes "12".
            tipTextCntColor = String.valueOf(viewModelCount);
            // The version suffix view is hidden only for an empty suffix. A null suffix keeps it
            // VISIBLE while its text is set to null.
            if (viewModelGameSubTitle != null) {
                // read viewModel.getGame().getVersionSuffix().isEmpty()
                tipTextVISIBLETipTextGONE_color = viewModelGameSubTitle.isEmpty();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(tipTextVISIBLETipTextGONE_color) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // For example, a suffix of "" gives GONE, and "v1.2" gives VISIBLE.
            tipTextVISIBLETipTextGONE = tipTextVISIBLETipTextGONE_color ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The like count goes into titleView, and the poster's nickname goes into ratingText.
            TextViewBindingAdapter.setText(this.titleView, tipTextCntColor);
            // The included icon binding gets the game's corner mark, icon and original icon, while
            // iconView loads the WallEntity's own icon.
            this.actionView.setImageUrl(viewModelGameIconUrl_r2);
            this.actionView.setTitle(viewModelGameName);
            this.actionView.setSubtitle(viewModelGameIconSubtitle);
            BindingAdapters.loadImage(this.iconView, viewModelGameIconUrl);
            TextViewBindingAdapter.setText(this.tipText, viewModelGameSubTitle);
            this.tipText.setVisibility(tipTextVISIBLETipTextGONE);
            // The theme, play and style tag lists are combined into the single nameText view.
            BindingAdapters.setTagsText(this.nameText, viewModelGameGetTagsWelfare, viewModelGame, viewModelGameExtraTags);
            TextViewBindingAdapter.setText(this.ratingText, title);
            // The content goes to descriptionView, and the game's show name goes to footerView.
            TextViewBindingAdapter.setText(this.descriptionView, name);
            TextViewBindingAdapter.setText(this.footerView, viewModelGameNameColor);
            // Sets visibility before the text. Both read the same official score, so the order does
            // not change the result.
            BindingAdapters.setVisibleIfNotEmpty(this.priceView, viewModelGamePrice);
            TextViewBindingAdapter.setText(this.priceView, viewModelGamePrice);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on invalidation. The radius is the game_icon_radius_12 dimension, read in
            // pixels.
            this.actionView.setAspectRatio(getRoot().getResources().getDimension(R.dimen.game_icon_radius_12));
        }
        // Runs the included binding on every pass, so the icon values set above reach its views in
        // this same pass.
        ViewDataBinding.executeBindingsOn(this.actionView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the included binding has unapplied changes.
        if (this.actionView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding too, so both rebind fully together.
        this.actionView.invalidateAll();
        requestRebind();
    }

    private ItemGameInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands slots 9, 1, 10, 7, 6, 2 and 4 to the parent constructor in its order. Slots 0, 3,
        // 5 and 8 are kept here.
        super(bindingComponent, root, 1,
                (TextView) bindings[9]
                , (LinearLayout) bindings[1]
                , (PieceGameIconBinding) bindings[10]
                , (ImageView) bindings[7]
                , (ExpendTextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[4]);
        this.titleView.setTag(null);
        this.contentContainer.setTag(null);
        // Registers the included binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.actionView);
        this.iconView.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tipText = (TextView) bindings[3];
        this.tipText.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.ratingText = (TextView) bindings[8];
        this.ratingText.setTag(null);
        this.descriptionView.setTag(null);
        this.footerView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4, so the first pass binds every view and the icon radius.
        invalidateAll();
    }
}
