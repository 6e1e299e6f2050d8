/*
 * Data binding for a small game entry that nests an item_game_small binding inside its
 * RelativeLayout and shows an icon beside it. setPresenter stores a ChoiceCategory.Data and raises
 * dirty bit 0x2. invalidateAll raises bit 0x4 and also invalidates the nested binding.
 * executeBindings hands the presenter's game to the nested binding and loads the presenter's icon,
 * then always runs the nested binding's own pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;
import com.google.android.material.imageview.ShapeableImageView;

import app.model2.ChoiceCategory;
import app.model2.Game;

public class GameSmallBinding extends ItemGameSmallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits inside slot 1, the RelativeLayout, and its binding is stored in slot 3
        // of the four-slot array.
        sIncludes.setIncludes(
            1,
            new String[] {"item_game_small"},
            new int[] {3},
            new int[] {R.layout.item_game_small});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout flRoot;
    @NonNull
    private final RelativeLayout rlContainer;

    public GameSmallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GameSmallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes itemGameSmall and slot 2 ivIcon; the root FrameLayout and the container
        // in slots 0 and 1 are kept here as private fields.
        super(bindingComponent, root, 1
            , (GameItemBinding5) bindings[3]
            , (ShapeableImageView) bindings[2]
            );
        // Registers the nested binding as contained in this one so the two are bound together.
        setContainedBinding(this.itemGameSmall);
        this.ivIcon.setTag(null);
        this.flRoot = (FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.rlContainer = (RelativeLayout) bindings[1];
        this.rlContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the nested binding too means a full rebind refreshes both layouts.
        itemGameSmall.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here as well.
        if (itemGameSmall.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable ChoiceCategory.Data Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String presenterIcon = null;
        Game presenterGame = null;
        ChoiceCategory.Data presenter = mPresenter;

        // Mask 0x6 covers the presenter bit 0x2 and the full-rebind bit 0x4; a null presenter
        // leaves the game and icon null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (presenter != null) {
                    // read presenter.game
                    presenterGame = presenter.getGame();
                    // read presenter.icon
                    presenterIcon = presenter.getIcon();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.itemGameSmall.setItem(presenterGame);
            BindingAdapters.loadRawImage(this.ivIcon, presenterIcon);
        }
        // This runs outside the mask check, so the nested binding is flushed on every pass, after
        // setItem has given it the new game.
        ViewDataBinding.executeBindingsOn(itemGameSmall);
    }
}
