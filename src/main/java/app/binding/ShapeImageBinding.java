/*
 * Concrete data binding that fills an image item from a SelectedClassifyGame. The icon goes to
 * avatar through BindingAdapters.loadRawImage and the name to descText. The count, followed by a
 * string resource, goes to paragraphText, which is shown only when the count is positive. setItem
 * sets bit 0x1 and notifies property 49, and invalidateAll sets 0x2. executeBindings copies and
 * clears the flags under the lock and applies all four view updates together when either bit was
 * set.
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

import app.model2.SelectedClassifyGame;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ShapeImageBinding extends ItemShapeImageBinding {

    /**
     * Both are null, so mapBindings finds all four views by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final TextView paragraphText;
    @NonNull
    private final CustomPainSizeTextView descText;
    // 0x1: item changed, 0x2: full rebind requested
    private long dirtyFlags = -1;

    /**
     * mapBindings fills 4 slots: slot 0 is the root RelativeLayout, slot 1 the ShapeableImageView
     * handed to the superclass, slot 2 paragraphText and slot 3 descText.
     */
    public ShapeImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ShapeImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ShapeableImageView) bindings[1]
        );
        this.avatar.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.paragraphText = (TextView) bindings[2];
        this.paragraphText.setTag(null);
        this.descText = (CustomPainSizeTextView) bindings[3];
        this.descText.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit set, so the first pass fills every view even if setItem
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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

    /**
     * 49 is the property id passed to observers; the views update only when executeBindings runs.
     */
    @Override
    public void setItem(@Nullable SelectedClassifyGame Item) {
        this.mItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SelectedClassifyGame item = this.mItem;
        java.lang.String itemCountResourceGetStringParagraphItemCount = null;
        boolean itemCountGreaterThanZero = false;
        int itemCountInt8Int8 = 0;
        java.lang.String itemName = null;
        java.lang.String itemIcon = null;
        // These defaults apply when item is null: count 0, a null icon and a null name, so
        // paragraphText ends up hidden.
        int itemCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.count
                itemCount = item.getCount();
                // read item.icon
                itemIcon = item.getIcon();
                // read item.name
                itemName = item.getName();
            }


            // read item.count > 0
            itemCountGreaterThanZero = (itemCount) > (0);
            // read item.count + @string/paragraph
            itemCountResourceGetStringParagraphItemCount = itemCount + this.paragraphText.getResources().getString(R.string.paragraph);
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemCountGreaterThanZero) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read item.count > 0 ? View.VISIBLE : View.GONE
            itemCountInt8Int8 = (itemCountGreaterThanZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // For example, a count of 3 gives the text "3" followed by the paragraph string, shown as
        // VISIBLE. A count of 0 or -1 gives "0" or "-1" plus the string but GONE, so the text is
        // still set while the view is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon is passed as is, including null when item is null.
            BindingAdapters.loadRawImage(this.avatar, itemIcon);
            TextViewBindingAdapter.setText(this.paragraphText, itemCountResourceGetStringParagraphItemCount);
            this.paragraphText.setVisibility(itemCountInt8Int8);
            TextViewBindingAdapter.setText(this.descText, itemName);
        }
    }
}
