/*
 * Binds a Game onto a game list row whose view tree is mapped into 17 slots. setGame, or
 * setVariable with id 11, stores the game and sets dirty bit 0x01, while invalidateAll sets bit
 * 0x02; both then request a rebind. executeBindings copies and clears the flags under the lock,
 * reads the game fields with null checks, and takes the first complex tag. It then writes icon,
 * name, score, tag texts and reserved count to the views. The first complex tag's icon and name,
 * or else the brief, are shown depending on whether complexTags is present.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingUtils;
import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.data.Game;
import app.model2.Tag;

import java.util.List;

public class ItemGameBindingImpl extends ItemGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x01 means the game changed and bit 0x02 means invalidate-all; executeBindings checks
     * both with mask 0x03, and the starting -1 is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final CustomPainSizeTextView mboundView9;

    static {
        // Slots 11 to 16 hold views that have ids but no binding expressions; registering them
        // here lets mapBindings fill those slots for the parent's casts.
        sViewsWithIds.put(R.id.tag_layout, 11);
        sViewsWithIds.put(R.id.reservedCountlayout, 12);
        sViewsWithIds.put(R.id.container_download, 13);
        sViewsWithIds.put(R.id.btn_download, 14);
        sViewsWithIds.put(R.id.btn_gray_download, 15);
        sViewsWithIds.put(R.id.btn_circle_download, 16);
    }

    public ItemGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots are needed because the highest index cast below is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ItemGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are matched to the parent constructor by position, so changing the layout's slot
        // numbers requires changing these indexes together.
        super(bindingComponent, root, 0
                , (CircleProgressView) bindings[16]
                , (ProgressView) bindings[14]
                , (TextView) bindings[15]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[13]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[12]
                , (CustomPainSizeTextView) bindings[3]
                , (CustomPainSizeTextView) bindings[2]
        );
        this.rlRootView.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (CustomPainSizeTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.gameIntroView.setTag(null);
        this.gameNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x02, which is still non-zero, so a full pass is
            // guaranteed.
            mDirtyFlags = 0x02L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted; any other id leaves the binding unchanged and returns false.
        if (11 == variableId) {
            setGame((Game) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGame(@Nullable Game game) {
        this.game = game;
        synchronized (this) {
            mDirtyFlags |= 0x01L;
        }
        // Notifies observers of bindable id 11 before scheduling the rebind that writes the new
        // game to the views.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags atomically means a setGame racing with this pass leaves
            // its bit set for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Game game = this.game;
        String gameComplexTagsJavaUtilListInt1GetIcon = null;
        String gameComplexTagsJavaUtilListInt1GetName = null;
        Tag gameComplexTagsJavaUtilListInt1 = null;
        String gameBrief = null;
        List<Tag> gameThemeTags = null;
        String gameReservedCountToString = null;
        List<Tag> gameComplexTags = null;
        String gameIcon = null;
        String gameName = null;
        String gameOfficialScore = null;
        List<Tag> gamePlayTags = null;
        List<Tag> gameStyleTags = null;

        // With only two flag bits in use, any pass that runs with pending flags reaches this block
        // and re-reads every value.
        if ((dirtyFlags & 0x03L) != 0) {


                // A null game leaves every local value null, so each view below receives null.
                if (game != null) {
                    // read game.brief
                    gameBrief = game.getBrief();
                    // read game.themeTags
                    gameThemeTags = game.getThemeTags();
                    // read game.reservedCount
                    Integer gameReservedCount = game.getReservedCount();
                    // read game.icon
                    gameIcon = game.getIcon();
                    // read game.complexTags
                    gameComplexTags = game.getComplexTags();
                    // read game.name
                    gameName = game.getName();
                    // read game.officialScore
                    gameOfficialScore = game.getOfficialScore();
                    // read game.playTags
                    gamePlayTags = game.getPlayTags();
                    // read game.styleTags
                    gameStyleTags = game.getStyleTags();


                    // read game.reservedCount.toString()
                    gameReservedCountToString = (gameReservedCount) != null ? gameReservedCount.toString() : null;


                    if (gameComplexTags != null) {
                        // read game.complexTags[0]
                        gameComplexTagsJavaUtilListInt1 = ViewDataBinding.getFromList(gameComplexTags, 0);
                    }
                }


                if (gameComplexTagsJavaUtilListInt1 != null) {
                    // read game.complexTags[0].icon
                    gameComplexTagsJavaUtilListInt1GetIcon = gameComplexTagsJavaUtilListInt1.getIcon();
                    // read game.complexTags[0].name
                    gameComplexTagsJavaUtilListInt1GetName = gameComplexTagsJavaUtilListInt1.getName();
                }
        }
        if ((dirtyFlags & 0x03L) != 0) {

            // The icon is bound from game.icon, which is null when there is no game.
            BindingUtils.bindRoundCornerImage13Dp(this.ivIcon, gameIcon);
            TextViewBindingAdapter.setText(this.mboundView10, gameReservedCountToString);
            // Both the score icon and the score text take their visibility from the same
            // officialScore value.
            BindingUtils.bindVisibleIfExist(this.mboundView4, gameOfficialScore);
            BindingUtils.bindVisibleIfExist(this.mboundView5, gameOfficialScore);
            TextViewBindingAdapter.setText(this.mboundView5, gameOfficialScore);
            // The same complexTags value drives mboundView6 through the exist helper and
            // mboundView9 through the not-exist helper, so the first-tag row and the brief text
            // are switched by one value.
            BindingUtils.bindVisibleIfExist(this.mboundView6, gameComplexTags);
            BindingUtils.bindCircleCropImageNoDef(this.mboundView7, gameComplexTagsJavaUtilListInt1GetIcon);
            TextViewBindingAdapter.setText(this.mboundView8, gameComplexTagsJavaUtilListInt1GetName);
            BindingUtils.bindVisibleIfNotExist(this.mboundView9, gameComplexTags);
            TextViewBindingAdapter.setText(this.mboundView9, gameBrief);
            // Intro text is composed from the theme, play and style tag lists.
            BindingUtils.bindTagTexts(this.gameIntroView, gameThemeTags, gamePlayTags, gameStyleTags);
            TextViewBindingAdapter.setText(this.gameNameView, gameName);
        }
    }
}
