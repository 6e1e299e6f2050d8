/*
 * Concrete data binding for an order price item backed by a JalsaZa.SubUser. setItem records the
 * item, sets bit 0x1 and notifies property 53, while invalidateAll sets 0x4. executeBindings
 * copies and clears those bits under the lock. When either bit is set, it rebuilds the
 * created-days text from two string resources around the day count and sets the name text. setSold
 * only stores its value: it changes no bit, requests no rebind, and executeBindings never reads
 * mSold.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.JalsaZa;

import com.beieryouxi.zqyxh.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Data binding for the order price item; it binds the created-days text and the name from a
 * JalsaZa.SubUser.
 */
public class OrderPriceBinding extends ItemJalsaZaInfoSellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached only by id sit in slots 3 to 5 of the array mapBindings fills; slots 1 and 2
     * are found through binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.tv_total_pay_money, 4);
        sViewsWithIds.put(R.id.tv_real_pay_money, 5);
    }

    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final TextView createdText;
    // 0x1: item changed, 0x4: full rebind requested
    private long dirtyFlags = -1;

    /**
     * mapBindings fills 6 slots: slot 0 is the root RelativeLayout, slot 2 the created-days
     * TextView, and the others go to the superclass.
     */
    public OrderPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OrderPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 1, 5, 3 and 4 in that order, not in slot order.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.createdText = (TextView) bindings[2];
        this.createdText.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with the full-rebind bit, which on its own passes the 0x5
            // test in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSold(@Nullable Boolean Sold) {
        this.mSold = Sold;
    }

    @Override
    public void setItem(@Nullable JalsaZa.SubUser Item) {
        this.mItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults apply when item is null: a day count of 0 and a null name.
        int itemCreatedDay = 0;
        java.lang.String itemCreatedDayReourceGetStringCreatedItemCreatedDay = null;
        JalsaZa.SubUser item = this.mItem;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x5L) != 0) {


            if (item != null) {
                // read item.createdDay
                itemCreatedDay = item.getCreatedDay();
                // read item.name
                itemName = item.getName();
            }


            // read @string/created
            java.lang.String androidStringCreated = this.createdText.getResources().getString(R.string.created);
            // read @string/created + item.createdDay
            java.lang.String itemCreatedDayResourceGetStringCreated = androidStringCreated + itemCreatedDay;

            // String concatenation turns the int into decimal text; for example, a createdDay of
            // 12 gives the created string, then "12", then the day string. A null item gives the
            // same text with 0.
            itemCreatedDayReourceGetStringCreatedItemCreatedDay = itemCreatedDayResourceGetStringCreated + this.createdText.getResources().getString(R.string.day);
        }
        // The name is set to null when item is null, which clears the name view's text.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.createdText, itemCreatedDayReourceGetStringCreatedItemCreatedDay);
            TextViewBindingAdapter.setText(this.name, itemName);
        }
    }
}
