/*
 * Binds a Game to a row with a large picture: it fills the horizontal image, icon, name,
 * expandable brief and combined tags. The four download views are found by id and passed to the
 * base type, and this binding writes no values to them. setGame sets bit 0x1 and asks for a
 * rebind. executeBindings takes the flags under the lock, reads every game field in one
 * null-checked step, and then pushes all the values to the views.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.data.Game;

public class ItemBigPictureTopicBindingImpl extends ItemBigPictureTopicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These four ids fill slots 6 to 9. Slots 0 to 5 (root, image, icon, name, tags and brief)
        // are found by tag.
        sViewsWithIds.put(R.id.container_download, 6);
        sViewsWithIds.put(R.id.btn_gray_download, 7);
        sViewsWithIds.put(R.id.btn_download, 8);
        sViewsWithIds.put(R.id.btn_circle_download, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconImage;
    @NonNull
    private final com.gh.zqzs.common.widget.CustomPainSizeTextView nameText;
    @NonNull
    private final com.gh.zqzs.common.widget.ExpendTextView briefText;

    public ItemBigPictureTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover the six views found by tag and the four found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemBigPictureTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gh.zqzs.common.widget.CircleProgressView) bindings[9]
            , (com.gh.zqzs.common.widget.ProgressView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[4]
            );
        // Only the views found by tag have their tags cleared. The four found by id were located
        // without a tag.
        this.ivHorizontalImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.nameText = (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[3];
        this.nameText.setTag(null);
        this.briefText = (com.gh.zqzs.common.widget.ExpendTextView) bindings[5];
        this.briefText.setTag(null);
        this.tagsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 11 is the game variable id. Other ids leave the binding unchanged and return false.
        if (11 == variableId) {
            setGame((Game) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGame(@Nullable Game game) {
        this.mGame = game;
        synchronized(this) {
            // Bit 0x1 is ORed in so that a pending full refresh from invalidateAll is kept, and
            // either bit passes the 0x3 test when binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a setGame made during this pass sets a new bit and runs
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String gameName = null;
        java.lang.String gameHorizontalImage = null;
        java.util.List<app.model2.Tag> gameThemeTags = null;
        java.util.List<app.model2.Tag> gameStyleTags = null;
        java.lang.String gameIcon = null;
        java.lang.String gameBrief = null;
        com.gh.zqzs.data.Game game = mGame;

        java.util.List<app.model2.Tag> gamePlayTag = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // game != null
            boolean gameNotNull = (game) != (null);
            // game != null ? game.getName() : null
            java.lang.String gameGetName = null;
            // game != null ? game.getThemeTags() : null
            java.util.List<app.model2.Tag> gameGetThemeTags = null;
            // game != null ? game.getBrief() : null
            java.lang.String gameGetBrief = null;
            // game != null ? game.getHorizontalImage() : null
            java.lang.String gameGetHorizontalImage = null;
            // game != null ? game.getPlayTags() : null
            java.util.List<app.model2.Tag> gameGetPlayTags = null;
            // game != null ? game.getIcon() : null
            java.lang.String gameGetIcon = null;
            // game != null ? game.getStyleTags() : null
            java.util.List<app.model2.Tag> gameGetStyleTags = null;

            // One null check covers all seven getters. For a null game every value stays null and
            // is still applied below, so the row is blanked.
            if (gameNotNull) {
                gameGetName = game.getName();
                gameGetBrief = game.getBrief();
                gameGetThemeTags = game.getThemeTags();
                gameGetHorizontalImage = game.getHorizontalImage();
                gameGetPlayTags = game.getPlayTags();
                gameGetIcon = game.getIcon();
                gameGetStyleTags = game.getStyleTags();
            }

            // The values are copied out of the block, so the view updates below see either the
            // game's values or nulls.
            gameName = gameGetName;
            gameThemeTags = gameGetThemeTags;
            gameBrief = gameGetBrief;
            gameHorizontalImage = gameGetHorizontalImage;
            gamePlayTag = gameGetPlayTags;
            gameIcon = gameGetIcon;
            gameStyleTags = gameGetStyleTags;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image and the icon go through separate BindingUtils methods, one for the large
            // image and one for the game icon.
            com.gh.zqzs.common.util.BindingUtils.bindLargeImage(this.ivHorizontalImage, gameHorizontalImage);
            com.gh.zqzs.common.util.BindingUtils.bindGameIcon(this.iconImage, gameIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, gameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.briefText, gameBrief);
            // The theme, play and style lists are passed in that order. The play list is held in
            // gamePlayTag.
            com.gh.zqzs.common.util.BindingUtils.bindTags(this.tagsView, gameThemeTags, gamePlayTag, gameStyleTags);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
