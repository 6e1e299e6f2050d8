/*
 * Binds one ActivityAwardRecord to a row of two TextViews. setItem stores the record, marks bit
 * 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags, and on either bit it writes the created time to integralText and the score followed by a
 * string resource to titleText.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.ActivityAwardRecord;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;

public class MeIntegralBinding extends BaseItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    @NonNull
    private final android.widget.TextView integralText;

    @NonNull
    private final android.widget.TextView titleText;

    private long dirtyFlags = -1L;

    /**
     * mapBindings fills three slots: the root and the two text views.
     */
    public MeIntegralBinding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Marks bit 0x1, announces property id 45 and schedules a rebind; the views change only in
     * executeBindings.
     */
    @Override
    public void setItem(ActivityAwardRecord item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock so a setItem during this pass gets its
        // own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.model2.ActivityAwardRecord item = this.item;
        long itemDate = 0;
        java.lang.String itemNumberTitleText = null;

        // Mask 0x3 covers a new item (0x1) and full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the score null and the date 0, and string concatenation then
                // turns the null score into the text "null". For example, a null item shows "null"
                // followed by the fragment_me_integral string.
                if (item != null) {
                    // read item.number
                    itemNumberTitleText = item.getScore();
                    // read item.date
                    itemDate = item.getCreated_time();
                }

                // read item.number + titleText.getResources().getString(R.string.fragment_me_integral)
                itemNumberTitleText = (itemNumberTitleText) + (titleText.getResources().getString(R.string.fragment_me_integral));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The created time goes to integralText and the score text goes to titleText, despite
            // their names.
            BindingAdapters.setDateTimeText(this.integralText, itemDate);
            TextViewBindingAdapter.setText(this.titleText, itemNumberTitleText);
        }
    }
    /**
     * Has no included bindings, so only its own flags count.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    /**
     * Sets the flags to exactly 0x2, which the 0x3 mask in executeBindings still selects.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
            requestRebind();
    }

    private MeIntegralBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero local fields are passed because this row observes no observable objects.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.integralText = (android.widget.TextView) bindings[1];
        this.integralText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    static {
        // Both are null because this layout has no includes and no id-only views.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
