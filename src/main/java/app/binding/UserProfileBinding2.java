/*
 * Binds a profile header, whose views mapBindings places in 28 slots, to two variables: a UserInfo
 * set through setTabViewModel and a Boolean set through setToolbarVisible. Each setter stores its
 * value, sets its dirty bit (0x1 or 0x2) and schedules a rebind; invalidateAll sets 0x4.
 * executeBindings takes and clears the flags under the lock, then derives texts, a background
 * drawable and an icon value from the two variables. It writes the user fields when 0x1 or 0x4 is
 * set, and writes scoreText when any of the three bits is set.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.model2.UserInfo;
import androidx.appcompat.content.res.AppCompatResources;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.StatusBarView;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class UserProfileBinding2 extends CollapsingTabsBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Slots 8 to 27 are keyed by id. Slots 0 to 7 have no id here and are found by their
        // layout tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_bar, 8);
        viewsWithIds.put(R.id.collasping_toolbar, 9);
        viewsWithIds.put(R.id.iv_personal_bg, 10);
        viewsWithIds.put(R.id.status_bar, 11);
        viewsWithIds.put(R.id.iv_experience_level, 12);
        viewsWithIds.put(R.id.iv_wealth_level, 13);
        viewsWithIds.put(R.id.follow_container, 14);
        viewsWithIds.put(R.id.fans_container, 15);
        viewsWithIds.put(R.id.like_container, 16);
        viewsWithIds.put(R.id.tv_liked_count, 17);
        viewsWithIds.put(R.id.toolbar, 18);
        viewsWithIds.put(R.id.iv_back, 19);
        viewsWithIds.put(R.id.btn_notice, 20);
        viewsWithIds.put(R.id.iv_notice, 21);
        viewsWithIds.put(R.id.notice_red_dot, 22);
        viewsWithIds.put(R.id.tablayout, 23);
        viewsWithIds.put(R.id.tab_indicator, 24);
        viewsWithIds.put(R.id.viewpager, 25);
        viewsWithIds.put(R.id.loading_view, 26);
        viewsWithIds.put(R.id.tv_error, 27);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout root;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;

    public UserProfileBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 28 must cover slots 0 through 27.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includedLayouts, viewsWithIds));
    }
    private UserProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable is watched. The casts assume the layout
        // puts these view types in these slots.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[8]
                , (ConstraintLayout) bindings[20]
                , (CollapsingToolbarLayout) bindings[9]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[14]
                , (ImageView) bindings[2]
                , (ImageView) bindings[19]
                , (ImageView) bindings[12]
                , (ImageView) bindings[21]
                , (ImageView) bindings[10]
                , (ImageView) bindings[13]
                , (LinearLayout) bindings[16]
                , (LoadingView) bindings[26]
                , (TextView) bindings[22]
                , (StatusBarView) bindings[11]
                , (TabIndicatorView) bindings[24]
                , (TabLayout) bindings[23]
                , (Toolbar) bindings[18]
                , (CustomPainSizeTextView) bindings[5]
                , (TextView) bindings[27]
                , (CustomPainSizeTextView) bindings[7]
                , (CustomPainSizeTextView) bindings[6]
                , (CustomPainSizeTextView) bindings[17]
                , (CustomPainSizeTextView) bindings[3]
                , (CustomPainSizeTextView) bindings[4]
                , (ControllableViewPager) bindings[25]
                );
        // Clears the tags of the views reached by tag rather than by id. Every one of them except
        // the root is written by executeBindings.
        this.backIcon.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.scoreText.setTag(null);
        this.rankText.setTag(null);
        this.reviewText.setTag(null);
        this.countSizedText.setTag(null);
        this.extraText.setTag(null);
        // The root here is the constructor's View parameter, which shadows the field of the same
        // name.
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all bit. executeBindings treats it as covering both variables
            // through the masks 0x5 and 0x7.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setTabViewModel(@Nullable UserInfo TabViewModel) {
        this.tabViewModel = TabViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change to property-change listeners under this numeric property id, then
        // schedules the rebind.
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setToolbarVisible(@Nullable Boolean ToolbarVisible) {
        this.toolbarVisible = ToolbarVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and zeroed together under the lock. A setter that runs during the
            // pass therefore sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfo tabViewModel = this.tabViewModel;
        Boolean toolbarVisible = this.toolbarVisible;
        boolean tabViewModelIsFollow = false;
        String noText = null;
        String tabViewModelGetIntroduction;
        boolean introductionIsEmpty;
        String fansText;
        boolean toolbarVisibleUnboxed;
        boolean toolbarHidden;
        String followText;
        String tabViewModelGetNickname;
        String tabViewModelGetAvatar;

        // 0x7 means either variable or invalidateAll changed. Otherwise all derived values stay
        // null or false.
        if ((dirtyFlags & 0x7L) != 0L) {
            // 0x5 selects changes that affect the user fields: a new UserInfo (0x1) or
            // invalidateAll (0x4). A change to the toolbar alone (0x2) skips them.
            long userDirtyFlags = dirtyFlags & 0x5L;
            if (userDirtyFlags != 0L) {
                Integer follow;
                Integer fans;
                if (tabViewModel != null) {
                    follow = tabViewModel.getFollow();
                    tabViewModelGetNickname = tabViewModel.getNickname();
                    tabViewModelGetIntroduction = tabViewModel.getIntroduction();
                    fans = tabViewModel.getFans();
                    tabViewModelGetAvatar = tabViewModel.getIcon();
                } else {
                    follow = null;
                    tabViewModelGetNickname = null;
                    tabViewModelGetIntroduction = null;
                    fans = null;
                    tabViewModelGetAvatar = null;
                }
                // Counts are turned into text only when present. A null count leaves its text
                // null.
                followText = follow != null ? follow.toString() : null;
                // A null introduction counts as not empty, so it ends up as a null signature
                // rather than the default hint.
                if (tabViewModelGetIntroduction != null) {
                    introductionIsEmpty = tabViewModelGetIntroduction.isEmpty();
                } else {
                    introductionIsEmpty = false;
                }
                if (userDirtyFlags != 0L) {
                    dirtyFlags |= introductionIsEmpty ? 0x400L : 0x200L;
                }
                fansText = fans != null ? fans.toString() : null;
            } else {
                fansText = null;
                followText = null;
                tabViewModelGetNickname = null;
                tabViewModelGetIntroduction = null;
                tabViewModelGetAvatar = null;
                introductionIsEmpty = false;
            }
            // The follow state is read whenever any flag is set, even when only the toolbar
            // changed, because the button depends on both variables.
            if (tabViewModel != null) {
                tabViewModelIsFollow = tabViewModel.isFollow();
            }
            if ((dirtyFlags & 0x1000L) != 0L) {
                dirtyFlags |= tabViewModelIsFollow ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= tabViewModelIsFollow ? 0x100L : 0x80L;
            }
            // safeUnbox maps a null Boolean to false, so an unset toolbarVisible counts as hidden.
            toolbarVisibleUnboxed = ViewDataBinding.safeUnbox(toolbarVisible);
            toolbarHidden = !toolbarVisibleUnboxed;
            // Bit 0x1000 marks the hidden-toolbar case and gates the follow-state text computed
            // next.
            if ((dirtyFlags & 0x7L) != 0L) {
                if (toolbarHidden) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            fansText = null;
            tabViewModelGetIntroduction = null;
            followText = null;
            tabViewModelGetNickname = null;
            tabViewModelGetAvatar = null;
            toolbarVisibleUnboxed = false;
            toolbarHidden = false;
            introductionIsEmpty = false;
        }
        // follow state text, only needed while the toolbar is hidden
        String followStateText = (0x1000L & dirtyFlags) != 0L
                ? scoreText.getResources().getString(tabViewModelIsFollow ? R.string.followed : R.string.add_follow)
                : null;
        // followStateText, computed just above, is the followed or add_follow string when bit
        // 0x1000 is set, and null otherwise.
        long buttonDirtyFlags = dirtyFlags & 0x7L;
        Drawable buttonBackground;
        if (buttonDirtyFlags != 0L) {
            // From here on, toolbarVisibleUnboxed also becomes true when the user is followed, so
            // it picks the background for either reason.
            if (tabViewModelIsFollow) {
                toolbarVisibleUnboxed = true;
            }
            if (buttonDirtyFlags != 0L) {
                dirtyFlags |= toolbarVisibleUnboxed ? 0x40L : 0x20L;
            }
            Context context;
            int backgroundId;
            if (toolbarVisibleUnboxed) {
                context = scoreText.getContext();
                backgroundId = R.drawable.shape_followed_bg;
            } else {
                context = scoreText.getContext();
                backgroundId = R.drawable.shape_follow_bg;
            }
            // Example: isFollow false with toolbarVisible true gives shape_followed_bg. isFollow
            // false with toolbarVisible null gives shape_follow_bg.
            buttonBackground = AppCompatResources.getDrawable(context, backgroundId);
        } else {
            buttonBackground = null;
        }
        long userDirtyFlags = 0x5L & dirtyFlags;
        // Example: an empty introduction gives the default_signature_hint string, "hi" gives "hi",
        // and null gives null.
        String signature = userDirtyFlags != 0L
                ? introductionIsEmpty ? extraText.getResources().getString(R.string.default_signature_hint) : tabViewModelGetIntroduction
                : null;
        long textDirtyFlags = dirtyFlags & 0x7L;
        // Example: toolbarVisible false with isFollow true gives the followed string.
        // toolbarVisible true gives modify_info whatever the follow state.
        String buttonText = textDirtyFlags != 0L
                ? toolbarHidden ? followStateText : scoreText.getResources().getString(R.string.modify_info)
                : noText;
        // backIcon gets the icon value through loadImage. A null UserInfo passes null to every
        // setter in this block.
        if (userDirtyFlags != 0L) {
            BindingAdapters.loadImage(backIcon, tabViewModelGetAvatar);
            // The coordinator layout's visibility is driven by the whole UserInfo object, not by
            // one of its fields.
            BindingAdapters.setVisibleIfNotEmpty(coordinatorLayout, tabViewModel);
            TextViewBindingAdapter.setText(rankText, fansText);
            TextViewBindingAdapter.setText(reviewText, followText);
            TextViewBindingAdapter.setText(countSizedText, tabViewModelGetNickname);
            TextViewBindingAdapter.setText(extraText, signature);
        }
        // scoreText is restyled on any change, since both its text and its background depend on
        // both variables.
        if (textDirtyFlags != 0L) {
            ViewBindingAdapter.setBackground(scoreText, buttonBackground);
            TextViewBindingAdapter.setText(scoreText, buttonText);
        }
    }
}
