/*
 * Fills a fans list row from one Fans object: avatar, nickname, introduction, and a follow button
 * whose text, text colour and background all depend on the follow flag. The constructor collects
 * the five views, clears their tags and schedules a first pass, and setFans stores the object and
 * sets dirty bit 0x1. executeBindings copies and clears the flags under the lock and reads the
 * object's fields behind a null check. It then picks the follow-state resources and the
 * introduction fallback and writes every view in one block.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beieryouxi.zqyxh.R;

public class ItemFansBindingImpl extends ItemFansBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are id-only, because every view in this layout carries an expression. The five
     * slots 0 to 4 are therefore all found through their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * These three views are private fields here because the base class only exposes the follow
     * button.
     */
    @NonNull
    private final com.gh.zqzs.common.widget.CustomPainSizeTextView nicknameText;
    @NonNull
    private final android.widget.TextView introText;
    @NonNull
    private final android.widget.ImageView avatarImage;

    public ItemFansBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemFansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nicknameText = (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[2];
        this.nicknameText.setTag(null);
        this.introText = (android.widget.TextView) bindings[3];
        this.introText.setTag(null);
        this.followButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The initial flags are all ones. This replaces them with the single "all" bit, which
            // the 0x3 mask still matches.
            mDirtyFlags = 0x2L;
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
        // 10 is the id of the fans variable, the same one setFans passes to notifyPropertyChanged.
        // Any other id returns false.
        if (10 == variableId) {
            setFans((com.gh.zqzs.data.Fans) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFans(@Nullable com.gh.zqzs.data.Fans Fans) {
        // The object is stored before the dirty bit is set, so a pass that sees the bit also sees
        // the new object.
        this.mFans = Fans;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so nothing is observed and this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setFans call arriving during the pass
            // sets a new bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gh.zqzs.data.Fans fans = mFans;
        android.graphics.drawable.Drawable FollowButtonAndroidBackgroundFollowButtonContextGetDrawableFansFollowCommonRDrawableShapeBorderFollowButtonContextGetDrawableFansFollowCommonRDrawableSelectorFillet = null;
        java.lang.String fansIntroduction = null;
        boolean fansFollow1 = false;
        java.lang.String followButtonResourcesGetStringFansFollowCommonRStringFollowedFollowButtonResourcesGetStringFansFollowCommonRStringFollowHe = null;
        java.lang.String androidXDatabindingAdaptersTextViewBindingAdapterTextIntroTextIntroTextResourcesGetStringFansFollowCommonRStringDefaultSignatureHint = null;
        int followButtonAndroidTextColorFollowButtonResourcesGetColorFansFollowCommonRColorColorLightBlackFollowButtonResourcesGetColorCameraCommonRColorColorWhite = 0;
        java.lang.String fansNickname = null;
        java.lang.String fansIcon = null;
        boolean introTextIntroductionIsEmptyFansIntroductionIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null Fans leaves follow false and every string null. The row then shows the
            // not-followed button style and a null introduction, because the empty check below
            // only runs on a non-null string.
            if (fans != null) {
                // read fans.follow
                fansFollow1 = fans.isFollow();
                // read fans.introduction
                fansIntroduction = fans.getIntroduction();
                // read fans.icon
                fansIcon = fans.getIcon();
                // read fans.nickname
                fansNickname = fans.getNickname();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every follow-dependent value below comes from this one boolean, so the button text,
            // colour and background always switch together.
            if (fansFollow1) {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x4L;
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x100L;
            }
            // read fans.follow ? @string/followed : @string/follow_he
            followButtonResourcesGetStringFansFollowCommonRStringFollowedFollowButtonResourcesGetStringFansFollowCommonRStringFollowHe = (fansFollow1) ? (followButton.getResources().getString(R.string.followed)) : (followButton.getResources().getString(R.string.follow_he));
            // Followed rows get the light-black text colour. Other rows get white, which is read
            // from a resource class in another package rather than this app's own R.
            if (fansFollow1) {
                // read fans.follow ? @color/colorLightBlack : @color/colorWhite
                followButtonAndroidTextColorFollowButtonResourcesGetColorFansFollowCommonRColorColorLightBlackFollowButtonResourcesGetColorCameraCommonRColorColorWhite = getColorFromResource(followButton, R.color.colorLightBlack);
            } else {
                // read fans.follow ? @color/colorLightBlack : @color/colorWhite
                followButtonAndroidTextColorFollowButtonResourcesGetColorFansFollowCommonRColorColorLightBlackFollowButtonResourcesGetColorCameraCommonRColorColorWhite = getColorFromResource(followButton, cn.jzvd.R.color.colorWhite);
            }
            // AppCompatResources resolves the drawable through the button's context, which also
            // lets vector drawables load on older platform versions.
            if (fansFollow1) {
                // read fans.follow ? @drawable/shape_border_gray : @drawable/selector_blue_theme_fillet
                FollowButtonAndroidBackgroundFollowButtonContextGetDrawableFansFollowCommonRDrawableShapeBorderFollowButtonContextGetDrawableFansFollowCommonRDrawableSelectorFillet = androidx.appcompat.content.res.AppCompatResources.getDrawable(followButton.getContext(), R.drawable.shape_border_gray);
            } else {
                // read fans.follow ? @drawable/shape_border_gray : @drawable/selector_blue_theme_fillet
                FollowButtonAndroidBackgroundFollowButtonContextGetDrawableFansFollowCommonRDrawableShapeBorderFollowButtonContextGetDrawableFansFollowCommonRDrawableSelectorFillet = androidx.appcompat.content.res.AppCompatResources.getDrawable(followButton.getContext(), R.drawable.selector_blue_theme_fillet);
            }
            // isEmpty is only checked on a non-null introduction. A null one keeps the flag false
            // and is passed straight to the text view.
            if (fansIntroduction != null) {
                // read fans.introduction.isEmpty()
                introTextIntroductionIsEmptyFansIntroductionIsEmpty = fansIntroduction.isEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (introTextIntroductionIsEmptyFansIntroductionIsEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // For example, an introduction of "" shows the default signature hint, while "hi" is shown
        // as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            // read fans.introduction.isEmpty() ? @string/default_signature_hint : fans.introduction
            androidXDatabindingAdaptersTextViewBindingAdapterTextIntroTextIntroTextResourcesGetStringFansFollowCommonRStringDefaultSignatureHint = introTextIntroductionIsEmptyFansIntroductionIsEmpty ? (introText.getResources().getString(R.string.default_signature_hint)) : fansIntroduction;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar goes through a circle-crop helper, unlike the round-corner helper the
            // other rows here use for icons.
            com.gh.zqzs.common.util.BindingUtils.bindCircleCropImage(this.avatarImage, fansIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, fansNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introText, androidXDatabindingAdaptersTextViewBindingAdapterTextIntroTextIntroTextResourcesGetStringFansFollowCommonRStringDefaultSignatureHint);
            // Background, text and text colour are all applied on every pass that reaches this
            // block, so a reused row never keeps the previous item's follow style.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.followButton, FollowButtonAndroidBackgroundFollowButtonContextGetDrawableFansFollowCommonRDrawableShapeBorderFollowButtonContextGetDrawableFansFollowCommonRDrawableSelectorFillet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followButton, followButtonResourcesGetStringFansFollowCommonRStringFollowedFollowButtonResourcesGetStringFansFollowCommonRStringFollowHe);
            this.followButton.setTextColor(followButtonAndroidTextColorFollowButtonResourcesGetColorFansFollowCommonRColorColorLightBlackFollowButtonResourcesGetColorCameraCommonRColorColorWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fans
        flag 1 (0x2L): null
    flag mapping end*/
}
