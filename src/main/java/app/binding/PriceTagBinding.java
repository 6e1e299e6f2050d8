/*
 * Shows the icon and name of a Recommend presenter inside a LinearLayout. The icon is loaded
 * through BindingAdapters.loadRawImage and the name is written into the price view. The presenter
 * field is inherited and no setter is declared here, so executeBindings reads whatever the field
 * holds when the pending rebind runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model2.Recommend;

import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

public class PriceTagBinding extends ItemPresenterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final ImageView iconView;
    private final CustomPainSizeTextView priceView;
    private long mDirtyFlags = -1L;

    public PriceTagBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: the root at 0, the icon at 1 and the price text at 2.
        // With no id table, all three are located by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PriceTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);


        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.priceView = (CustomPainSizeTextView) bindings[2];
        this.priceView.setTag(null);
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

        Recommend presenter = this.presenter;
        String covertIcon = null;
        String getName = null;

        // The mask 0x3 holds bit 1 and the full-invalidate bit 2. A null presenter leaves the icon
        // and the name null, and both are still passed on to the views.
        if ((flags & 0x3L) != 0) {
            if (presenter != null) {
                covertIcon = presenter.getIcon();
                getName = presenter.getName();

            }
        }
        if (((flags) & 0x3L) != 0) {
            BindingAdapters.loadRawImage(this.iconView, covertIcon);
            TextViewBindingAdapter.setText(this.priceView, getName);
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
            // Only bit 2 is set here, and the 0x3 mask covers it, so a full invalidate redraws
            // both the icon and the name.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

}
