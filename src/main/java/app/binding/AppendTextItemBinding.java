/*
 * Shows a Topic's top content as an image plus a text view inside a LinearLayout, as a concrete
 * subclass of TopicImageBinding. The constructor maps the three views from the root and hands the
 * image and text views to the superclass. It then calls invalidateAll() so that a first pass is
 * queued. setModel() and invalidateAll() set bits in dirtyFlags under the object's lock and
 * request a rebind. executeBindings() later takes and clears those bits and, when either bit is
 * set, reads the picture and text from the model and pushes them through the shared
 * BindingAdapters helpers.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.TopContent;
import app.model2.Topic;
import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.AppendClickableSpanTextView;
import com.google.android.material.imageview.ShapeableImageView;

public class AppendTextItemBinding extends TopicImageBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewIdsMap = null;
    
    // views
    @NonNull
    private final LinearLayout container;
    
    private long dirtyFlags;

    public AppendTextItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns an array of 3 views: index 0 is the container, 1
        // the image and 2 the text. The private constructor casts them by these positions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                includes, viewIdsMap));
    }

    private AppendTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (AppendClickableSpanTextView) bindings[2]
            );
        // Starts with every bit set; invalidateAll() at the end of the constructor then overwrites
        // this with the full-refresh bit.
        this.dirtyFlags = -1;
        // Clears the tag the layout uses to locate this view now that it has been mapped.
        this.topImage.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable Topic model) {
        this.mModel = model;
        synchronized(this) {
            // Bit 1 is the model; bit 2, set by invalidateAll(), is a full refresh. executeBindings() tests 3 for either
            // one.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String contentImage = null;
        // Reading the field into a local means every value below comes from the same model object,
        // even if setModel() runs meanwhile.
        Topic model = this.mModel;
        String contentTextValue = null;
        TopContent content = null;

        // Either the model bit or the full-refresh bit triggers a read. A null model or null top
        // content leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    content = model.getTop();
                }

                if (content != null) {
                    contentTextValue = content.getContent1();
                    contentImage = content.getPicture();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image url may be null here, and the same value then decides the image view's
            // visibility on the next line.
            BindingAdapters.loadImage(this.topImage, contentImage);
            BindingAdapters.hideIfEmpty(this.topImage, contentImage);
            BindingAdapters.hideIfEmpty(this.contentText, contentTextValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Stays true from any setModel() or invalidateAll() until executeBindings() swaps
                // the flags to 0.
                return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ors, so a pending model bit is folded into one full refresh that
            // still reads the model.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
