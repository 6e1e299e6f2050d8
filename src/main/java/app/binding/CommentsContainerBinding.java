/*
 * Binds a Topic onto its inflated layout through the fields of the TopicBinding base. The
 * constructor finds the child views, hands them to the base, and then requests a first bind.
 * setViewModel stores the model, marks it dirty and asks for a rebind. executeBindings later reads
 * and clears the dirty flags, then sets the layout's visibility, the icon and the count text from
 * the model. The dirty flags are the state that the setter and the bind pass share, and every
 * write to them happens inside synchronized(this).
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model2.Topic;

public class CommentsContainerBinding extends TopicBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings returns. Slots 0 to 3 are not
     * listed here: they are the views the constructor later clears with setTag(null).
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_main, 4);
        sViewsWithIds.put(R.id.tv_all, 5);
    }

    private long mDirtyFlags;
    private final LinearLayout containerMain;
    private final CustomPainSizeTextView countView;

    public CommentsContainerBinding(DataBindingComponent component, View root) {
        // The count 6 sizes the view array to slots 0 through 5, which covers the highest slot, 5,
        // used in sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private CommentsContainerBinding(DataBindingComponent component, View root, Object[] objs) {
        super(component, root, 0,
                (LinearLayout) objs[4],
                (RelativeLayout) objs[2],
                (ShapeableImageView) objs[1],
                (TextView) objs[5]);

        // Setting every bit marks the binding as fully dirty while the fields are still being set;
        // invalidateAll at the end of the constructor then replaces the value with 2.
        this.mDirtyFlags = -1L;

        this.topicLayout.setTag(null);
        this.icon.setTag(null);
        this.containerMain = (LinearLayout) objs[0];
        this.containerMain.setTag(null);
        this.countView = (CustomPainSizeTextView) objs[3];
        this.countView.setTag(null);

        // Attaches this binding to the root view, so the binding can later be found again from
        // that view.
        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for a full invalidation. The value is assigned rather than OR-ed, so a
            // pending bit 1 is dropped, but mask 3 in executeBindings accepts either bit.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void setViewModel(Topic viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Tells observers of this binding that the bindable property changed, before the rebind is
        // queued.
        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setViewModel call during
            // this pass sets fresh flags, and those start another pass instead of being lost.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Topic viewModel = this.viewModel;
        int containerVisibility =0, iconVisibility = 0;
        boolean videoVisible = false, iconIsEmpty = false;
        String icoUrl = null, countStr = null;

        // Mask 3 accepts a model change (bit 1) or a full invalidation (bit 2). With a null model
        // every local keeps its default: the layout becomes GONE, the icon becomes GONE because a
        // null url counts as empty, and the count text is set to null.
        if ((flags & 3L) != 0) {
            if (viewModel != null) {
                videoVisible = viewModel.getShowName();
                countStr = viewModel.getTopicName();
                icoUrl = viewModel.getPicture();
            }

            if ((flags & 3L) != 0) {
                flags |= videoVisible ? 8L : 4L;
            }

            // The boolean read from getShowName alone decides whether topicLayout is shown.
            containerVisibility = videoVisible ? View.VISIBLE : View.GONE;
            iconIsEmpty = TextUtils.isEmpty(icoUrl);
            if ((flags & 3L) != 0) {
                flags |= iconIsEmpty ? 32L : 16L;
            }
            // A null or empty picture url hides the icon, while the load call
            // still receives the url.
            iconVisibility = iconIsEmpty ? View.GONE : View.VISIBLE;
        }

        // All four view updates run together in one guarded block, so one pass always leaves the
        // layout, icon and text matching the same model.
        if ((flags & 3L) != 0) {
            this.topicLayout.setVisibility(containerVisibility);
            com.gh.zqzs.common.util.BindingAdapters.loadIcon(this.icon, icoUrl);
            this.icon.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(this.countView, countStr);
        }
    }
}
