/*
 * Binds a Topic's top content onto an item layout: a top picture, left and right icons and a text
 * block whose container visibility follows that text. setViewModel and invalidateAll set bits in
 * dirtyFlags and request a rebind. executeBindings reads the nested TopContent once and pushes its
 * four strings into the views. No included layouts or child bindings exist, so pending work
 * depends on dirtyFlags alone.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

import app.model2.Topic;
import app.model2.TopContent;

public class GameDetailItemBinding extends GameDetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids 6 and 7 belong to views with no binding tag; tagged views take slots 0 to 5, which gives
     * the 8 slots requested below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.tv_more, 7);
    }

    // views
    private final LinearLayout llTags;
    private final LinearLayout llDesc;
    private final ImageView ivIconLeft;
    private final ImageView ivIconRight;
    /**
     * -1 sets every bit, so the binding reports pending work before its first pass; 0x1 marks a
     * new model and 0x2 a full invalidation.
     */
    private long dirtyFlags = -1;

    public GameDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private GameDetailItemBinding(DataBindingComponent bindingComponent,
                                  View root,
                                  Object[] bindings) {
        // Slots 1, 4, 6 and 7 go to the base class with a local field count of 0; slots 0, 2, 3
        // and 5 stay as private fields here.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1]
                , (CustomPainSizeTextView) bindings[6]
                , (CustomPainSizeTextView) bindings[4]
                , (CustomPainSizeTextView) bindings[7]
        );
        this.topImage.setTag(null);
        this.llTags = (LinearLayout) bindings[0];
        this.llTags.setTag(null);
        this.llDesc = (LinearLayout) bindings[2];
        this.llDesc.setTag(null);
        this.ivIconLeft = (ImageView) bindings[3];
        this.ivIconLeft.setTag(null);
        this.ivIconRight = (ImageView) bindings[5];
        this.ivIconRight.setTag(null);
        this.tvTopContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(Topic viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is set under the lock; several calls before the rebind merge and the last
            // model wins.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String leftPicVmIconImpl = null;
        String rightPicVmIconImpl = null;
        Topic viewModel = this.viewModel;
        String picVmIcon = null;
        TopContent vmTop = null;
        String content1VmTopImpl = null;

        // 0x3 covers both the model bit and the invalidation bit.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null Topic or a null top leaves all four strings null, so the adapters below
            // receive null for every value.
            if (viewModel != null) {
                // read viewModel.top
                vmTop = viewModel.getTop();
            }


            if (vmTop != null) {
                // read viewModel.top.content1
                content1VmTopImpl = vmTop.getContent1();
                // read viewModel.top.leftPic
                leftPicVmIconImpl = vmTop.getLeft_pic();
                // read viewModel.top.picture
                picVmIcon = vmTop.getPicture();
                // read viewModel.top.rightPic
                rightPicVmIconImpl = vmTop.getRight_pic();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each image gets its source loaded and then its visibility set from the same string;
            // llDesc's visibility follows content1, the same text shown in tvTopContent.
            BindingAdapters.loadRawImage(this.topImage, picVmIcon);
            BindingAdapters.setVisibleIfNotEmpty(this.topImage, picVmIcon);
            BindingAdapters.setVisibleIfNotEmpty(this.llDesc, content1VmTopImpl);
            BindingAdapters.loadRawImage(this.ivIconLeft, leftPicVmIconImpl);
            BindingAdapters.setVisibleIfNotEmpty(this.ivIconLeft, leftPicVmIconImpl);
            BindingAdapters.loadRawImage(this.ivIconRight, rightPicVmIconImpl);
            BindingAdapters.setVisibleIfNotEmpty(this.ivIconRight, rightPicVmIconImpl);
            TextViewBindingAdapter.setText(this.tvTopContent, content1VmTopImpl);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any pending bits, but the 0x3 mask in executeBindings still
            // covers it, so the model is re-read.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
