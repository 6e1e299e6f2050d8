/*
 * Binds a Game onto a row like the game list row, and also styles btnDownload from the game's
 * comment status. setGame, or setVariable with id 11, sets dirty bit 0x01, and invalidateAll sets
 * bit 0x02. executeBindings copies those flags into a local value and ORs extra bits from 0x04
 * upward to record which branch each condition takes; those extra bits are never stored back into
 * mDirtyFlags. A status of "hide" or "filter" gives the button the countdown color, no background
 * and the first text; any other status, or a missing comment, gives the blue theme color, the
 * bordered background and the second text.
 */
package com.gh.zqzs.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingUtils;
import com.gh.zqzs.data.CommentStatus;
import com.gh.zqzs.data.Game;
import app.model2.Tag;

import java.util.List;

public class ItemGameForBravimexBindingImpl extends ItemGameForBravimexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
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
    private final TextView mboundView9;

    static {
        // Only slots 12 and 13 are id-only views; slot 11 is btnDownload, which has binding
        // expressions, so it is found without an entry here.
        sViewsWithIds.put(R.id.tag_layout, 12);
        sViewsWithIds.put(R.id.reservedCountlayout, 13);
    }

    public ItemGameForBravimexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 through 13 are cast below, so 14 slots are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemGameForBravimexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the parent constructor's parameters, which start with
        // btnDownload at slot 11.
        super(bindingComponent, root, 0
                , (TextView) bindings[11]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.btnDownload.setTag(null);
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
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvGameIntro.setTag(null);
        this.tvGameName.setTag(null);
        setRootTag(root);
        // Triggers the first pass, so the button receives its styling for an unset game: blue
        // color, bordered background and the second text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 11 binds the game; any other id returns false and leaves the state unchanged.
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
        notifyPropertyChanged(11);
        // Notifies observers of id 11 and then schedules executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a concurrent setGame set a fresh bit for
            // another pass.
            mDirtyFlags = 0;
        }
        String gameComplexTagsJavaUtilListInt1GetIcon = null;
        String gameName = null;
        Tag gameComplexTagsJavaUtilListInt1 = null;
        String gameOfficialScore = null;
        String gameComplexTagsJavaUtilListInt1GetName = null;
        String btnDownloadAndroidStringSelectAndroidStringOngoi = null;
        String gameBrief = null;
        CommentStatus gameComment = null;
        int rgFilterAndroidColorColorCountDownAndroidColorColorBlueTheme = 0;
        String gameComplexTags1Status = null;
        List<Tag> gameThemeTags = null;
        Drawable rgFilterContextGetDrawableR2 = null;
        List<Tag> gameComplexTags = null;
        String gameReservedCountToString1 = null;
        String gameIcon = null;
        Game game = this.game;
        List<Tag> gamePlayTags = null;
        boolean gameCommentStatusEqualsHide = false;
        boolean gameCommentStatusEqualsFilter = false;
        List<Tag> gameStyleTags = null;

        if ((dirtyFlags & 0x03L) != 0) {


                if (game != null) {
                    // read game.brief
                    gameBrief = game.getBrief();
                    // read game.themeTags
                    gameThemeTags = game.getThemeTags();
                    // read game.reservedCount
                    Integer gameReservedCount = game.getReservedCount();
                    // read game.comment
                    gameComment = game.getComment();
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
                    gameReservedCountToString1 = (gameReservedCount) != null ? gameReservedCount.toString() : null;


                    // A null comment leaves the status null, which makes both status comparisons
                    // false.
                    if (gameComment != null) {
                        // read game.comment.status
                        gameComplexTags1Status = gameComment.getStatus();
                    }


                    if (gameComplexTags != null) {
                        // read game.complexTags[0]
                        gameComplexTagsJavaUtilListInt1 = ViewDataBinding.getFromList(gameComplexTags, 0);
                    }


                    // read game.comment.status.equals("hide")
                    gameCommentStatusEqualsHide = (gameComplexTags1Status) != null && gameComplexTags1Status.equals("hide");
                }
            // Bit 0x08 records the "hide" branch and bit 0x04 records the other branch; only the
            // local copy of the flags is changed.
            if((dirtyFlags & 0x03L) != 0) {
                if (gameCommentStatusEqualsHide) {
                        dirtyFlags |= 0x08L;
                } else {
                        dirtyFlags |= 0x04L;
                }
            }


                if (gameComplexTagsJavaUtilListInt1 != null) {
                    // read game.complexTags[0].icon
                    gameComplexTagsJavaUtilListInt1GetIcon = gameComplexTagsJavaUtilListInt1.getIcon();
                    // read game.complexTags[0].name
                    gameComplexTagsJavaUtilListInt1GetName = gameComplexTagsJavaUtilListInt1.getName();
                }
        }

        // The "filter" comparison runs only when the status is not "hide". For status "hide", hide
        // is true and filter stays false; for "filter", hide is false and filter becomes true; for
        // any other status, both are false.
        if ((dirtyFlags & 0x4L) != 0) {

                if (gameComment != null) {
                    // read game.comment.status.equals("filter")
                    gameCommentStatusEqualsFilter = (gameComplexTags1Status) != null && gameComplexTags1Status.equals("filter");
                }
        }
        if ((dirtyFlags & 0x03L) != 0) {

                // hidden or filtered comments are both treated as unavailable
                gameCommentStatusEqualsFilter = gameCommentStatusEqualsFilter | gameCommentStatusEqualsHide;
            // Bits 0x20, 0x80 and 0x200 record the unavailable branch of the three choices below,
            // and bits 0x10, 0x40 and 0x100 record the available branch.
            if((dirtyFlags & 0x03L) != 0) {
                if (gameCommentStatusEqualsFilter) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


            // unavailable ? colorCountDown : colorBlueTheme
            rgFilterAndroidColorColorCountDownAndroidColorColorBlueTheme = getColorFromResource(this.btnDownload, gameCommentStatusEqualsFilter ? R.color.colorCountDown : cn.jzvd.R.color.colorBlueTheme);
            // unavailable ? "暂未开放" : "选择"
            btnDownloadAndroidStringSelectAndroidStringOngoi = gameCommentStatusEqualsFilter ? "暂未开放" : "选择";


            // unavailable ? null : bg_border_blue_corner_style
            rgFilterContextGetDrawableR2 = gameCommentStatusEqualsFilter ? null : AppCompatResources.getDrawable(this.btnDownload.getContext(), R.drawable.bg_border_blue_corner_style);
        }
        // Every write is gated on the two real flag bits only, so each pass sets the button's
        // background, text and color together.
        if ((dirtyFlags & 0x3L) != 0) {

            // The background, text and text color are applied as one group from the same
            // unavailable value, which keeps the button's look consistent.
            ViewBindingAdapter.setBackground(this.btnDownload, rgFilterContextGetDrawableR2);
            TextViewBindingAdapter.setText(this.btnDownload, btnDownloadAndroidStringSelectAndroidStringOngoi);
            this.btnDownload.setTextColor(rgFilterAndroidColorColorCountDownAndroidColorColorBlueTheme);
            BindingUtils.bindRoundCornerImage13Dp(this.ivIcon, gameIcon);
            TextViewBindingAdapter.setText(this.mboundView10, gameReservedCountToString1);
            BindingUtils.bindVisibleIfExist(this.mboundView4, gameOfficialScore);
            BindingUtils.bindVisibleIfExist(this.mboundView5, gameOfficialScore);
            TextViewBindingAdapter.setText(this.mboundView5, gameOfficialScore);
            // As in the game row, complexTags switches between the first-tag views and the brief
            // text in mboundView9.
            BindingUtils.bindVisibleIfExist(this.mboundView6, gameComplexTags);
            BindingUtils.bindCircleCropImageNoDef(this.mboundView7, gameComplexTagsJavaUtilListInt1GetIcon);
            TextViewBindingAdapter.setText(this.mboundView8, gameComplexTagsJavaUtilListInt1GetName);
            BindingUtils.bindVisibleIfNotExist(this.mboundView9, gameComplexTags);
            TextViewBindingAdapter.setText(this.mboundView9, gameBrief);
            BindingUtils.bindTagTexts(this.tvGameIntro, gameThemeTags, gamePlayTags, gameStyleTags);
            TextViewBindingAdapter.setText(this.tvGameName, gameName);
        }
    }
}
