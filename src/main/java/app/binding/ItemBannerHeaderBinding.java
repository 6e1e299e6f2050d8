/*
 * Binds a trade buy-in row. The constructor maps fourteen view slots, including an included
 * game-icon piece, and setModel stores a MyTradeBuyin and marks it dirty. executeBindings
 * snapshots and clears the dirty flags, derives texts and visibilities from the model only when
 * bit 0x2 or 0x4 is set, pushes them to the views and to the MyTradeBuyInAdapter.BuyInViews
 * helpers, and finally runs the icon binding. Bit 0x2 means the model changed and 0x4 means a full
 * invalidate; together they form the 0x6 mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.MyTradeBuyin;
import mytrade.MyTradeBuyInAdapter;

import com.beieryouxi.zqyxh.R;

public class ItemBannerHeaderBinding extends RebateBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final RelativeLayout headerLayout;
    private final TextView tvHeaderTop;
    private final TextView tvHeaderSub;

    public ItemBannerHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemBannerHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots passed to the base class fill its public view fields; slots 0, 7 and 8 stay
        // private to this class, and slot 12 is the included icon binding.
        super(bindingComponent, root, 1
            , (TextView) bindings[10]
            , (RelativeLayout) bindings[5]
            , (PieceGameIconBinding) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[13]
            );
        // Each mapped view has its tag cleared after mapping, and setContainedBinding registers
        // the icon binding as a child of this one.
        this.titleView.setTag(null);
        this.contentLayout.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.statusView.setTag(null);
        this.tvHeaderTop = (TextView) bindings[7];
        this.tvHeaderTop.setTag(null);
        this.tvHeaderSub = (TextView) bindings[8];
        this.tvHeaderSub.setTag(null);
        setContainedBinding(this.iconView);
        this.nameView.setTag(null);
        this.timeView.setTag(null);
        this.moneyView.setTag(null);
        this.descView.setTag(null);
        this.tagView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(MyTradeBuyin model) {
        this.model = model;
        synchronized(this) {
            // Only the model bit is added, so a later pass recomputes the model-derived values but
            // skips the aspect-ratio step guarded by 0x4.
            dirtyFlags |= 0x2L;
        }
        // Notifies observers registered for property id 4 before a rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        iconView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (iconView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setModel arriving during the
            // pass sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyTradeBuyin model = this.model;
        long dirtyFlagsLocal0L = dirtyFlags & 0x6L;
        String typeStatus = null;
        String moneyText = null;
        String subtitle;
        String iconUrl;
        int nameViewVisibility;
        int headerTopVisibility;
        String sellerNotesText;
        String contentText;
        String businessTitle;
        String headerSubText;
        String title;
        String badge;
        String statusForAction;
        if (dirtyFlagsLocal0L != 0) {
            String serverName;
            int price;
            String sellerNotes;
            if (model != null) {
                typeStatus = model.getStatus();
                iconUrl = model.getCornerMark();
                subtitle = model.getOriginalIcon();
                contentText = model.getRoleDetail();
                serverName = model.getRoleServer();
                price = model.getAmount();
                title = model.getGameIcon();
                businessTitle = model.getRoleTitle();
                sellerNotes = model.getRoleNote();
                badge = model.getRoleNote();
            } else {
                sellerNotes = null;
                iconUrl = null;
                subtitle = null;
                serverName = null;
                contentText = null;
                title = null;
                businessTitle = null;
                badge = null;
                price = 0;
            }
            boolean isTypeStatus;
            // Only the exact status unprocessed counts; a null status gives false, which makes
            // nameView GONE further down.
            if (typeStatus != null) {
                isTypeStatus = typeStatus.equals("unprocessed");
            } else {
                isTypeStatus = false;
            }
            if (dirtyFlagsLocal0L != 0) {
                dirtyFlags |= isTypeStatus ? 0x10L : 0x8L;
            }
            // String concatenation turns a null server name or seller note into the text null
            // after the resource prefix; price is 0 for a null model, so moneyText becomes 0
            // followed by the price unit.
            headerSubText = tvHeaderSub.getResources().getString(R.string.dialog_recover_account_area_clothing) + serverName;
            moneyText = price + titleView.getResources().getString(R.string.price_unit);
            sellerNotesText = statusView.getResources().getString(R.string.fragment_goods_detail_seller_notes) + sellerNotes;
            int badgeLength = badge != null ? badge.length() : 0;
            nameViewVisibility = isTypeStatus ? View.VISIBLE : View.GONE;
            // A null or zero-length badge hides tvHeaderTop; a one-character role note, for
            // example, gives badgeLength 1, hasBadge true and VISIBLE.
            boolean hasBadge = badgeLength > 0;
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= hasBadge ? 0x40L : 0x20L;
            }
            headerTopVisibility = hasBadge ? View.VISIBLE : View.GONE;
            statusForAction = typeStatus;
        } else {
            title = null;
            badge = null;
            headerSubText = null;
            sellerNotesText = null;
            iconUrl = null;
            subtitle = null;
            businessTitle = null;
            statusForAction = null;
            contentText = null;
            nameViewVisibility = 0;
            headerTopVisibility = 0;
        }
        // Views are written only when the model bit or the full-invalidate bit is pending; when
        // neither is set, the nulls from the else branch above are never applied.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, moneyText);
            this.iconView.setImageUrl(iconUrl);
            this.iconView.setTitle(title);
            this.iconView.setSubtitle(subtitle);
            TextViewBindingAdapter.setText(this.tvHeaderTop, badge);
            this.tvHeaderTop.setVisibility(headerTopVisibility);
            TextViewBindingAdapter.setText(this.tvHeaderSub, headerSubText);
            // The pay-visibility helper receives the whole model, while the action, status and
            // pay-button helpers below receive only the status string.
            MyTradeBuyInAdapter.BuyInViews.bindPayVisibility(this.statusView, model);
            TextViewBindingAdapter.setText(this.statusView, sellerNotesText);
            this.nameView.setVisibility(nameViewVisibility);
            TextViewBindingAdapter.setText(this.timeView, businessTitle);
            MyTradeBuyInAdapter.BuyInViews.bindActionButton(this.moneyView, statusForAction);
            TextViewBindingAdapter.setText(this.descView, contentText);
            MyTradeBuyInAdapter.BuyInViews.bindStatusText(this.tagView, statusForAction);
            MyTradeBuyInAdapter.BuyInViews.bindPayButton(this.actionView, statusForAction);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The icon aspect ratio comes from a dimension resource rather than the model, so it
            // is set only on a full invalidate (bit 0x4).
            this.iconView.setAspectRatio(getRoot().getResources().getDimension(R.dimen.game_icon_radius_9));
        }
        // Runs the icon binding's pending work now, after its image, title and subtitle were set
        // above.
        ViewDataBinding.executeBindingsOn(this.iconView);
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    static {
        // Slot 5, the content layout, includes the piece_game_icon layout whose binding lands in
        // slot 12; vp_header has an id but no expression and is mapped to slot 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(5, 
            new String[] {"piece_game_icon"},
            new int[] {12},
            new int[] {R.layout.piece_game_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_header, 13);
    }
}
