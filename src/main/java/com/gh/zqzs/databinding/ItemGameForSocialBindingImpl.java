/*
 * Binds a Game to a social-list row: setGame stores the game, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings later copies the name, brief and icon into the title, brief and icon
 * views. The constructor resolves eight views through mapBindings and passes most of them to the
 * base class. It then clears their lookup tags and calls invalidateAll, so the first pass runs
 * even before any game is set. The setters and executeBindings share mDirtyFlags and read or write
 * it only under the object's lock.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

public class ItemGameForSocialBindingImpl extends ItemGameForSocialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views located by resource ID rather than by binding tag go into these slots of the
        // eight-entry bindings array; slots 0 to 3 hold the tagged views that receive values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_download, 4);
        sViewsWithIds.put(R.id.btn_download, 5);
        sViewsWithIds.put(R.id.btn_gray_download, 6);
        sViewsWithIds.put(R.id.btn_circle_download, 7);
    }
    // views
    @NonNull
    private final com.gh.zqzs.common.widget.CustomPainSizeTextView mboundView3;

    public ItemGameForSocialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering slots 0 to 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemGameForSocialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gh.zqzs.common.widget.CircleProgressView) bindings[7]
            , (com.gh.zqzs.common.widget.ProgressView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[2]
            );
        // Clearing the tags that mapBindings used to locate each view leaves those tags free for
        // other code.
        this.rlRootView.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView3 = (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvGameName.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit the flag mapping reserves for a full invalidation;
                // executeBindings tests the mask 0x3, so this bit alone triggers a complete
                // rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the same ID that setGame reports to notifyPropertyChanged; any other ID returns
        // false to tell the caller this layout has no such variable.
        if (11 == variableId) {
            setGame((com.gh.zqzs.data.Game) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGame(@Nullable com.gh.zqzs.data.Game Game) {
        this.game = Game;
        synchronized(this) {
            // Setting bit 0x1 under the lock keeps it from being lost if executeBindings is
            // clearing the flags at the same moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the base constructor gets a count of 0, so no
        // field change ever asks for a rebind.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setGame that arrives mid-pass sets
        // 0x1 again and is picked up by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameIcon = null;
        com.gh.zqzs.data.Game game = this.game;
        java.lang.String gameName = null;
        java.lang.String gameBrief = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null game all three strings stay null, so the views are bound with null
                // rather than skipped.
                if (game != null) {
                    // read game.name
                    gameName = game.getName();
                    // read game.brief
                    gameBrief = game.getBrief();
                    // read game.icon
                    gameIcon = game.getIcon();
                }
        }
        // Example: after setGame the flags are 0x1, and 0x1 & 0x3 is nonzero, so all three views
        // are rewritten together; there are no per-field flags.
        if ((dirtyFlags & 0x3L) != 0) {

            com.gh.zqzs.common.util.BindingUtils.bindRoundCornerImage8Dp(this.ivIcon, gameIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, gameBrief);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, gameName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): game
        flag 1 (0x2L): null
    flag mapping end*/
}
