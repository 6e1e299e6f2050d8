/*
 * Binds a listed account's details into a detail screen: dates, notes, title, description, price,
 * server and game name, plus the visibility of the content scroll, a status image and an action
 * view. The three setters store item, showRank and showBadge in inherited fields, set one dirty
 * bit each and request a rebind. executeBindings then snapshots and clears the bits, derives every
 * display value in one pass, and writes only the views whose inputs changed. Branch outcomes are
 * also recorded as extra bits in the local copy, and those bits decide which later conditions are
 * evaluated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.to.aboomy.pager2banner.Banner;

import app.model2.Game;
import app.model2.SellingAccountDetail;

public class FragmentGoodsDetailBindingImpl extends GameDetailHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 16–35 of the 36-slot array; slots 0–15 have no id entry and hold the views
     * this class writes into or passes to the base class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bits: 1 = goods, 2 = showContent, 4 = isMine, 8 = invalidate all; higher bits mark branch results.
    private long mDirtyFlags = -1L;
    /**
     * Views kept privately, taken from slots 0–15 in the private constructor.
     */
    private final FrameLayout rootLayout;
    private final ScrollView contentScroll;
    private final TextView tvCreatedAt;
    private final TextView tvPublishedAt;
    private final TextView tvUpdatedAt;
    private final TextView tvSellerNotes;
    private final TextView tvCustomerNotes;
    private final TextView tvTitle;
    private final TextView tvDescription;
    private final ImageView ivStatus;
    private final TextView tvSubtitle;

    static {
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.root_container, 16);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.looping_banner, 17);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.navigation_hint, 18);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.original_price, 19);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.tv_label_game_name, 20);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.tv_platform, 21);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.iv_ios, 22);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.iv_android, 23);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.tv_cost, 24);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.tv_real_pay_money, 25);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.tv_create_time, 26);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.tv_created_day, 27);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.tv_upper_time, 28);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.ll_trading_time, 29);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.recommend_header_view, 30);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.tv_more, 31);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.iv_back, 32);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.bt_action, 33);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.pg_list_loading, 34);
        sViewsWithIds.put(com.beieryouxi.zqyxh.R.id.tv_error, 35);
    }

    public FragmentGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    @Override
    public void setDetail(SellingAccountDetail goods) {
        // Stores into the inherited item field, then marks bit 1 so the goods-dependent group
        // (mask 9) is recomputed on the next pass.
        item = goods;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Observers of this property id are notified before the rebind is requested; the views
        // themselves change only when executeBindings runs.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setShowBadge(Boolean isMine) {
        // Bit 4 feeds only the 0xd group, which decides the action view; no text view depends on
        // it.
        showBadge = isMine;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setShowRank(Boolean showContent) {
        // Bit 2 feeds only the 0xa group, which decides contentScroll visibility.
        showRank = showContent;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a setter that runs concurrently sets its
        // bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SellingAccountDetail goods = item;
        Boolean showContent = showRank;
        Boolean isMine = showBadge;
        // Mask 0xd is goods, isMine or invalidate-all; any of them needs isOn, because the action
        // view depends on both the game status and isMine.
        long goodsOrMineFlags = dirtyFlags & 0xdL;
        // hidden starts true so that a review or submit status leaves it true and hides the status
        // views.
        boolean hidden = true;
        int goneVisibility = View.GONE;
        String text = null;
        String status;
        boolean isOn;
        boolean isReview;
        int sellerNotesVisibility;
        String priceText;
        long updatedAt;
        String customerNotesText;
        String sellerNotesText;
        String gameName;
        int customerNotesVisibility;
        String title;
        long publishedAt;
        int subtitleVisibility;
        long createdAt;
        String description;
        String subtitle;
        // The labelled block lets the full goods path break out past the placeholder assignments
        // at its end. The other paths fall through and zero the remaining locals, which are never
        // written, because the mask-9 guard is false on those paths.
        bindGoods: {
            if (goodsOrMineFlags != 0L) {
                String onlineStatus;
                if (goods != null) {
                    onlineStatus = goods.getGameStatus();
                } else {
                    onlineStatus = null;
                }
                // isOn is true only for the exact string "on"; a null goods or a null status gives
                // false.
                if (onlineStatus != null) {
                    isOn = onlineStatus.equals("on");
                } else {
                    isOn = false;
                }
                if (goodsOrMineFlags != 0L) {
                    if (isOn) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // Mask 9 is goods or invalidate-all; when only isMine is dirty, this branch is
                // skipped.
                long goodsFlags = dirtyFlags & 9L;
                if (goodsFlags != 0L) {
                    String serverName;
                    Game game;
                    String sellerNotes;
                    int price;
                    String customerNotes;
                    if (goods != null) {
                        serverName = goods.getServer_name();
                        title = goods.getTitle();
                        createdAt = goods.getCreated_time();
                        sellerNotes = goods.getNote();
                        status = goods.getStatus();
                        price = goods.getPrice();
                        publishedAt = goods.getReviewed_time();
                        description = goods.getDesc();
                        customerNotes = goods.getCustomer_note();
                        updatedAt = goods.getFinishTime();
                        game = goods.getGame();
                    } else {
                        // With no goods, numbers default to 0 and strings to null, so zero
                        // timestamps and null values flow on to the views.
                        createdAt = 0L;
                        publishedAt = 0L;
                        updatedAt = 0L;
                        game = null;
                        customerNotes = null;
                        serverName = null;
                        sellerNotes = null;
                        status = null;
                        description = null;
                        title = null;
                        price = 0;
                    }
                    // The server label is read from the resources of valueTextNine, the view where
                    // this text is finally shown.
                    String serverLabelText = valueTextNine.getResources()
                            .getString(com.beieryouxi.zqyxh.R.string.fragment_goods_detail_game_server) + serverName;
                    sellerNotesText = tvSellerNotes.getResources()
                            .getString(com.beieryouxi.zqyxh.R.string.fragment_goods_detail_seller_notes)
                            + sellerNotes;
                    // The int price gets a fixed one-character suffix appended; for example, 30
                    // becomes "30" followed by that suffix.
                    priceText = price + "\u5143";
                    customerNotesText = tvCustomerNotes.getResources()
                            .getString(com.beieryouxi.zqyxh.R.string.fragment_goods_detail_customer_notes)
                            + customerNotes;
                    boolean sellerNotesEmpty;
                    // A null note counts as not empty, so only an empty string hides the seller
                    // notes row.
                    if (sellerNotes != null) {
                        sellerNotesEmpty = sellerNotes.isEmpty();
                    } else {
                        sellerNotesEmpty = false;
                    }
                    if (goodsFlags != 0L) {
                        // Records which way the empty check went, as bit 32 for empty or 16
                        // otherwise; each later decision follows the same pattern.
                        dirtyFlags |= sellerNotesEmpty ? 32L : 16L;
                    }
                    if (status != null) {
                        // Only the exact status "review" sets isReview; the bit recorded next
                        // (65536 when it is not review) is what lets the "submit" check run
                        // further down.
                        isReview = status.equals("review");
                    } else {
                        isReview = false;
                    }
                    if ((dirtyFlags & 9L) != 0L) {
                        dirtyFlags |= isReview ? 131072L : 65536L;
                    }
                    boolean customerNotesEmpty;
                    if (customerNotes != null) {
                        customerNotesEmpty = customerNotes.isEmpty();
                    } else {
                        customerNotesEmpty = false;
                    }
                    if ((dirtyFlags & 9L) != 0L) {
                        dirtyFlags |= customerNotesEmpty ? 2048L : 1024L;
                    }
                    // text first holds the game's version suffix; it moves to subtitle below and
                    // is then reused for the server label.
                    if (game != null) {
                        gameName = game.getName();
                        text = game.getVersionSuffix();
                    } else {
                        gameName = null;
                    }
                    sellerNotesVisibility = sellerNotesEmpty ? View.GONE : View.VISIBLE;
                    customerNotesVisibility = customerNotesEmpty ? View.GONE : View.VISIBLE;
                    int hasSubtitle;
                    // A subtitle shows only for a non-empty suffix; a null or "" suffix gives
                    // GONE.
                    if ((text != null ? text.length() : 0) > 0) {
                        hasSubtitle = 1;
                    } else {
                        hasSubtitle = 0;
                    }
                    if ((dirtyFlags & 9L) != 0L) {
                        dirtyFlags |= hasSubtitle != 0 ? 32768L : 16384L;
                    }
                    subtitle = text;
                    text = serverLabelText;
                    subtitleVisibility = hasSubtitle != 0 ? View.VISIBLE : View.GONE;
                    // Skips the placeholder assignments after the if, keeping the values just
                    // derived.
                    break bindGoods;
                }
                // Reached when only isMine changed: goods values become placeholders that the
                // mask-9 guard keeps out of the views, while isOn from above is kept.
                subtitle = null;
                status = null;
                gameName = null;
                description = null;
                title = null;
                customerNotesText = null;
                sellerNotesText = null;
                priceText = null;
                publishedAt = 0L;
            } else {
                subtitle = null;
                status = null;
                gameName = null;
                description = null;
                title = null;
                customerNotesText = null;
                sellerNotesText = null;
                priceText = null;
                publishedAt = 0L;
                // No relevant bit is dirty, so isOn is false; the action branch below is skipped
                // anyway, because mask 0xd is zero.
                isOn = false;
            }
            isReview = false;
            sellerNotesVisibility = 0;
            createdAt = 0L;
            updatedAt = 0L;
            subtitleVisibility = 0;
            customerNotesVisibility = 0;
        }
        // Mask 0xa is showRank or invalidate-all; a null showRank unboxes to false through
        // safeUnbox and gives GONE.
        long showContentFlags = dirtyFlags & 0xaL;
        int contentVisibility;
        if (showContentFlags != 0L) {
            boolean isShowContent = ViewDataBinding.safeUnbox(showContent);
            if (showContentFlags != 0L) {
                dirtyFlags |= isShowContent ? 8192L : 4096L;
            }
            if (!isShowContent) {
                contentVisibility = View.GONE;
            } else {
                contentVisibility = View.VISIBLE;
            }
        } else {
            contentVisibility = 0;
        }
        boolean isReviewOrSubmit;
        // Bit 0x10000 is set only when goods were processed and status was not "review", so
        // "submit" is checked only in that case.
        if ((dirtyFlags & 0x10000L) != 0L && status != null) {
            isReviewOrSubmit = status.equals("submit");
        } else {
            isReviewOrSubmit = false;
        }
        boolean showAction;
        // Bit 0x80 means status was "on", and only then is isMine consulted; a null isMine counts
        // as false. Example: status "on" with isMine null gives showAction true and VISIBLE, while
        // status "off" gives GONE whatever isMine is.
        if ((dirtyFlags & 0x80L) != 0L) {
            showAction = !ViewDataBinding.safeUnbox(isMine);
        } else {
            showAction = false;
        }
        long actionFlags = dirtyFlags & 0xdL;
        int actionVisibility;
        if (actionFlags != 0L) {
            // A status other than "on" forces the action hidden even when isMine would allow it.
            if (!isOn) {
                showAction = false;
            }
            if (actionFlags != 0L) {
                dirtyFlags |= showAction ? 512L : 256L;
            }
            if (!showAction) {
                actionVisibility = View.GONE;
            } else {
                actionVisibility = View.VISIBLE;
            }
        } else {
            actionVisibility = 0;
        }
        long statusFlags = dirtyFlags & 9L;
        if (statusFlags != 0L) {
            // A review status folds into isReviewOrSubmit, so either review or submit counts.
            if (isReview) {
                isReviewOrSubmit = true;
            }
            if (statusFlags != 0L) {
                if (isReviewOrSubmit) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            isReviewOrSubmit = false;
        }
        // not_pass is checked only when bit 0x100000 shows that status was neither review nor
        // submit.
        boolean isNotPass = (dirtyFlags & 0x100000L) != 0L && status != null ? status.equals("not_pass") : false;
        long hiddenFlags = dirtyFlags & 9L;
        int statusVisibility;
        // Trace: review, submit or not_pass leave hidden true and give GONE; any other status,
        // including null goods, gives false and VISIBLE. The result drives ivStatus and
        // valueTextSeven together.
        if (hiddenFlags != 0L) {
            if (!isReviewOrSubmit) {
                hidden = isNotPass;
            }
            if (hiddenFlags != 0L) {
                dirtyFlags |= hidden ? 524288L : 262144L;
            }
            statusVisibility = !hidden ? View.VISIBLE : goneVisibility;
        } else {
            statusVisibility = 0;
        }
        // Writes are grouped by the same masks used to compute the values, so a view is touched
        // only when its inputs may have changed.
        if ((dirtyFlags & 0xaL) != 0L) {
            contentScroll.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 9L) != 0L) {
            // Created time uses the date-and-time adapter; the other two timestamps use the
            // date-only one.
            BindingAdapters.setDateTimeText(tvCreatedAt, createdAt);
            BindingAdapters.setDateText(tvPublishedAt, publishedAt);
            BindingAdapters.setDateText(tvUpdatedAt, updatedAt);
            TextViewBindingAdapter.setText(tvSellerNotes, sellerNotesText);
            tvSellerNotes.setVisibility(sellerNotesVisibility);
            TextViewBindingAdapter.setText(tvCustomerNotes, customerNotesText);
            tvCustomerNotes.setVisibility(customerNotesVisibility);
            TextViewBindingAdapter.setText(tvTitle, title);
            TextViewBindingAdapter.setText(tvDescription, description);
            ivStatus.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(tvSubtitle, subtitle);
            tvSubtitle.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(valueTextTwo, gameName);
            TextViewBindingAdapter.setText(valueTextSix, priceText);
            // valueTextNine receives the server label, not the subtitle, because text was
            // reassigned above.
            TextViewBindingAdapter.setText(valueTextNine, text);
            valueTextSeven.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // This inherited view, named priceText, takes actionVisibility, computed from the "on"
            // status and isMine; the price string itself goes to valueTextSix.
            this.priceText.setVisibility(actionVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the flags; a setter call in between sets it
            // again.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of every mask that executeBindings tests, so the next pass recomputes
            // and writes all views.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    private FragmentGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, and the slot numbers tie each
        // one to a view in the 36-slot array; each cast throws if the view at that slot has
        // another type.
        super(bindingComponent, root, 0, (TextView) bindings[33], (ImageView) bindings[23], (ImageView) bindings[32],
                (ImageView) bindings[22], (LinearLayout) bindings[29], (Banner) bindings[17], (TextView) bindings[18],
                (TextView) bindings[19], (LoadingView) bindings[34], (RelativeLayout) bindings[30],
                (LinearLayout) bindings[16], (TextView) bindings[24], (TextView) bindings[26], (TextView) bindings[27],
                (SuperTextView) bindings[9], (TextView) bindings[35], (TextView) bindings[7], (TextView) bindings[20],
                (TextView) bindings[31], (TextView) bindings[21], (TextView) bindings[2], (TextView) bindings[10],
                (TextView) bindings[25], (TextView) bindings[6], (TextView) bindings[28]);
        // Each privately held view is taken from its slot and has its tag cleared.
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        contentScroll = (ScrollView) bindings[1];
        contentScroll.setTag(null);
        tvCreatedAt = (TextView) bindings[11];
        tvCreatedAt.setTag(null);
        tvPublishedAt = (TextView) bindings[12];
        tvPublishedAt.setTag(null);
        tvUpdatedAt = (TextView) bindings[13];
        tvUpdatedAt.setTag(null);
        tvSellerNotes = (TextView) bindings[14];
        tvSellerNotes.setTag(null);
        tvCustomerNotes = (TextView) bindings[15];
        tvCustomerNotes.setTag(null);
        tvTitle = (TextView) bindings[3];
        tvTitle.setTag(null);
        tvDescription = (TextView) bindings[4];
        tvDescription.setTag(null);
        ivStatus = (ImageView) bindings[5];
        ivStatus.setTag(null);
        tvSubtitle = (TextView) bindings[8];
        tvSubtitle.setTag(null);
        // Base-class views that executeBindings writes also have their tags cleared.
        priceText.setTag(null);
        valueTextTwo.setTag(null);
        valueTextSix.setTag(null);
        valueTextNine.setTag(null);
        valueTextSeven.setTag(null);
        setRootTag(root);
        // The final invalidateAll makes the first pass bind every view.
        invalidateAll();
    }
}
