/*
 * Binds one EvreVoEntity and its nested Game onto a row layout. The constructor maps the view tree
 * into a 10-slot array, passes seven views to the ItemForEvreVoBinding parent, keeps three more
 * privately, and then calls invalidateAll. setEvreVo, or setVariable with id 2, stores the entity
 * and sets dirty bit 0x01, while invalidateAll sets bit 0x02; both then schedule a rebind.
 * executeBindings takes and clears the flags under the object lock, reads the entity and game
 * fields with null checks, and then writes text, images and visibility to the views.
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
import com.gh.zqzs.common.widget.ExpendTextView;
import com.gh.zqzs.data.EvreVoEntity;
import com.gh.zqzs.data.Game;
import app.model2.Tag;

import java.util.List;

public class ItemForEvreVoBindingImpl extends ItemForEvreVoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x01 means evreVo changed and bit 0x02 means a full invalidate; executeBindings reacts
     * to either through mask 0x03. The starting value of -1 is replaced by 0x02 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView7;

    static {
        sViewsWithIds.put(R.id.game_container, 9);
    }

    public ItemForEvreVoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 10 must cover every index cast below, which runs from 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemForEvreVoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parameter order of the parent constructor,
        // because each view is assigned by position. The 0 is the count of observed local fields,
        // and onFieldChange relies on it.
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (LinearLayout) bindings[9]
                , (ImageView) bindings[6]
                , (ImageView) bindings[1]
                , (ExpendTextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Each view's tag is cleared once it has been mapped, so later reads of its tag return
        // null.
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.arrowImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.descText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first bind, so the views are populated with null or default values even if
        // setEvreVo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending 0x01 bit is replaced; the result is
            // still non-zero, so the full binding pass runs.
            mDirtyFlags = 0x02L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero value means a rebind has been requested and executeBindings has not yet
            // consumed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the evreVo variable; any other id is refused and reported as not
        // set.
        if (2 == variableId) {
            setEvreVo((EvreVoEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEvreVo(@Nullable EvreVoEntity evreVo) {
        this.mEvreVo = evreVo;
        synchronized (this) {
            // Bit 0x01 marks the evreVo variable as changed; the flags are read and cleared
            // under the same lock in executeBindings.
            mDirtyFlags |= 0x01L;
        }
        // Notifies observers of bindable id 2 and then schedules executeBindings to apply the new
        // entity.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change can
        // mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setEvreVo that arrives during the bind
            // sets a fresh bit and triggers another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EvreVoEntity evreVo = this.mEvreVo;
        String evreVoLikeCountString = null;
        String evreVoIcon = null;
        String evreVoContent = null;
        String evreVoNickname = null;
        int evreVoLikeCount = 0;
        Game evreVoGame = null;
        List<Tag> gameStyleTags = null;
        String gameIcon = null;
        List<Tag> gameThemeTags = null;
        String gameName = null;
        String gameOfficialScore = null;
        List<Tag> gamePlayTags = null;

        if ((dirtyFlags & 0x03L) != 0) {

                // A null evreVo leaves every string null and likeCount at 0. The game also stays
                // null, so every game-derived value stays null as well.
                if (evreVo != null) {
                    // read evreVo.likeCount
                    evreVoLikeCount = evreVo.getLikeCount();
                    // read evreVo.content
                    evreVoContent = evreVo.getContent();
                    // read evreVo.nickname
                    evreVoNickname = evreVo.getNickname();
                    // read evreVo.icon
                    evreVoIcon = evreVo.getIcon();
                    // read evreVo.game
                    evreVoGame = evreVo.getGame();
                }

                if (evreVoGame != null) {
                    // read evreVo.game.styleTags
                    gameStyleTags = evreVoGame.getStyleTags();
                    // read evreVo.game.icon
                    gameIcon = evreVoGame.getIcon();
                    // read evreVo.game.themeTags
                    gameThemeTags = evreVoGame.getThemeTags();
                    // read evreVo.game.name
                    gameName = evreVoGame.getName();
                    // read evreVo.game.officialScore
                    gameOfficialScore = evreVoGame.getOfficialScore();
                    // read evreVo.game.playTags
                    gamePlayTags = evreVoGame.getPlayTags();
                }

            // read String.valueOf(evreVo.likeCount)
            evreVoLikeCountString = String.valueOf(evreVoLikeCount);
        }
        // titleText shows String.valueOf of the int like count: a count of 12 becomes "12", and a
        // null entity shows "0" because the default value 0 is formatted.
        if ((dirtyFlags & 0x03L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, evreVoLikeCountString);
            BindingUtils.bindCircleCropImage(this.iconImage, evreVoIcon);
            BindingUtils.bindRoundCornerImage12Dp(this.arrowImage, gameIcon);
            // The tag text is built from the game's theme, play and style tag lists; all three are
            // null when there is no game.
            BindingUtils.bindTagTexts(this.mboundView4, gameThemeTags, gamePlayTags, gameStyleTags);
            TextViewBindingAdapter.setText(this.mboundView7, evreVoNickname);
            TextViewBindingAdapter.setText(this.descText, evreVoContent);
            TextViewBindingAdapter.setText(this.timeText, gameName);
            // The visibility of statusText follows whether an official score exists, and its text
            // is then set to that same score.
            BindingUtils.bindVisibleIfExist(this.statusText, gameOfficialScore);
            TextViewBindingAdapter.setText(this.statusText, gameOfficialScore);
        }
    }
}
