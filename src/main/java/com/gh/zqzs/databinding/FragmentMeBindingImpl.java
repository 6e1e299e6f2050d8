/*
 * Binds nine nullable variables to the visibility and text of views on a profile-style screen.
 * Each setter stores its value, sets one bit in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings then takes and clears the flags, works out a visibility or text for each
 * view group from the variables that changed, and writes only the views whose input bits are
 * dirty. Some results combine several variables: the sign-in badge uses showSignIn and loggedIn,
 * and couponContainer uses userInfo's member flag and loggedIn. The constructor needs a binding
 * component that supplies the MeFragment adapter. It ends with invalidateAll, so the first pass
 * writes every view.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.data.UserInfo;
import com.gh.zqzs.view.me.MeFragment;

public class FragmentMeBindingImpl extends FragmentMeBinding {

    /**
     * There are no included layouts, so mapBindings gets null here and maps only plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Layout ids are mapped to slots 19 to 50 of the 51-slot bindings array. Slots below 19
        // are filled from the layout's binding tags instead, and most of those views have their
        // tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_setting, 19);
        sViewsWithIds.put(R.id.view_group_one, 20);
        sViewsWithIds.put(R.id.iv_avatar, 21);
        sViewsWithIds.put(R.id.tv_name, 22);
        sViewsWithIds.put(R.id.iv_coin_tag, 23);
        sViewsWithIds.put(R.id.sign_in_hint, 24);
        sViewsWithIds.put(R.id.cardView, 25);
        sViewsWithIds.put(R.id.ll_container1, 26);
        sViewsWithIds.put(R.id.ll_container2, 27);
        sViewsWithIds.put(R.id.ll_container3, 28);
        sViewsWithIds.put(R.id.tv_open_vip, 29);
        sViewsWithIds.put(R.id.container_rebate, 30);
        sViewsWithIds.put(R.id.tv_apply_rebate, 31);
        sViewsWithIds.put(R.id.container_message, 32);
        sViewsWithIds.put(R.id.tv_message, 33);
        sViewsWithIds.put(R.id.container_recharge_history, 34);
        sViewsWithIds.put(R.id.container_my_game, 35);
        sViewsWithIds.put(R.id.container_my_dorsania, 36);
        sViewsWithIds.put(R.id.container_rebate_history, 37);
        sViewsWithIds.put(R.id.container_account_trade, 38);
        sViewsWithIds.put(R.id.tv_recover_account, 39);
        sViewsWithIds.put(R.id.container_contact, 40);
        sViewsWithIds.put(R.id.container_personal_center, 41);
        sViewsWithIds.put(R.id.tv_personal_center, 42);
        sViewsWithIds.put(R.id.tv_invite, 43);
        sViewsWithIds.put(R.id.tv_hof, 44);
        sViewsWithIds.put(R.id.container_feedback, 45);
        sViewsWithIds.put(R.id.tv_real_name_certification, 46);
        sViewsWithIds.put(R.id.container_armour_message, 47);
        sViewsWithIds.put(R.id.tv_armour_message, 48);
        sViewsWithIds.put(R.id.tv_armour_real_name_certification, 49);
        sViewsWithIds.put(R.id.container_armour_feedback, 50);
    }

    // one bit per bound variable, 0x200 requests a full rebind
    private long mDirtyFlags = -1L;

    // views
    @androidx.annotation.NonNull
    private final androidx.gridlayout.widget.GridLayout guestGrid;
    /**
     * Like guestGrid, these views are not exposed by the superclass. They are taken from slots 13,
     * 14, 16, 18 and 3 and are written only by executeBindings.
     */
    @androidx.annotation.NonNull
    private final android.view.View vipBadgeView;
    @androidx.annotation.NonNull
    private final android.view.View scoreView;
    @androidx.annotation.NonNull
    private final android.widget.ImageView giftBadge;
    @androidx.annotation.NonNull
    private final android.view.View scoreDivider;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout signInContainer;

    /**
     * mapBindings walks the view tree under root once and returns an array of 51 views indexed by
     * slot.
     */
    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }

    /**
     * The casts are positional. Each index must match the slot the view was given in sViewsWithIds
     * or by its tag, and the argument order must match the superclass constructor's parameter
     * order.
     */
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[25]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[50]
                , (android.widget.RelativeLayout) bindings[47]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[45]
                , (android.widget.RelativeLayout) bindings[32]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[36]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[41]
                , (android.widget.RelativeLayout) bindings[30]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[34]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.TextView) bindings[8]
                , (com.gh.zqzs.common.widget.MyScrollView) bindings[0]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[9]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.view.View) bindings[15]
        );
        // Checks up front that a binding component was supplied, because executeBindings calls
        // getMeFragmentBindingAdapter on it to set the wealth level icon.
        ensureBindingComponentIsNotNull(MeFragment.MeFragmentBindingAdapter.class);
        // Clears the binding tags that mapBindings used to find these views, once the references
        // are held in fields.
        this.couponContainer.setTag(null);
        this.giftContainer.setTag(null);
        this.giftIcon.setTag(null);
        this.signInBadge.setTag(null);
        this.wealthLevelIcon.setTag(null);
        this.loggedInContainer.setTag(null);
        this.guestGrid = (androidx.gridlayout.widget.GridLayout) bindings[12];
        this.guestGrid.setTag(null);
        this.vipBadgeView = (android.view.View) bindings[13];
        this.vipBadgeView.setTag(null);
        this.scoreView = (android.view.View) bindings[14];
        this.scoreView.setTag(null);
        this.giftBadge = (android.widget.ImageView) bindings[16];
        this.giftBadge.setTag(null);
        this.scoreDivider = (android.view.View) bindings[18];
        this.scoreDivider.setTag(null);
        this.signInContainer = (android.widget.LinearLayout) bindings[3];
        this.signInContainer.setTag(null);
        this.nicknameText.setTag(null);
        this.scrollView.setTag(null);
        this.stubDivider.setTag(null);
        this.tvCoin.setTag(null);
        this.tvLevel.setTag(null);
        this.tvScore.setTag(null);
        this.view.setTag(null);
        // Links this binding to the root view so the data binding library can find it from the
        // view later.
        setRootTag(root);
        // Marks everything dirty so the first pass sets every view, even if no setter has been
        // called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any partial flags with 0x200. Every per-variable mask in executeBindings
            // includes 0x200, so the next pass recomputes and writes all views.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts at -1L, so this reports true until the first executeBindings has
        // cleared it.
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
        // These ids are the same ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (20 == variableId) {
            setShowSignIn((Boolean) variable);
        } else if (57 == variableId) {
            setUserInfo((com.gh.zqzs.data.UserInfo) variable);
        } else if (60 == variableId) {
            setNickname((String) variable);
        } else if (28 == variableId) {
            setShowVipBadge((Boolean) variable);
        } else if (16 == variableId) {
            setLoggedIn((Boolean) variable);
        } else if (29 == variableId) {
            setShowMessage((Boolean) variable);
        } else if (23 == variableId) {
            setShowGift((Boolean) variable);
        } else if (26 == variableId) {
            setShowCoupon((Boolean) variable);
        } else if (24 == variableId) {
            setShowScore((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowSignIn(@Nullable Boolean ShowSignIn) {
        // Every setter follows this pattern: the value is stored outside the lock, the variable's
        // own bit is set under the lock, listeners are notified, and a rebind is requested. Null
        // is allowed, because executeBindings unboxes null Booleans as false.
        this.mShowSignIn = ShowSignIn;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setUserInfo(@Nullable com.gh.zqzs.data.UserInfo UserInfo) {
        // Bit 0x2 drives the level, score and coin texts and the wealth icon through mask 0x202.
        // It also drives the member check through mask 0x212.
        this.mUserInfo = UserInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setNickname(@Nullable String Nickname) {
        this.mNickname = Nickname;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setShowVipBadge(@Nullable Boolean ShowVipBadge) {
        this.mShowVipBadge = ShowVipBadge;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLoggedIn(@Nullable Boolean LoggedIn) {
        // Bit 0x10 appears in masks 0x210, 0x211 and 0x212. A change to loggedIn therefore updates
        // the login containers, the sign-in badge and couponContainer.
        this.mLoggedIn = LoggedIn;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setShowMessage(@Nullable Boolean ShowMessage) {
        this.mShowMessage = ShowMessage;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setShowGift(@Nullable Boolean ShowGift) {
        this.mShowGift = ShowGift;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setShowCoupon(@Nullable Boolean ShowCoupon) {
        this.mShowCoupon = ShowCoupon;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setShowScore(@Nullable Boolean ShowScore) {
        this.mShowScore = ShowScore;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock. A setter called during this pass sets its
        // bit again for the following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showSignIn = mShowSignIn;
        com.gh.zqzs.data.UserInfo userInfo = mUserInfo;
        java.lang.String nickname = mNickname;
        java.lang.Boolean showVipBadge = mShowVipBadge;
        java.lang.Boolean loggedIn = mLoggedIn;
        java.lang.Boolean showMessage = mShowMessage;
        java.lang.Boolean showGift = mShowGift;
        java.lang.Boolean showCoupon = mShowCoupon;
        java.lang.Boolean showScore = mShowScore;

        // Mask 0x211 covers showSignIn, loggedIn and full rebind. The result is also recorded as
        // bit 0x20000 (true) or 0x10000 (false), and 0x20000 is read again further down for the
        // sign-in badge.
        long showSignInDirty = dirtyFlags & 0x211L;
        boolean showSignInBoolean;
        int signInContainerVisibility;
        if (showSignInDirty != 0L) {
            showSignInBoolean = ViewDataBinding.safeUnbox(showSignIn);
            if (showSignInDirty != 0L) {
                if (showSignInBoolean) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x201L) != 0L) {
                dirtyFlags |= showSignInBoolean ? 0x20000000L : 0x10000000L;
            }
            if ((dirtyFlags & 0x201L) != 0L) {
                // Example: showSignIn null unboxes to false, so the container becomes GONE. The 0
                // in the else branch is never applied, because the view is written only under the
                // same mask 0x201.
                signInContainerVisibility = showSignInBoolean ? View.VISIBLE : View.GONE;
            } else {
                signInContainerVisibility = 0;
            }
        } else {
            showSignInBoolean = false;
            signInContainerVisibility = 0;
        }

        // Mask 0x212 also includes loggedIn, so the member flag is recomputed when login changes,
        // even if userInfo itself did not.
        long userInfoDirty = dirtyFlags & 0x212L;
        String levelText;
        String scoreText;
        String coinText;
        boolean member;
        int wealthLevelNum;
        if (userInfoDirty != 0L) {
            if ((dirtyFlags & 0x202L) != 0L) {
                int coin;
                int levelNum;
                int score;
                if (userInfo != null) {
                    levelNum = userInfo.getLevelNum();
                    score = userInfo.getScore();
                    wealthLevelNum = userInfo.getWealthLevelNum();
                    coin = userInfo.getCoin();
                } else {
                    levelNum = 0;
                    score = 0;
                    wealthLevelNum = 0;
                    coin = 0;
                }
                // Example: levelNum 3 and score 120 give "LV3" and "120". A null userInfo gives
                // "LV0", "0", "0" and wealth level 0.
                levelText = "LV" + levelNum;
                scoreText = String.valueOf(score);
                coinText = String.valueOf(coin);
            } else {
                levelText = null;
                scoreText = null;
                coinText = null;
                wealthLevelNum = 0;
            }
            UserInfo.MemberBean memberBean;
            // member is false whenever userInfo or its member bean is null.
            if (userInfo != null) {
                memberBean = userInfo.getMember();
            } else {
                memberBean = null;
            }
            if (memberBean != null) {
                member = memberBean.isMember();
            } else {
                member = false;
            }
            if (userInfoDirty != 0L) {
                // Bit 0x40000000 marks a non-member. It is one of the two bits that make the block
                // after the per-variable sections read loggedIn for couponContainer.
                dirtyFlags |= member ? 0x80000000L : 0x40000000L;
            }
        } else {
            levelText = null;
            scoreText = null;
            coinText = null;
            member = false;
            wealthLevelNum = 0;
        }

        long nicknameDirty = dirtyFlags & 0x204L;
        boolean hideMemberEntry = true;
        boolean nicknameMissing;
        if (nicknameDirty != 0L) {
            // Only a null nickname counts as missing; an empty string is displayed as it is.
            nicknameMissing = nickname == null;
            if (nicknameDirty != 0L) {
                dirtyFlags |= nicknameMissing ? 0x200000L : 0x100000L;
            }
        } else {
            nicknameMissing = false;
        }

        long vipBadgeDirty = dirtyFlags & 0x208L;
        int vipBadgeVisibility;
        if (vipBadgeDirty != 0L) {
            boolean showVipBadgeBoolean = ViewDataBinding.safeUnbox(showVipBadge);
            if (vipBadgeDirty != 0L) {
                dirtyFlags |= showVipBadgeBoolean ? 0x2000000L : 0x1000000L;
            }
            vipBadgeVisibility = showVipBadgeBoolean ? View.VISIBLE : View.GONE;
        } else {
            vipBadgeVisibility = 0;
        }

        long loggedInDirty = dirtyFlags & 0x210L;
        boolean loggedInBoolean;
        int loggedOutVisibility;
        int loggedInVisibility;
        if (loggedInDirty != 0L) {
            loggedInBoolean = ViewDataBinding.safeUnbox(loggedIn);
            if (loggedInDirty != 0L) {
                if (loggedInBoolean) {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x200000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x100000000L;
                }
            }
            // The two visibilities are always opposites. Example: loggedIn null unboxes to false,
            // so the guest views are VISIBLE and loggedInContainer is GONE.
            loggedOutVisibility = loggedInBoolean ? View.GONE : View.VISIBLE;
            loggedInVisibility = loggedInBoolean ? View.VISIBLE : View.GONE;
        } else {
            loggedOutVisibility = 0;
            loggedInVisibility = 0;
            loggedInBoolean = false;
        }

        long messageDirty = dirtyFlags & 0x220L;
        int messageVisibility;
        if (messageDirty != 0L) {
            boolean showMessageBoolean = ViewDataBinding.safeUnbox(showMessage);
            if (messageDirty != 0L) {
                dirtyFlags |= showMessageBoolean ? 0x800L : 0x400L;
            }
            messageVisibility = showMessageBoolean ? View.VISIBLE : View.GONE;
        } else {
            messageVisibility = 0;
        }

        long giftDirty = dirtyFlags & 0x240L;
        int giftBadgeVisibility;
        if (giftDirty != 0L) {
            boolean showGiftBoolean = ViewDataBinding.safeUnbox(showGift);
            if (giftDirty != 0L) {
                dirtyFlags |= showGiftBoolean ? 0x800000000L : 0x400000000L;
            }
            giftBadgeVisibility = showGiftBoolean ? View.VISIBLE : View.GONE;
        } else {
            giftBadgeVisibility = 0;
        }

        long couponDirty = dirtyFlags & 0x280L;
        int couponVisibility;
        if (couponDirty != 0L) {
            boolean showCouponBoolean = ViewDataBinding.safeUnbox(showCoupon);
            if (couponDirty != 0L) {
                dirtyFlags |= showCouponBoolean ? 0x8000000L : 0x4000000L;
            }
            couponVisibility = showCouponBoolean ? View.VISIBLE : View.GONE;
        } else {
            couponVisibility = 0;
        }

        // The same score visibility is applied to both scoreView and scoreDivider.
        long scoreDirty = dirtyFlags & 0x300L;
        int scoreVisibility;
        if (scoreDirty != 0L) {
            boolean showScoreBoolean = ViewDataBinding.safeUnbox(showScore);
            if (scoreDirty != 0L) {
                dirtyFlags |= showScoreBoolean ? 0x80000L : 0x40000L;
            }
            scoreVisibility = showScoreBoolean ? View.VISIBLE : View.GONE;
        } else {
            scoreVisibility = 0;
        }

        // the logged-in state is also needed for the sign-in badge and for non-members
        boolean showSignInBadge;
        // Runs when showSignIn is true (0x20000) or the user is not a member (0x40000000).
        // loggedIn is unboxed again here because the login block above runs only when bit 0x210 is
        // dirty. Without this, a change to showSignIn alone would leave loggedInBoolean at its
        // default of false.
        if ((dirtyFlags & 0x40020000L) != 0L) {
            loggedInBoolean = ViewDataBinding.safeUnbox(loggedIn);
            if ((dirtyFlags & 0x210L) != 0L) {
                if (loggedInBoolean) {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x200000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x20000L) != 0L) {
                // The badge candidate is true only when showSignIn is true and the user is logged
                // out.
                showSignInBadge = !loggedInBoolean;
            } else {
                showSignInBadge = false;
            }
        } else {
            showSignInBadge = false;
        }

        // a missing nickname is shown as "0"
        String displayedNickname;
        if ((dirtyFlags & 0x204L) != 0L) {
            displayedNickname = nicknameMissing ? "0" : nickname;
        } else {
            displayedNickname = null;
        }

        long signInBadgeDirty = dirtyFlags & 0x211L;
        int signInBadgeVisibility;
        if (signInBadgeDirty != 0L) {
            // Example: showSignIn true and loggedIn false give VISIBLE. showSignIn true and
            // loggedIn true give GONE. showSignIn false gives GONE whatever loggedIn is.
            if (!showSignInBoolean) {
                showSignInBadge = false;
            }
            if (signInBadgeDirty != 0L) {
                dirtyFlags |= showSignInBadge ? 0x8000L : 0x4000L;
            }
            signInBadgeVisibility = showSignInBadge ? View.VISIBLE : View.GONE;
        } else {
            signInBadgeVisibility = 0;
        }

        long memberDirty = dirtyFlags & 0x212L;
        int couponContainerVisibility;
        if (memberDirty != 0L) {
            // hideMemberEntry stays true for members. For non-members it equals loggedIn, so
            // couponContainer is VISIBLE only for a non-member who is logged out. For example,
            // member false and loggedIn false give VISIBLE, and member false and loggedIn true
            // give GONE.
            if (!member) {
                hideMemberEntry = loggedInBoolean;
            }
            if (memberDirty != 0L) {
                dirtyFlags |= hideMemberEntry ? 0x800000L : 0x400000L;
            }
            couponContainerVisibility = hideMemberEntry ? View.GONE : View.VISIBLE;
        } else {
            couponContainerVisibility = 0;
        }

        // From here on, each view is written only when one of its input bits is dirty, so views
        // whose inputs did not change are left untouched.
        if ((dirtyFlags & 0x212L) != 0L) {
            this.couponContainer.setVisibility(couponContainerVisibility);
        }
        if ((dirtyFlags & 0x210L) != 0L) {
            this.giftContainer.setVisibility(loggedOutVisibility);
            this.giftIcon.setVisibility(loggedOutVisibility);
            this.loggedInContainer.setVisibility(loggedInVisibility);
            this.guestGrid.setVisibility(loggedOutVisibility);
        }
        if ((dirtyFlags & 0x211L) != 0L) {
            this.signInBadge.setVisibility(signInBadgeVisibility);
        }
        if ((dirtyFlags & 0x202L) != 0L) {
            // The wealth level icon is set through the component's MeFragment adapter, which is
            // why the constructor checks that the component is non-null.
            mBindingComponent.getMeFragmentBindingAdapter().bindWealthLevel(this.wealthLevelIcon, wealthLevelNum);
            TextViewBindingAdapter.setText(this.tvCoin, coinText);
            TextViewBindingAdapter.setText(this.tvLevel, levelText);
            TextViewBindingAdapter.setText(this.tvScore, scoreText);
        }
        if ((dirtyFlags & 0x208L) != 0L) {
            this.vipBadgeView.setVisibility(vipBadgeVisibility);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            this.scoreView.setVisibility(scoreVisibility);
            this.scoreDivider.setVisibility(scoreVisibility);
        }
        if ((dirtyFlags & 0x240L) != 0L) {
            this.giftBadge.setVisibility(giftBadgeVisibility);
        }
        if ((dirtyFlags & 0x201L) != 0L) {
            this.signInContainer.setVisibility(signInContainerVisibility);
        }
        if ((dirtyFlags & 0x204L) != 0L) {
            TextViewBindingAdapter.setText(this.nicknameText, displayedNickname);
        }
        if ((dirtyFlags & 0x220L) != 0L) {
            // stubDivider follows showMessage.
            this.stubDivider.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 0x280L) != 0L) {
            // view follows showCoupon directly. couponContainer instead follows the member and
            // login rule.
            this.view.setVisibility(couponVisibility);
        }
    }
}
