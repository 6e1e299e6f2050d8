/*
 * Data-binding subclass that shows one ServerSchedule in three text views. setItem stores the
 * item, marks it dirty and requests a rebind. executeBindings then reads subscribe, schedule
 * create type, name and time from the item. The first view's state comes from
 * VellevanInfoAdapter.StateTextFormatter.applyState, the second view shows the name, and the third
 * shows the time rendered by the duration adapter from its string form. Flags held under the
 * instance lock record pending work, and each pass clears them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.util.BindingAdapters;
import app.vellevan.VellevanInfoAdapter;
import app.model2.ServerSchedule;

public class VoucherInfoBinding extends ItemBaseBinding {

    private long pendingFlags = -1;
    private final RelativeLayout rootLayout;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view here is found by id, so mapBindings locates all four slots through
     * their tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public VoucherInfoBinding(DataBindingComponent fac, View root) {
        // Four slots: the root at 0 and the parent's three text views at 1 to 3.
        this(fac, root, ViewDataBinding.mapBindings(fac, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(ServerSchedule item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 0x1 marks the item dirty; 0x2 comes from invalidateAll().
            pendingFlags |= 1;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            // Reading and clearing in one locked step keeps the bit from a concurrent setItem for
            // the next pass.
            this.pendingFlags = 0;
        }
        ServerSchedule item = this.mItem;
        java.lang.String itemSubscribe = null;
        java.lang.String itemSource = null;
        java.lang.String itemName = null;
        // Stays 0 when item is null, so the third view then receives "0" rather than null.
        long itemTime = 0;
        java.lang.String stringValueOfItemTime = null;

        long dirtyFlagsOrAndBinding = dirtyFlags & 0x3;
        if (dirtyFlagsOrAndBinding != 0) {

            if (item != null) {
                // read item.subscribe
                itemSubscribe = item.getSubscribe();
                // read item.source
                itemSource = item.getScheduleCreateType();
                // read item.name
                itemName = item.getName();
                // read item.time
                itemTime = item.getTime();
            }


            // read String.valueOf(item.time)
            stringValueOfItemTime = String.valueOf(itemTime);
        }
        // Uses the same mask test as the read block, so the views are written exactly when the
        // values were refreshed. For example, an item time of 125 reaches the third view as "125",
        // and the duration adapter formats that string.
        if (dirtyFlagsOrAndBinding != 0) {

            // applyState receives subscribe, time and the create type that was read into
            // itemSource. With a null item these are null, 0 and null.
            VellevanInfoAdapter.StateTextFormatter.applyState(this.tvFirst, itemSubscribe, itemTime, itemSource);
            BindingAdapters.setText(this.tvSecond, itemName);
            com.gh.zqzs.common.util.BindingAdapters.setDurationTextFromString(this.tvThird, stringValueOfItemTime);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 0x2 so that the first pass writes all three views even before setItem is
            // called.
            pendingFlags = 0x2;
        }
        requestRebind();
    }

    private VoucherInfoBinding(DataBindingComponent fac, View root,
                               Object[] bindings) {
        super(fac, root, 0, (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Slot 0 is the RelativeLayout root, and its tag is cleared just below along with those of
        // the three text views.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFirst.setTag(null);
        this.tvSecond.setTag(null);
        this.tvThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
