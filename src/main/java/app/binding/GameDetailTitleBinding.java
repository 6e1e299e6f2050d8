/*
 * Binds a Notification2 into a row: the publisher icon, the content text, the publisher name and
 * the publish time. The constructor maps the layout's tagged and id-bearing views into a nine-slot
 * array, hands them to the superclass and schedules a first pass. setItem and invalidateAll only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those
 * bits under the lock and pushes the item's values into the four views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;
import com.google.android.material.imageview.ShapeableImageView;

import app.model2.Notification2;

public class GameDetailTitleBinding extends ScoreRankItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found only by id, with no binding expression, go to slots 5 to 8. Slots below 5 are
     * filled from views that carry binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_title, 5);
        sViewsWithIds.put(R.id.see_detail, 6);
        sViewsWithIds.put(R.id.space_bottom, 7);
        sViewsWithIds.put(R.id.view, 8);
    }
    private final LinearLayout mboundView0;

    public GameDetailTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GameDetailTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[6]
            , (Space) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[8]
            );
        this.avatarView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scoreView.setTag(null);
        this.scoreNameView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        // Starts with only the full-refresh bit set, so the first pass binds whatever item is set
        // by then, or defaults if none is.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; executeBindings tests it together with the item
                // bit 0x1 through the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(Notification2 item) {
        this.mItem = item;
        synchronized(this) {
            // Only the item bit is marked. Because either 0x1 or 0x2 passes the 0x3 test, any
            // call, even with the same item, rebinds all four views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock. A setItem arriving during a pass sets a
            // fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        Notification2 item = mItem;
        String itemContent = null;
        String itemPublisherIconUrl = null;
        String itemPublisherName = null;
        long itemPublishedTime = 0L;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item every value stays at its default, so null strings and a time of
                // 0L reach the views.
                if (item != null) {
                    itemContent = item.getContent();
                    itemPublisherIconUrl = item.getIconUrl();
                    itemPublisherName = item.getPublisherName();
                    itemPublishedTime = item.getPublishedTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadRawImage(this.avatarView, itemPublisherIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreView, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreNameView, itemPublisherName);
            BindingAdapters.setDateTimeText(this.detailView, itemPublishedTime);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
