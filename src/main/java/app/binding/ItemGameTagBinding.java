/*
 * Data binding for a topic item that shows a picture, a name and an optional content layout, all
 * driven by one Topic variable. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2. When
 * either bit is set, executeBindings reads showName, name and picture and writes the visibilities,
 * the image and the text together.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.Topic;
import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemGameTagBinding extends BankuaiTopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 4 is the only view looked up by ID; the constructor casts slots 0 to 3 by position.
        sViewsWithIds.put(R.id.tv_all, 4);
    }
    // views
    private final CustomPainSizeTextView mTvName;
    // util
    private long mDirtyFlags = -1L;

    //ItemGameTagBinding
    public ItemGameTagBinding(
            DataBindingComponent bindingComponent,
            View root) {
        // Five slots are mapped from the root: four go to the superclass and one, slot 3, is kept
        // here.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }


    private ItemGameTagBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (LinearLayout) bindings[0],
                (RelativeLayout) bindings[2],
                (ShapeableImageView) bindings[1],
                (TextView) bindings[4]);
        this.rootLayout.setTag(null);
        this.layoutContent.setTag(null);
        this.ivTopic.setTag(null);
        // Name view in slot 3, held here because the superclass takes slots 0, 2, 1 and 4.
        this.mTvName = (CustomPainSizeTextView) bindings[3];
        this.mTvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    //setViewModel
    @Override
    public void setViewModel(@Nullable Topic viewModel) {
        // Stores the topic and sets bit 0x1 before requesting a rebind; notifyPropertyChanged
        // reports it under property ID 55.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    //executeBindings
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setViewModel during the pass triggers another
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Topic viewModel = this.viewModel;

        // Mask 3 joins the view-model bit 0x1 and the invalidate bit 0x2.
        long viewModelFlags = dirtyFlags & 3L;

        boolean showTopLabel = false;
        int mLayoutContent_visibility = 0;
        int mIvTagTopic_visibility = 0;
        String name = null;
        String picture = null;

        if (viewModelFlags != 0) {
            // A null topic leaves showTopLabel false and picture and name null, so the content
            // layout and the image both end up GONE and the name is set to null.
            if (viewModel != null) {
                // read viewModel.getShowName()
                showTopLabel = viewModel.getShowName();
                name = viewModel.getTopicName();
                picture = viewModel.getPicture();
            }
            if ((viewModelFlags & 3L) != 0) {
                dirtyFlags |= showTopLabel ? 0x8L : 0x4L;
            }


            mLayoutContent_visibility = showTopLabel ? View.VISIBLE : View.GONE;

            // TextUtils.isEmpty treats null and "" alike, so either value hides the image view.
            boolean tag_topic_Icon_Null = TextUtils.isEmpty(picture);

            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= tag_topic_Icon_Null ? 0x20L : 0x10L;
            }

            // Example: picture "" gives GONE, and any non-empty picture string gives VISIBLE.
            mIvTagTopic_visibility = tag_topic_Icon_Null ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 3L) != 0) {
            layoutContent.setVisibility(mLayoutContent_visibility);
            // The image load is called with the picture even when it is empty; the visibility set
            // next decides whether the view shows.
            BindingAdapters.loadRawImage(ivTopic, picture);
            // read TextUtils.isEmpty(viewModel.getPicture())
            ivTopic.setVisibility(mIvTagTopic_visibility);
            TextViewBindingAdapter.setText(mTvName, name);
        }
    }

    //hasPendingBindings
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // No included bindings here, so only this binding's own flags count.
        return false;
    }

    //invalidateAll
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2, which lies inside mask 3, so the next executeBindings does the full
            // pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
