/*
 * Data binding for an Article item layout: it shows the article's classify text and hides a spacer
 * when the title starts with "《". setModel sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings clears the flags under the lock and, when either bit is set, writes the text and
 * the spacer visibility. The layout has no include, so the only pending state is mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

@SuppressWarnings("unchecked")
public class ItemNameBinding extends TextSpacerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_name is reached only by id, in slot 3. Slot 0 is the root, slot 1 the bound text and
        // slot 2 the spacer, all three found through their binding tags.
        sViewsWithIds.put(R.id.tv_name, 3);
    }

    /**
     * Starts with all bits set, then is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout llContainer;
    @NonNull
    private final TextView tvBoundText;

    public ItemNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setModel(@Nullable app.model2.Article model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model2.Article model = this.mModel;
        String title = null;
        String classify = null;
        boolean titleStartWith = false;
        int tvBoundTextVISIBLENull = 0;

        // Example: the title "《Guide》" makes startsWith true and the spacer GONE, while "Guide" or
        // null leaves it VISIBLE. A null model leaves classify null, which clears the text.
        if ((dirtyFlags & 0x3L) != 0) {


            if (model != null) {
                // read model.classify
                classify = model.getClassify();
                // read model.title
                title = model.getTitle();
            }


            if (title != null) {
                // read model.title.startWith("《")
                titleStartWith = title.startsWith("《");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (titleStartWith) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read model.title.startWith("《") ? View.GONE : View.VISIBLE
            tvBoundTextVISIBLENull = ((titleStartWith) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The visible text comes from classify, not from title; title only decides the
            // spacer's visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBoundText, classify);
            this.spacer.setVisibility(tvBoundTextVISIBLENull);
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
            // The assignment drops a pending 0x1, but 0x2 lies inside the 0x3 mask, so the model
            // is still read on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ItemNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // localFieldCount is 0. Slots 2 and 3 go to the superclass as the Space and the sized text
        // view, in that order.
        super(bindingComponent, root, 0
                , (android.widget.Space) bindings[2]
                , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[3]
        );
        this.llContainer = (LinearLayout) bindings[0];
        llContainer.setTag(null);
        this.tvBoundText = (TextView) bindings[1];
        tvBoundText.setTag(null);
        spacer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
