/*
 * Binds an Article to a row of three text views. executeBindings reads the article's content,
 * published time and author and passes them to binding adapters. setViewModel and invalidateAll
 * set bits in mDirtyFlags under the object lock and request a rebind. executeBindings later takes
 * and clears those bits, so every view update happens in that one pass. The fourth text view,
 * found by id, belongs to the superclass and is not touched here.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.NoFontPaddingTextView;

import app.model2.Article;

public class ArticleTitleBinding extends ItemArticleForGameDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the tv_article_title id to slot 4 of the bindings array; the private constructor casts
     * that slot and passes it to the superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_article_title, 4);
    }
    // views
    private final RelativeLayout rootLayout;
    private final NoFontPaddingTextView tvDesc;
    private final CustomPainSizeTextView tvTitle;
    private final TextView tvTime;

    public ArticleTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array from the view tree, and slots 0 to 3 hold the tagged
        // root and text views used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ArticleTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomPainSizeTextView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (CustomPainSizeTextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvDesc = (NoFontPaddingTextView) bindings[2];
        this.tvDesc.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2, so the first rebind writes all views even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means every binding is stale and 0x1 marks a new view model; the 0x3
                // mask in executeBindings covers both.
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
    public void setViewModel(Article ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setViewModel that runs during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelGetAuthor = null;
        String viewModelGetContent = null;
        Article viewModel = this.mViewModel;
        java.lang.Long viewModelGetPublishedTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model all three values stay null, and the views are written
                // with null.
                if (viewModel != null) {
                    // read viewModel.getAuthor()
                    viewModelGetAuthor = viewModel.getAuthor();
                    // read viewModel.getContent()
                    viewModelGetContent = viewModel.getContent();
                    // read viewModel.getPublishedTime()
                    viewModelGetPublishedTime = viewModel.getPublishedTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The content goes into tvTitle as HTML, the published time into tvDesc and the author
            // into tvTime.
            com.gh.zqzs.common.util.BindingAdapters.setHtmlText(this.tvTitle, viewModelGetContent);
            com.gh.zqzs.common.util.BindingAdapters.setDurationOrEmpty(this.tvDesc, viewModelGetPublishedTime);
            TextViewBindingAdapter.setText(this.tvTime, viewModelGetAuthor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
