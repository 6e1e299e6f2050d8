/*
 * Binds a TradeSellout listing into a shelf row: price, server area, title, expiry notice, game
 * name, version tag and an included game-icon layout. Status-dependent styling is handed to
 * SellOutAdapter.SellOutStatusBinder. setViewModel marks bit 0x2 and invalidateAll marks 0x4.
 * executeBindings snapshots and clears the flags, derives every string and visibility from the
 * model and writes the views when either bit is set. It passes a dimension to the icon's
 * setAspectRatio only on a 0x4 pass, then rebinds the included icon layout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

import app.model2.GameIcon;
import app.model2.TradeSellout;
import app.mytrade.sellout.SellOutAdapter;

public class ShelfItemBinding extends GameDetailBinding4 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // 14 slots: the piece_game_icon layout is included inside the RelativeLayout in slot 5
        // with its binding in slot 12, and the vp_header view is found by id into slot 13.
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES.setIncludes(5, new String[]{"piece_game_icon"}, new int[]{12}, new int[]{R.layout.piece_game_icon});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.vp_header, 13);
    }

    private final RelativeLayout rootLayout;
    private final TextView tvStatus;
    private final TextView tvTags;
    private final TextView tvArea;
    /**
     * Bit 0x2 comes from setViewModel and 0x4 from invalidateAll. Higher bits are set only on the
     * local copy inside executeBindings, to record which branch of a condition was taken.
     */
    private long mDirtyFlags = -1L;

    public ShelfItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }

    /**
     * Passes ten slots up to the superclass, including the included icon binding from slot 12. The
     * four views kept here (root, status, tags, area) are cast and stored after super returns.
     */
    private ShelfItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[10]
                , (RelativeLayout) bindings[5]
                , (PieceGameIconBinding) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[13]
        );
        this.gameIcon.setTag(null);
        this.container.setTag(null);
        // Registers the included icon binding with this binding as its container.
        setContainedBinding(this.includedPiece);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvStatus = (TextView) bindings[1];
        this.tvStatus.setTag(null);
        this.tvTags = (TextView) bindings[7];
        this.tvTags.setTag(null);
        this.tvArea = (TextView) bindings[8];
        this.tvArea.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.tagText.setTag(null);
        this.infoText.setTag(null);
        this.descText.setTag(null);
        // Tag the root with this binding and schedule the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the listing, marks bit 0x2 under the lock and requests a rebind; the views change on
     * the next executeBindings pass, not here.
     */
    @Override
    public void setViewModel(TradeSellout ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setViewModel arriving mid-pass sets a fresh bit
        // and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TradeSellout viewModel = this.viewModel;
        long viewModelFlags = dirtyFlags & 0x6L;
        String viewModelStatus;
        int viewModelExpireDay;
        String viewModelPriceString;
        String viewModelServerNameSubtitleClothing;
        boolean viewModelExpireDayEq1;
        String viewModelGameCornerMark;
        String viewModelGameOriginalIcon;
        String viewModelGameSubtitle;
        String viewModelGameVersionSuffix;
        boolean viewModelStatusEqualsSale;
        int viewModelGameVersionSuffixVisibility;
        String viewModelGameShowName;
        String viewModelTitle;

        // Everything derived from the model is computed only when 0x2 or 0x4 is set; a null model
        // yields null strings, price 0, expireDay 0 and a null status.
        if (viewModelFlags != 0) {
            int viewModelPrice;
            String viewModelServerName;
            GameIcon viewModelGame;

            if (viewModel != null) {
                viewModelPrice = viewModel.getPrice();
                viewModelServerName = viewModel.getServerName();
                viewModelTitle = viewModel.getTitle();
                viewModelExpireDay = viewModel.getExpireDay();
                viewModelGame = viewModel.getGame();
                viewModelStatus = viewModel.getStatus();
            } else {
                viewModelStatus = null;
                viewModelGame = null;
                viewModelServerName = null;
                viewModelTitle = null;
                viewModelExpireDay = 0;
                viewModelPrice = 0;
            }

            // Example: price 25 becomes "25" followed by the price_unit string; the area text is
            // the area prefix string followed by the server name.
            viewModelPriceString = (new StringBuilder()).append(String.valueOf(viewModelPrice)).append(gameIcon.getResources().getString(R.string.price_unit)).toString();
            viewModelServerNameSubtitleClothing = (new StringBuilder()).append(tvArea.getResources().getString(R.string.dialog_recover_account_area_clothing)).append(viewModelServerName).toString();

            // Bit 0x10 marks expireDay equal to 1 and bit 0x8 any other value; only 0x8 causes the
            // "N days" string to be built further down.
            viewModelExpireDayEq1 = viewModelExpireDay == 1;

            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelExpireDayEq1) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            if (viewModelGame != null) {
                viewModelGameCornerMark = viewModelGame.getCornerMark();
                viewModelGameOriginalIcon = viewModelGame.getOriginalIcon();
                viewModelGameSubtitle = viewModelGame.getIcon();
                viewModelGameVersionSuffix = viewModelGame.getVersionSuffix();
                viewModelGameShowName = viewModelGame.getShowName();
            } else {
                viewModelGameShowName = null;
                viewModelGameCornerMark = null;
                viewModelGameOriginalIcon = null;
                viewModelGameSubtitle = null;
                viewModelGameVersionSuffix = null;
            }
            // Status is compared with "sale", and null counts as not-sale. Not-sale sets bit 0x80,
            // which is what allows the "pause" check further down.
            if (viewModelStatus != null) {
                viewModelStatusEqualsSale = viewModelStatus.equals("sale");
            } else {
                viewModelStatusEqualsSale = false;
            }

            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelStatusEqualsSale) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // A missing or empty version suffix hides the tags view with GONE; any non-empty
            // suffix shows it.
            boolean viewModelGameVersionSuffixLengthGt0 = (viewModelGameVersionSuffix != null ? viewModelGameVersionSuffix.length() : 0) > 0;

            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelGameVersionSuffixLengthGt0) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            viewModelGameVersionSuffixVisibility = viewModelGameVersionSuffixLengthGt0 ? View.VISIBLE : View.GONE;
        } else {
            viewModelStatus = null;
            viewModelServerNameSubtitleClothing = null;
            viewModelGameShowName = null;
            viewModelGameCornerMark = null;
            viewModelGameOriginalIcon = null;
            viewModelPriceString = null;
            viewModelGameSubtitle = null;
            viewModelTitle = null;
            viewModelGameVersionSuffix = null;
            viewModelExpireDayEq1 = false;
            viewModelExpireDay = 0;
            viewModelStatusEqualsSale = false;
            viewModelGameVersionSuffixVisibility = 0;
        }

        String viewModelExpireDayString;
        // Example: expireDay 5 sets 0x8, giving "5" followed by the days_auto_off_shelf text;
        // expireDay 1 skips this and the tomorrow string is used instead.
        if ((dirtyFlags & 0x8L) != 0) {
            viewModelExpireDayString = (new StringBuilder()).append(String.valueOf(viewModelExpireDay)).append(titleText.getResources().getString(R.string.days_auto_off_shelf)).toString();
        } else {
            viewModelExpireDayString = null;
        }

        boolean viewModelStatusEqualsPause;
        // Reached only when status is not "sale"; a null status stays false.
        if ((dirtyFlags & 0x80L) != 0 && viewModelStatus != null) {
            viewModelStatusEqualsPause = viewModelStatus.equals("pause");
        } else {
            viewModelStatusEqualsPause = false;
        }

        // Worked cases: status "sale" shows the expiry text through the override below and "pause"
        // through the check above. Any other status, or a null model, sets it GONE while its text
        // is still assigned.
        long expireFlags = dirtyFlags & 0x6L;
        String viewModelExpireText;
        int viewModelExpireTextVisibility;
        if (expireFlags != 0) {
            viewModelExpireText = viewModelExpireDayEq1 ? titleText.getResources().getString(R.string.tomorrow_auto_off_shelf) : viewModelExpireDayString;

            // the expiry text is shown while the item is on sale or paused
            if (viewModelStatusEqualsSale) {
                viewModelStatusEqualsPause = true;
            }

            if (expireFlags != 0) {
                if (viewModelStatusEqualsPause) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            viewModelExpireTextVisibility = viewModelStatusEqualsPause ? View.VISIBLE : View.GONE;
        } else {
            viewModelExpireText = null;
            viewModelExpireTextVisibility = 0;
        }

        // All model-driven views are written together whenever the model bit or the invalidate-all
        // bit is set. A null model therefore pushes null strings and the default visibilities
        // computed above into them.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameIcon, viewModelPriceString);
            this.includedPiece.setImageUrl(viewModelGameCornerMark);
            this.includedPiece.setTitle(viewModelGameSubtitle);
            this.includedPiece.setSubtitle(viewModelGameOriginalIcon);
            // Status-specific label text and the styling of the price, pause/resume and
            // modify-price views go to static SellOutStatusBinder helpers. Each receives the raw
            // status string, which is null when the model or its status is null.
            SellOutAdapter.SellOutStatusBinder.applyStatusLabel(tvStatus, viewModelStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvTags, viewModelGameVersionSuffix);
            tvTags.setVisibility(viewModelGameVersionSuffixVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvArea, viewModelServerNameSubtitleClothing);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, viewModelExpireText);
            titleText.setVisibility(viewModelExpireTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, viewModelTitle);
            SellOutAdapter.SellOutStatusBinder.applyStatusStyle(this.priceText,
                    viewModelStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tagText, viewModelGameShowName);
            SellOutAdapter.SellOutStatusBinder.applyPauseResumeStyle(this.infoText,
                    viewModelStatus);
            SellOutAdapter.SellOutStatusBinder.applyModifyPriceVisibility(this.descText,
                    viewModelStatus);
        }
        // Bit 0x4 is set only by invalidateAll, so this dimension is applied on the first pass and
        // after each full invalidation, not after setViewModel.
        if ((dirtyFlags & 0x4L) != 0) {
            this.includedPiece.setAspectRatio(getRoot().getResources().getDimension(R.dimen.game_icon_radius_9));
        }
        // The included icon binding runs after its setters above, so it picks up the new image URL
        // and texts in this same pass.
        ViewDataBinding.executeBindingsOn(includedPiece);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedPiece.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x4, which falls inside the 0x6 mask and so recomputes every
        // model-driven view. It also invalidates the included binding.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        includedPiece.invalidateAll();
        requestRebind();
    }

}
