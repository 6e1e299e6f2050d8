/*
 * Fills one game entry in the account-recovery tips list from a GameIcon: a title, a
 * version-suffix text, and an included piece_game_icon binding for the icon. setGameInfo raises
 * bit 2 and schedules a rebind. executeBindings writes the model fields when bit 2 or bit 4 is
 * set, applies the icon radius only when bit 4 is set, and then always runs the included binding.
 * invalidateAll and hasPendingBindings pass through to the included binding as well, so the parent
 * and child are refreshed together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model2.GameIcon;
import com.beieryouxi.zqyxh.R;

public class GameInfoBinding extends AccountRecoverTipsGameBinding {
    /**
     * There are four slots in total. The layout at index 0 includes piece_game_icon, and that
     * binding is placed in slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseViews = null;
    private final LinearLayout contentLayout;
    /**
     * Bit 2 means the model changed and bit 4 means a full invalidation. The mask 6 tests both.
     */
    private long dirtyFlags;
    private final TextView titleView;

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts = layouts;
        layouts.setIncludes(0, new String[]{"piece_game_icon"}, new int[]{3}, new int[]{R.layout.piece_game_icon});
    }

    public GameInfoBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, sparseViews));
    }

    @Override // app.binding.AccountRecoverTipsGameBinding
    public void setGameInfo(GameIcon gameInfo) {
        this.gameInfo = gameInfo;
        synchronized (this) {
            // Only bit 2 is raised, so the next pass rewrites the text and icon fields but skips
            // the radius step guarded by bit 4.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        boolean tipsEmpty;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GameIcon gameIcon = this.gameInfo;
        int tipsVisibility = 0;
        String cornerMark = null;
        String originalIcon = null;
        String icon = null;
        String versionSuffix = null;
        String showName = null;
        if ((dirtyFlags & 6) != 0) {
            if (gameIcon != null) {
                showName = gameIcon.getShowName();
                originalIcon = gameIcon.getOriginalIcon();
                cornerMark = gameIcon.getCornerMark();
                icon = gameIcon.getIcon();
                versionSuffix = gameIcon.getVersionSuffix();
            }
            // Only an empty suffix hides the tips text. A null suffix, from either a null model or
            // a null field, leaves it visible with null text. So an empty suffix gives GONE, and
            // null or "v2" gives VISIBLE.
            if (versionSuffix != null) {
                tipsEmpty = versionSuffix.isEmpty();
            } else {
                tipsEmpty = false;
            }
            if ((dirtyFlags & 6) != 0) {
                if (tipsEmpty) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (tipsEmpty) {
                // The default 0 is View.VISIBLE.
                tipsVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 6) != 0) {
            this.recoverTips.setCornerMark(cornerMark);
            this.recoverTips.setIcon(icon);
            this.recoverTips.setOriginalIcon(originalIcon);
            TextViewBindingAdapter.setText(this.titleView, showName);
            TextViewBindingAdapter.setText(this.tipsText, versionSuffix);
            this.tipsText.setVisibility(tipsVisibility);
        }
        if ((dirtyFlags & 4) != 0) {
            // The radius depends only on resources, not on the model. It is therefore set only
            // during a full invalidation, not on every setGameInfo call.
            this.recoverTips.setIconRadius(getRoot().getResources().getDimension(R.dimen.game_icon_radius));
        }
        // Runs unconditionally so that the icon, corner mark and radius just pushed into the
        // included binding take effect in this same pass, instead of waiting for that binding's
        // own rebind.
        ViewDataBinding.executeBindingsOn(this.recoverTips);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding or the included icon binding has dirty state. The lock
        // is released before the child is queried.
        return this.recoverTips.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Invalidating the child too means a full refresh also redraws the included icon, not only
        // this binding's own views.
        this.recoverTips.invalidateAll();
        requestRebind();
    }

    private GameInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount is 1 here, unlike the bindings with no included layout, which pass 0.
        // Slot 3 holds the included binding and slot 2 holds a TextView.
        super(bindingComponent, view, 1, (PieceGameIconBinding) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        // Registers the included binding as a child of this one, so it is handled together with
        // this binding.
        setContainedBinding(this.recoverTips);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.contentLayout = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.titleView = textView;
        textView.setTag(null);
        this.tipsText.setTag(null);
        setRootTag(view);
        // Sets the flags to 4. The first executeBindings pass therefore applies the radius and,
        // through the mask 6, every model field as well.
        invalidateAll();
    }
}
