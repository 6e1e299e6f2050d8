/*
 * Fills a game-details block from a Game: the APK version, size and creation time, the minimum
 * system, the source, and the names of up to four function tags. setGame stores the game, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then reads everything from the game at once
 * and pushes it into the views, toggling each one through BindingUtils.bindVisibleIfExist. The
 * creation time goes through the GameDetailBindingAdapter that the binding component must supply.
 * The constructor pulls twenty slots from mapBindings, clears their tags and calls invalidateAll,
 * so the first pass always runs.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment;

public class ItemGameInfoBindingImpl extends ItemGameInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only container1 (slot 18) and tv_time (slot 19) are found by ID; slots 0 to 17 are
        // tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container1, 18);
        sViewsWithIds.put(R.id.tv_time, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout containerOne;
    /**
     * Its visibility follows the whole functionTags list, not any one tag.
     */
    @NonNull
    private final android.widget.LinearLayout tagsContainer;
    @NonNull
    private final android.widget.TextView versionView;
    @NonNull
    private final com.gh.zqzs.common.widget.CustomPainSizeTextView sizeView;
    @NonNull
    private final android.widget.TextView sizeLabel;
    @NonNull
    private final com.gh.zqzs.common.widget.CustomPainSizeTextView systemView;
    @NonNull
    private final android.widget.TextView systemLabel;
    @NonNull
    private final com.gh.zqzs.common.widget.CustomPainSizeTextView sourceView;
    @NonNull
    private final android.widget.TextView sourceLabel;
    /**
     * The first tag has no container field of its own, so only this TextView is toggled for entry
     * 0.
     */
    @NonNull
    private final android.widget.TextView firstTagView;
    /**
     * From the second tag on, each slot has a container that is toggled together with its
     * TextView, both keyed to the same list entry.
     */
    @NonNull
    private final android.view.View secondTagContainer;
    @NonNull
    private final android.widget.TextView secondTagView;
    @NonNull
    private final android.view.View thirdTagContainer;
    @NonNull
    private final android.widget.TextView thirdTagView;
    @NonNull
    private final android.view.View fourthTagContainer;
    @NonNull
    private final android.widget.TextView fourthTagView;
    @NonNull
    private final com.gh.zqzs.common.widget.CustomPainSizeTextView versionAltView;

    public ItemGameInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the bindings array size: the highest slot, 19, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemGameInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[19]
            );
        // bindTime is called through mBindingComponent, so construction fails early when no
        // component supplying GameDetailBindingAdapter was given.
        ensureBindingComponentIsNotNull(GameDetailFragment.GameDetailBindingAdapter.class);
        this.containerOne = (android.widget.LinearLayout) bindings[0];
        this.containerOne.setTag(null);
        this.tagsContainer = (android.widget.LinearLayout) bindings[1];
        this.tagsContainer.setTag(null);
        this.versionView = (android.widget.TextView) bindings[10];
        this.versionView.setTag(null);
        this.sizeView = (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[11];
        this.sizeView.setTag(null);
        this.sizeLabel = (android.widget.TextView) bindings[12];
        this.sizeLabel.setTag(null);
        this.systemView = (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[14];
        this.systemView.setTag(null);
        this.systemLabel = (android.widget.TextView) bindings[15];
        this.systemLabel.setTag(null);
        this.sourceView = (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[16];
        this.sourceView.setTag(null);
        this.sourceLabel = (android.widget.TextView) bindings[17];
        this.sourceLabel.setTag(null);
        this.firstTagView = (android.widget.TextView) bindings[2];
        this.firstTagView.setTag(null);
        this.secondTagContainer = (android.view.View) bindings[3];
        this.secondTagContainer.setTag(null);
        this.secondTagView = (android.widget.TextView) bindings[4];
        this.secondTagView.setTag(null);
        this.thirdTagContainer = (android.view.View) bindings[5];
        this.thirdTagContainer.setTag(null);
        this.thirdTagView = (android.widget.TextView) bindings[6];
        this.thirdTagView.setTag(null);
        this.fourthTagContainer = (android.view.View) bindings[7];
        this.fourthTagContainer.setTag(null);
        this.fourthTagView = (android.widget.TextView) bindings[8];
        this.fourthTagView.setTag(null);
        this.versionAltView = (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[9];
        this.versionAltView.setTag(null);
        // createdTimeView is inherited from the base class (slot 13) and is tag-cleared here along
        // with the private views.
        this.createdTimeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation flag; the 0x3 mask in executeBindings makes it
                // rebind every view.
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
        // 11 is the ID that setGame reports to notifyPropertyChanged; any other ID returns false
        // so the caller knows this layout has no such variable.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor gets a field count of 0, so no observable field can report a change
        // and this always returns false.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setGame during the pass sets 0x1
        // again and the next pass picks up the new game.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameApkVersion = null;
        java.lang.String gameFunctionTagsWhenNull3Name = null;
        java.lang.String gameApkSize = null;
        java.lang.String gameSource = null;
        com.gh.zqzs.data.Game game = this.game;
        app.model2.Tag gameFunctionTagsWhenNull2 = null;
        java.lang.String gameMinimumSystem = null;
        java.lang.String gameFunctionTagsWhenNull2Name = null;
        java.lang.String gameFunctionTagsWhenNull1Name = null;
        // Stays 0 when the game or its apk is null, and bindTime still receives it.
        long gameApkCreatedTime = 0;
        app.model2.Apk gameApk = null;
        app.model2.Tag gameFunctionTagsWhenNull1 = null;
        app.model2.Tag gameFunctionTagsWhenNull3 = null;
        app.model2.Tag gameFunctionTagsWhenNull0 = null;
        java.util.List<app.model2.Tag> gameFunctionTags = null;
        java.lang.String gameFunctionTagsWhenNull0Name = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each read below is guarded, so a null game, apk or functionTags leaves the
                // dependent values null instead of throwing.
                if (game != null) {
                    // read game.functionTags
                    gameFunctionTags = game.getFunctionTags();
                    // read game.source
                    gameSource = game.getSource();
                    // read game.apk
                    gameApk = game.getApk();
                    // read game.minimumSystem
                    gameMinimumSystem = game.getMinimumSystem();
                }


                // getFromList returns null for a null list or an index past the end. Example: with
                // two tags, entries 0 and 1 are Tag objects and entries 2 and 3 are null, so the
                // third and fourth tag names stay null and their views receive null.
                if (gameFunctionTags != null) {
                    // read androidx.databinding.ViewDataBinding.getFromList(game.functionTags, 3)
                    gameFunctionTagsWhenNull3 = androidx.databinding.ViewDataBinding.getFromList(gameFunctionTags, 3);
                    // read androidx.databinding.ViewDataBinding.getFromList(game.functionTags, 0)
                    gameFunctionTagsWhenNull0 = androidx.databinding.ViewDataBinding.getFromList(gameFunctionTags, 0);
                    // read androidx.databinding.ViewDataBinding.getFromList(game.functionTags, 1)
                    gameFunctionTagsWhenNull1 = androidx.databinding.ViewDataBinding.getFromList(gameFunctionTags, 1);
                    // read androidx.databinding.ViewDataBinding.getFromList(game.functionTags, 2)
                    gameFunctionTagsWhenNull2 = androidx.databinding.ViewDataBinding.getFromList(gameFunctionTags, 2);
                }
                // A game without an apk leaves the version and size null and the created time 0.
                if (gameApk != null) {
                    // read game.apk.version
                    gameApkVersion = gameApk.getVersion();
                    // read game.apk.size
                    gameApkSize = gameApk.getSize();
                    // read game.apk.createdTime
                    gameApkCreatedTime = gameApk.getCreatedTime();
                }


                // Name lookups are guarded per entry, so a null element inside the list is
                // tolerated as well.
                if (gameFunctionTagsWhenNull3 != null) {
                    // read androidx.databinding.ViewDataBinding.getFromList(game.functionTags, 3).name
                    gameFunctionTagsWhenNull3Name = gameFunctionTagsWhenNull3.getName();
                }
                if (gameFunctionTagsWhenNull0 != null) {
                    // read androidx.databinding.ViewDataBinding.getFromList(game.functionTags, 0).name
                    gameFunctionTagsWhenNull0Name = gameFunctionTagsWhenNull0.getName();
                }
                if (gameFunctionTagsWhenNull1 != null) {
                    // read androidx.databinding.ViewDataBinding.getFromList(game.functionTags, 1).name
                    gameFunctionTagsWhenNull1Name = gameFunctionTagsWhenNull1.getName();
                }
                if (gameFunctionTagsWhenNull2 != null) {
                    // read androidx.databinding.ViewDataBinding.getFromList(game.functionTags, 2).name
                    gameFunctionTagsWhenNull2Name = gameFunctionTagsWhenNull2.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view is rewritten on each pass because there are no per-field flags; a null
            // game sends null to every bindVisibleIfExist call and every setText.
            com.gh.zqzs.common.util.BindingUtils.bindVisibleIfExist(this.tagsContainer, gameFunctionTags);
            com.gh.zqzs.common.util.BindingUtils.bindVisibleIfExist(this.versionView, gameApkVersion);
            // versionView gets both its visibility and its text from apk.version; versionAltView
            // below only gets its visibility from it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionView, gameApkVersion);
            // For size, system and source, the visibility of both the value view and the label
            // view follows the same string, while the text is written into the label view.
            com.gh.zqzs.common.util.BindingUtils.bindVisibleIfExist(this.sizeView, gameApkSize);
            com.gh.zqzs.common.util.BindingUtils.bindVisibleIfExist(this.sizeLabel, gameApkSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeLabel, gameApkSize);
            com.gh.zqzs.common.util.BindingUtils.bindVisibleIfExist(this.systemView, gameMinimumSystem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.systemLabel, gameMinimumSystem);
            com.gh.zqzs.common.util.BindingUtils.bindVisibleIfExist(this.systemLabel, gameMinimumSystem);
            com.gh.zqzs.common.util.BindingUtils.bindVisibleIfExist(this.sourceView, gameSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceLabel, gameSource);
            com.gh.zqzs.common.util.BindingUtils.bindVisibleIfExist(this.sourceLabel, gameSource);
            // Tag visibility is keyed to the Tag object and the text to its name, so a tag whose
            // name is null passes a non-null object but null text.
            com.gh.zqzs.common.util.BindingUtils.bindVisibleIfExist(this.firstTagView, gameFunctionTagsWhenNull0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTagView, gameFunctionTagsWhenNull0Name);
            com.gh.zqzs.common.util.BindingUtils.bindVisibleIfExist(this.secondTagContainer, gameFunctionTagsWhenNull1);
            com.gh.zqzs.common.util.BindingUtils.bindVisibleIfExist(this.secondTagView, gameFunctionTagsWhenNull1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTagView, gameFunctionTagsWhenNull1Name);
            com.gh.zqzs.common.util.BindingUtils.bindVisibleIfExist(this.thirdTagContainer, gameFunctionTagsWhenNull2);
            com.gh.zqzs.common.util.BindingUtils.bindVisibleIfExist(this.thirdTagView, gameFunctionTagsWhenNull2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdTagView, gameFunctionTagsWhenNull2Name);
            com.gh.zqzs.common.util.BindingUtils.bindVisibleIfExist(this.fourthTagContainer, gameFunctionTagsWhenNull3);
            com.gh.zqzs.common.util.BindingUtils.bindVisibleIfExist(this.fourthTagView, gameFunctionTagsWhenNull3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthTagView, gameFunctionTagsWhenNull3Name);
            com.gh.zqzs.common.util.BindingUtils.bindVisibleIfExist(this.versionAltView, gameApkVersion);
            // The raw createdTime number goes to the adapter, and any formatting happens there.
            mBindingComponent.getGameDetailBindingAdapter().bindTime(this.createdTimeView, gameApkCreatedTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): game
        flag 1 (0x2L): null
    flag mapping end*/
}
