/*
 * Renders a user profile header with avatar, membership icon, nickname, signature, follow and fan
 * counts, and a follow button whose look depends on whether the page belongs to the viewer. There
 * are two inputs, a UserInfo and a Boolean self flag, and each sets its own dirty bit and asks for
 * a rebind. executeBindings then recomputes only the parts that the set bits reach. The profile
 * views depend on UserInfo alone, while the follow button depends on both inputs, so the button is
 * rewritten whenever either input changes. The constructor's invalidateAll makes the first pass
 * write every bound view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.StatusBarView;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.gh.zqzs.data.UserInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class FragmentPersonalHomepageBindingImpl extends FragmentPersonalHomepageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views that the code never writes get fixed slots 9 to 28 in the mapped array, and the
        // super constructor picks them up by index.
        sViewsWithIds.put(R.id.app_bar, 9);
        sViewsWithIds.put(R.id.collasping_toolbar, 10);
        sViewsWithIds.put(R.id.iv_personal_bg, 11);
        sViewsWithIds.put(R.id.status_bar, 12);
        sViewsWithIds.put(R.id.iv_experience_level, 13);
        sViewsWithIds.put(R.id.iv_wealth_level, 14);
        sViewsWithIds.put(R.id.follow_container, 15);
        sViewsWithIds.put(R.id.fans_container, 16);
        sViewsWithIds.put(R.id.like_container, 17);
        sViewsWithIds.put(R.id.tv_liked_count, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.iv_back, 20);
        sViewsWithIds.put(R.id.btn_notice, 21);
        sViewsWithIds.put(R.id.iv_notice, 22);
        sViewsWithIds.put(R.id.notice_red_dot, 23);
        sViewsWithIds.put(R.id.tablayout, 24);
        sViewsWithIds.put(R.id.tab_indicator, 25);
        sViewsWithIds.put(R.id.viewpager, 26);
        sViewsWithIds.put(R.id.loading_view, 27);
        sViewsWithIds.put(R.id.tv_error, 28);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Dirty bits: 0x1 means userInfo changed, 0x2 means self changed, and 0x4 means rebind
     * everything. Higher bits are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;

    public FragmentPersonalHomepageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 29 slots. Slots 0 to 8 hold the views the layout marks for binding,
        // and slots 9 to 28 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private FragmentPersonalHomepageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[9]
                , (ConstraintLayout) bindings[21]
                , (CollapsingToolbarLayout) bindings[10]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[15]
                , (ImageView) bindings[2]
                , (ImageView) bindings[20]
                , (ImageView) bindings[13]
                , (ImageView) bindings[4]
                , (ImageView) bindings[22]
                , (ImageView) bindings[11]
                , (ImageView) bindings[14]
                , (LinearLayout) bindings[17]
                , (LoadingView) bindings[27]
                , (TextView) bindings[23]
                , (StatusBarView) bindings[12]
                , (TabIndicatorView) bindings[25]
                , (TabLayout) bindings[24]
                , (Toolbar) bindings[19]
                , (CustomPainSizeTextView) bindings[6]
                , (TextView) bindings[28]
                , (CustomPainSizeTextView) bindings[8]
                , (CustomPainSizeTextView) bindings[7]
                , (CustomPainSizeTextView) bindings[18]
                , (CustomPainSizeTextView) bindings[3]
                , (CustomPainSizeTextView) bindings[5]
                , (ControllableViewPager) bindings[26]
        );
        this.avatarImage.setTag(null);
        this.memberIcon.setTag(null);
        // Slot 0 is the root and slot 1 is the coordinator layout. Both stay private, and
        // executeBindings writes only the coordinator layout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.followButton.setTag(null);
        this.fansCountText.setTag(null);
        this.followCountText.setTag(null);
        this.nicknameText.setTag(null);
        this.introductionText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Two ids are accepted: 57 for userInfo and 21 for self, matching what each setter passes
        // to notifyPropertyChanged. Any other id returns false.
        if (57 == variableId) {
            setUserInfo((UserInfo) variable);
        } else if (21 == variableId) {
            setSelf((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.mUserInfo = userInfo;
        synchronized (this) {
            // Sets only the userInfo bit, which limits the next pass to the profile views plus the
            // follow button.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setSelf(@Nullable Boolean self) {
        this.mSelf = self;
        synchronized (this) {
            // Setting self alone changes only the follow button, because the profile block tests
            // mask 0x5, which leaves out this bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit 0x4 falls inside both masks, 0x5 and 0x7, so this one bit makes
            // every section run.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under one lock. A setter called during the
        // pass then marks a new bit and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfo userInfo = mUserInfo;
        Boolean self = mSelf;
        String iconUrl = null;
        String userInfoNickname = null;
        String userInfoIntroduction = null;
        String userInfoFollowToString = null;
        String userInfoFansToString = null;
        Drawable memberDrawable = null;
        boolean introductionEmpty = false;
        boolean isFollow = false;
        boolean isSelf = false;
        boolean notSelf = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for a userInfo change or a full rebind. With a null userInfo, every value here
            // stays null or false.
            if ((dirtyFlags & 0x5L) != 0) {
                Integer userInfoFollow = null;
                Integer userInfoFans = null;
                UserInfo.MemberBean userInfoMember = null;
                if (userInfo != null) {
                    userInfoFollow = userInfo.getFollow();
                    userInfoNickname = userInfo.getNickname();
                    userInfoIntroduction = userInfo.getIntroduction();
                    userInfoFans = userInfo.getFans();
                    iconUrl = userInfo.getIcon();
                    userInfoMember = userInfo.getMember();
                }

                userInfoFollowToString = (userInfoFollow != null) ? userInfoFollow.toString() : null;
                // A null signature counts as not empty. It is later passed through unchanged and
                // shows as empty text, so the default hint appears only for an empty string.
                introductionEmpty = userInfoIntroduction != null ? userInfoIntroduction.isEmpty() : false;
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= introductionEmpty ? 0x400L : 0x200L;
                }
                userInfoFansToString = (userInfoFans != null) ? userInfoFans.toString() : null;
                // A missing member object means not a member, which selects the not-member
                // drawable below.
                boolean isMember = (userInfoMember != null) ? userInfoMember.isMember() : false;
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= isMember ? 0x1000L : 0x800L;
                }
                memberDrawable = AppCompatResources.getDrawable(memberIcon.getContext(),
                        isMember ? R.drawable.ic_is_member : R.drawable.ic_is_not_member_);
            }
            // Read on every pass, including a self-only change, because both the button text and
            // the background need it. A null userInfo means not following.
            isFollow = (userInfo != null) ? userInfo.isFollow() : false;
            if ((dirtyFlags & 0x4000L) != 0) {
                dirtyFlags |= isFollow ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= isFollow ? 0x100L : 0x80L;
            }
            // safeUnbox turns a null self into false. Until self is set, the page is treated as
            // another user's page and the button shows the follow state.
            isSelf = ViewDataBinding.safeUnbox(self);
            notSelf = !isSelf;
            if ((dirtyFlags & 0x7L) != 0) {
                // The 0x4000 bit marks "not self" and gates the follow-state string computed next.
                // With self true, that string stays null.
                dirtyFlags |= notSelf ? 0x4000L : 0x2000L;
            }
        }

        // follow state label, only needed when viewing another user's page
        String followStateText = (dirtyFlags & 0x4000L) != 0
                ? followButton.getResources().getString(isFollow ? R.string.followed : R.string.add_follow)
                : null;
        Drawable followBackground = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // Choosing the background: self or already following selects the followed background.
            // For example, self false and isFollow false give the follow background, while self
            // true gives the followed background whatever isFollow is.
            boolean followedBackground = isSelf || isFollow;
            dirtyFlags |= followedBackground ? 0x40L : 0x20L;
            followBackground = AppCompatResources.getDrawable(followButton.getContext(),
                    followedBackground ? R.drawable.shape_followed_bg : R.drawable.shape_follow_bg);
        }
        // Worked cases: "" becomes the default signature hint, null stays null, and any other text
        // is shown unchanged. Outside a userInfo change or full rebind the value is not used.
        String introductionDisplay = (dirtyFlags & 0x5L) != 0
                ? (introductionEmpty ? introductionText.getResources().getString(R.string.default_signature_hint) : userInfoIntroduction)
                : null;
        // On another user's page the text is the followed or add_follow string, depending on
        // isFollow. On the viewer's own page it is the modify_info string instead.
        String followButtonText = (dirtyFlags & 0x7L) != 0
                ? (notSelf ? followStateText : followButton.getResources().getString(R.string.modify_info))
                : null;

        // The profile views are rewritten only for a userInfo change or a full rebind, and are
        // left alone when only self changes.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.loadImage(this.avatarImage, iconUrl);
            ImageViewBindingAdapter.setImageDrawable(this.memberIcon, memberDrawable);
            // The coordinator layout shows only while a userInfo is bound.
            BindingAdapters.setVisibleIfNotEmpty(this.coordinatorLayout, userInfo);
            // The counts arrive as Integer and are turned into text. A null count gives null,
            // which shows as empty text.
            TextViewBindingAdapter.setText(this.fansCountText, userInfoFansToString);
            TextViewBindingAdapter.setText(this.followCountText, userInfoFollowToString);
            TextViewBindingAdapter.setText(this.nicknameText, userInfoNickname);
            TextViewBindingAdapter.setText(this.introductionText, introductionDisplay);
        }
        // The button is rewritten on any change, because both its background and its text depend
        // on userInfo and on self.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.followButton, followBackground);
            TextViewBindingAdapter.setText(this.followButton, followButtonText);
        }
    }
}
