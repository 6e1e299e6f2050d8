/*
 * Binds an Article to a banner list row. setItem stores the item and sets bit 1, invalidateAll
 * sets bit 2, and executeBindings later copies the author and published time into two text views
 * when either bit is set. These methods share a long of dirty bits and touch it only under the
 * object's lock, so reading and clearing it happen as one step. The constructor runs mapBindings
 * first so that each view lands in a fixed array slot.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model2.Article;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.CustomRoundAngleImageView;
import com.gh.zqzs.common.widget.NoFontPaddingTextView;
import com.gh.zqzs.common.widget.shapeView.ShapeLinearLayout;

public class BannerArticleBinding extends ItemRoundIconBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_IDS;

    /**
     * Starts with every bit set, so a bind is pending before anything is set; the constructor then
     * replaces it with bit 2.
     */
    private long dirtyFlags = -1L;

    private final ShapeLinearLayout rootLayout;

    private final NoFontPaddingTextView timeView;

    private final TextView textView;

    static {
        // The layout has no included layouts, so mapBindings gets null for them.
        INCLUDES = null;
        final SparseIntArray sparseArray = new SparseIntArray();
        VIEW_IDS = sparseArray;
        // Slots 0 to 2 are found through layout tags; these two ids take slots 3 and 4, which go
        // to the superclass constructor.
        sparseArray.put(R.id.iv_banner, 3);
        sparseArray.put(R.id.tv_article_title, 4);
    }

    public BannerArticleBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root, the time view, the author view, the banner image and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setItem(Article item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 1 marks the item as changed; executeBindings tests it with mask 3 together with
            // the invalidate bit.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Long publishedTime;
        String author;
        synchronized (this) {
            // Copying and clearing under the lock means a setItem made during this pass sets a new
            // bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Article itemArticle = mItem;
        // Example: after only setItem the flags are 1, and 1 & 3 is non-zero, so both values are
        // read; with a null item both stay null and null goes to both views.
        if ((dirtyFlags & 3L) != 0L) {
            if (itemArticle != null) {
                author = itemArticle.getAuthor();
                publishedTime = itemArticle.getPublishedTime();
            } else {
                author = null;
                publishedTime = null;
            }
        } else {
            author = null;
            publishedTime = null;
        }
        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.setDurationOrEmpty(timeView, publishedTime);
            TextViewBindingAdapter.setText(textView, author);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside mask 3, so the next pass rebinds the item fields even if setItem
            // was never called.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private BannerArticleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, 
                (CustomRoundAngleImageView)bindings[3],
                (TextView)bindings[4]
                );
        rootLayout = (ShapeLinearLayout)bindings[0];
        // mapBindings used the layout tags to find these views; the tags are cleared once each
        // view is captured.
        rootLayout.setTag(null);
        timeView = (NoFontPaddingTextView)bindings[1];
        timeView.setTag(null);
        textView = (TextView)bindings[2];
        textView.setTag(null);
        setRootTag(view);
        // The first pass then binds whatever item is current, null included.
        invalidateAll();
    }
}
