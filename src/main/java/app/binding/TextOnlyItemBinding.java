/*
 * Shows a RowData.Icon entry as an icon, a name label and a description in a MarqueeTextView.
 * setMarqueeItem stores the item, marks bit 1 dirty and requests a rebind. executeBindings then
 * copies and clears the flags under the lock and pushes the icon, description and name to their
 * views in one pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model2.RowData;

import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.MarqueeTextView;

public class TextOnlyItemBinding extends MarqueeTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final ImageView iconView;
    private long mDirtyFlags = -1L;

    public TextOnlyItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are four slots: root layout 0, icon 1, label 2 and marquee text 3. The last two go
        // to the parent constructor, and the first two stay private here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TextOnlyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MarqueeTextView) bindings[3],
                (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.marqueeText.setTag(null);
        this.label.setTag(null);
        setRootTag(root);

        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long flags = 0;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;

        }

        RowData.Icon marqueeItem = this.marqueeItem;
        String covertIcon = null;
        String getDescription =null;
        String getName =null;


        // Both bit 1 (a new item) and bit 2 (a full invalidate) lead here, and all three values
        // stay null when the item is null.
        if ((flags & 0x3L) != 0) {
            if (marqueeItem != null) {
                covertIcon = marqueeItem.getIcon();
                getDescription = marqueeItem.getDescription();

                getName = marqueeItem.getName();

            }
        }
        if (((flags) & 0x3L) != 0) {
            BindingAdapters.loadRawImage(this.iconView, covertIcon);
            // The description goes to the marquee view and the name to the label, not the other
            // way round.
            TextViewBindingAdapter.setText(this.marqueeText, getDescription);
            TextViewBindingAdapter.setText(this.label, getName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidate bit and the 0x3 mask covers it, so the icon, description
            // and name are all rewritten on the next pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setMarqueeItem(RowData.Icon marqueeItem) {
        this.marqueeItem = marqueeItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

}
