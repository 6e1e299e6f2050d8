/*
 * Concrete data binding that loads an image into its icon view using the title string. setTitle
 * and invalidateAll set bits in dirtyFlags and schedule a rebind. executeBindings later takes and
 * clears those bits under the same lock and, if a relevant bit was set, passes the current title
 * to BindingAdapters.loadRawImage. hasPendingBindings reports whether any bit is still set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.util.BindingAdapters;

public class GameItemBinding4 extends ItemAccountScreenshotBinding {

    /**
     * Both are null: the layout has no included layouts and no views reached only by id, so
     * mapBindings finds the two views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout container;
    // 0x1: title changed, 0x2: full rebind requested
    private long dirtyFlags = -1;

    /**
     * mapBindings fills a 2-slot array: slot 0 is the FrameLayout root and slot 1 the ImageView
     * handed to the superclass.
     */
    public GameItemBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private GameItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.icon.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs, so a pending title bit is dropped; 0x2 alone still passes the
     * 0x3 test in executeBindings.
     */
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

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setTitle that arrives during
        // binding sets a fresh bit for the next pass. For example, after the constructor
        // dirtyFlags is 0x2 and setTitle makes it 0x3; this pass reads 3, finds 3 & 0x3 non-zero,
        // loads the image and leaves the field at 0.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadRawImage(this.icon, title);
        }
    }
}
