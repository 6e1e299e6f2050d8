/*
 * Data-binding implementation for a tag item that shows a SecondCategory's name. setData stores
 * the category and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears
 * the flags under the lock, then writes the name to tvTagName when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model2.NewClassify.SecondCategory;
import com.beieryouxi.zqyxh.R;

public class VoucherRecordBinding extends ItemTagNameBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    static {
        // Only tv_recommend_tag is found by ID, in slot 2. The root in slot 0 and the name text in
        // slot 1 come from binding tags.
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.tv_recommend_tag, 2);
    }

    public VoucherRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the name text, and the recommend tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdsMap));
    }

    private VoucherRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.dirtyFlags = -1;
        // The root is kept here rather than in the superclass, and its binding tag is cleared
        // along with the name view's.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTagName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit, which falls inside the 0x3 mask, so the name is
                // written even before any setData.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setData(@Nullable SecondCategory Data) {
        this.data = Data;
        synchronized(this) {
            // ORed so a pending invalidation survives. notifyPropertyChanged then reports property
            // ID 5 before a rebind is scheduled.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dataName = null;
        SecondCategory data = this.data;

        // 0x3 covers both bits. A null category leaves dataName null, and that null is what gets
        // written to the view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.name
                dataName = data.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvTagName, dataName);
        }
    }

}
