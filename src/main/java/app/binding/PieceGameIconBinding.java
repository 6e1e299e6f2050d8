/*
 * Draws a game icon piece from four variables tracked by a bit mask. Each setter stores its value,
 * sets its own bit and requests a rebind. executeBindings takes and clears the mask under the
 * lock, then runs only the groups whose bits are set. invalidateAll sets all five bits, and the
 * fifth bit is the only path that hides the badge.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.util.BindingAdapters;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for piece_game_icon, the game icon included by many rows: the icon (title), or its
 * original unmarked icon (subtitle) when a corner mark (imageUrl) is drawn over it, the corner mark
 * itself, and the corner radius (aspectRatio) of both.
 */
public class PieceGameIconBinding extends ItemGameIconBinding2 {
    /**
     * No includes and no id-only views, so the four slots come from the layout's tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PieceGameIconBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PieceGameIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, so changes arrive only through
        // the setters.
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[1], (ShapeableImageView) bindings[2],
                (ImageView) bindings[3]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.coverView.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 title, 0x2 subtitle, 0x4 imageUrl, 0x8 aspectRatio, 0x10 badge; 0x1f sets
            // all five.
            mDirtyFlags = 0x1fL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setAspectRatio(Float aspectRatio) {
        this.aspectRatio = aspectRatio;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The icon load takes all three strings, so a change to any of them reloads both icon and
        // cover; for example, setImageUrl alone leaves 0x4, and 0x4 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.loadImageWithFallback(this.iconView, title, subtitle, imageUrl);
            BindingAdapters.setImageOrHide(this.coverView, imageUrl, null);
        }
        // A null aspectRatio leaves the current radius in place; a value such as 8.7 is truncated
        // to 8.
        if ((dirtyFlags & 0x8L) != 0 && aspectRatio != null) {
            int radius = aspectRatio.intValue();
            BindingAdapters.setCornerRadius(this.iconView, radius);
            BindingAdapters.setCornerRadius(this.coverView, radius);
        }
        // Bit 0x10 is set only by invalidateAll, so the badge is hidden on full rebinds and left
        // untouched by setter updates.
        if ((dirtyFlags & 0x10L) != 0) {
            // The badge has no value of its own here.
            this.badgeView.setVisibility(View.GONE);
        }
    }
}
