/*
 * Drives two groups of views on the score screen from two nullable Booleans. The login state
 * toggles loginIcon, exchangeLayout, exchangeCoinText and the actionText label, and showContainer
 * toggles bottomContainer. Setters store into the inherited m-fields, raise a bit in mDirtyFlags
 * and request a rebind. invalidateAll raises 0x8, which both masks in executeBindings include.
 * executeBindings takes and clears the flags under the lock, unboxes each Boolean with null
 * treated as false, and writes only the groups whose mask matches.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.RedPacketRainView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;
import com.gh.zqzs.data.UserInfo;
import com.yy.mobile.rollingtextview.RollingTextView;

public class FragmentMainScoreBindingImpl extends FragmentMainScoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings places views found by these ids in slots 7 to 19 of the bindings array.
        // Slots 0 to 6 come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_iv, 7);
        sViewsWithIds.put(R.id.center_vp, 8);
        sViewsWithIds.put(R.id.container_one, 9);
        sViewsWithIds.put(R.id.tv_score, 10);
        sViewsWithIds.put(R.id.refresh_img, 11);
        sViewsWithIds.put(R.id.tv_refresh, 12);
        sViewsWithIds.put(R.id.exchangeCoin, 13);
        sViewsWithIds.put(R.id.get_bt, 14);
        sViewsWithIds.put(R.id.get_iv_big, 15);
        sViewsWithIds.put(R.id.swiperefresh, 16);
        sViewsWithIds.put(R.id.recyclerview, 17);
        sViewsWithIds.put(R.id.pg_list_loading, 18);
        sViewsWithIds.put(R.id.red_packet_rain, 19);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView loginIcon;
    @NonNull
    private final FrameLayout frameContainer;

    public FragmentMainScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover indices 0 to 19, and 19, the red packet rain view, is the highest
        // index read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMainScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, and that pairing decides
        // which slot becomes which public field. For example, slot 10 becomes scoreText and slot 1
        // becomes exchangeLayout.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[13]
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (TextView) bindings[2]
            , (LoadingView) bindings[18]
            , (RecyclerView) bindings[17]
            , (RedPacketRainView) bindings[19]
            , (ImageView) bindings[11]
            , (SwipeRefreshLayout) bindings[16]
            , (ImageView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (RollingTextView) bindings[10]
            , (LinearLayout) bindings[1]
            );
        // Slots 0 to 6 hold the tagged views. Each one has its tag cleared once it is held in a
        // field.
        this.bottomContainer.setTag(null);
        this.loginIcon = (ImageView) bindings[3];
        this.loginIcon.setTag(null);
        this.actionText.setTag(null);
        this.exchangeCoinText.setTag(null);
        this.exchangeLayout.setTag(null);
        this.frameContainer = (FrameLayout) bindings[6];
        this.frameContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. The login mask 0x9 and the container mask 0xa both
                // include it, so both groups rebind.
                mDirtyFlags = 0x8L;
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
        // 20 and 25 match the ids that setLoggedIn and setShowContainer pass to
        // notifyPropertyChanged, and 58 routes to setUserInfo. Any other id returns false. A value
        // of the wrong type for a known id fails the cast with ClassCastException.
        if (58 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else if (20 == variableId) {
            setLoggedIn((Boolean) variable);
        }
        else if (25 == variableId) {
            setShowContainer((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // the user info is not used by any binding of this layout
    @Override
    public void setUserInfo(@Nullable UserInfo userInfo) {
    }
    @Override
    public void setShowContainer(@Nullable Boolean showContainer) {
        // Raises 0x2, which only the container mask 0xa includes.
        this.mShowContainer = showContainer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setLoggedIn(@Nullable Boolean loggedIn) {
        // Raises 0x1, which only the login mask 0x9 includes.
        this.mLoggedIn = loggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * The super call passes 0 as the local field count, so no field is observed and this always
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared together under the lock, so a setter called during this
        // pass sets its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showContainer = mShowContainer;
        Boolean loggedIn = mLoggedIn;
        String userInfoIsLoggedInJavaLangStringLengthTvActionAndroidStringValueToCoin = null;
        int llExchangeAndroidDatabindingVariableBinDataBindingVisibilityLoggedInConstGONEAndroidDatabindingVariableBinDataBindingVisibilityLoggedInConstVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoggedIn = false;
        int tvCoinAndroidDatabindingVariableBinDataBindingVisibilityLoggedInConstGONEAndroidDatabindingVariableBinDataBindingVisibilityLoggedInConstVISIBLE = 0;
        int showContainer2 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowContainer = false;

        // For example, after setLoggedIn(true) alone the word is 0x1. 0x1 & 0x9 is nonzero and 0x1
        // & 0xa is 0, so only the login views change.
        if ((dirtyFlags & 0x9L) != 0) {

                // safeUnbox turns a null Boolean into false, so a login state that was never set
                // is shown as logged out.
                androidxDatabindingViewDataBindingSafeUnboxLoggedIn = ViewDataBinding.safeUnbox(loggedIn);

            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLoggedIn) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLoggedIn) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLoggedIn) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // exchangeCoinText is hidden when logged in, while
                // loginIcon and exchangeLayout are shown only when logged in.
                tvCoinAndroidDatabindingVariableBinDataBindingVisibilityLoggedInConstGONEAndroidDatabindingVariableBinDataBindingVisibilityLoggedInConstVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxLoggedIn) ? (View.GONE) : (View.VISIBLE));
                llExchangeAndroidDatabindingVariableBinDataBindingVisibilityLoggedInConstGONEAndroidDatabindingVariableBinDataBindingVisibilityLoggedInConstVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxLoggedIn) ? (View.VISIBLE) : (View.GONE));

                // actionText gets one of two fixed strings, picked by the same login flag that
                // sets the visibilities above.
                userInfoIsLoggedInJavaLangStringLengthTvActionAndroidStringValueToCoin = ((androidxDatabindingViewDataBindingSafeUnboxLoggedIn) ? ("\u5151\u6362\u5e73\u53f0\u5e01") : ("\u7acb\u5373\u767b\u5f55"));
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // A null showContainer unboxes to false, which hides bottomContainer.
                androidxDatabindingViewDataBindingSafeUnboxShowContainer = ViewDataBinding.safeUnbox(showContainer);

            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowContainer) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                showContainer2 = ((androidxDatabindingViewDataBindingSafeUnboxShowContainer) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.bottomContainer.setVisibility(showContainer2);
        }
        // When logged out or null, loginIcon and exchangeLayout are GONE, exchangeCoinText is
        // VISIBLE, and actionText gets the second string. When logged in, each of these flips.
        if ((dirtyFlags & 0x9L) != 0) {

            this.loginIcon.setVisibility(llExchangeAndroidDatabindingVariableBinDataBindingVisibilityLoggedInConstGONEAndroidDatabindingVariableBinDataBindingVisibilityLoggedInConstVISIBLE);
            this.exchangeCoinText.setVisibility(tvCoinAndroidDatabindingVariableBinDataBindingVisibilityLoggedInConstGONEAndroidDatabindingVariableBinDataBindingVisibilityLoggedInConstVISIBLE);
            TextViewBindingAdapter.setText(this.actionText, userInfoIsLoggedInJavaLangStringLengthTvActionAndroidStringValueToCoin);
            this.exchangeLayout.setVisibility(llExchangeAndroidDatabindingVariableBinDataBindingVisibilityLoggedInConstGONEAndroidDatabindingVariableBinDataBindingVisibilityLoggedInConstVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
