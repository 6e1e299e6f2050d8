/*
 * Binds an Article to an image-and-text row: the author goes into a text view and the published
 * time goes through the game-detail binding adapter. The banner and title views are found and
 * exposed through the base type, but no value is written to them in this binding. Setting the
 * article sets bit 0x1 in mDirtyFlags and asks for a rebind, and executeBindings later takes and
 * clears the flags under the lock before updating both views.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.data.Article;
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment;

public class ItemArticleImageAndTextBindingImpl extends ItemArticleImageAndTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_banner, 3);
        // The banner and title are found by id and fill slots 3 and 4. The container, time and
        // author views are found by tag and fill slots 0 to 2.
        sViewsWithIds.put(R.id.tv_article_title, 4);
    }
    // views
    @NonNull
    private final com.gh.zqzs.common.widget.shapeView.ShapeLinearLayout containerLayout;
    @NonNull
    private final com.gh.zqzs.common.widget.NoFontPaddingTextView publishedTimeText;
    @NonNull
    private final android.widget.TextView authorText;

    public ItemArticleImageAndTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemArticleImageAndTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gh.zqzs.common.widget.CustomRoundAngleImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // executeBindings calls getGameDetailBindingAdapter() on the component on every pass, so a
        // null component is rejected here.
        ensureBindingComponentIsNotNull(GameDetailFragment.GameDetailBindingAdapter.class);
        this.containerLayout = (com.gh.zqzs.common.widget.shapeView.ShapeLinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.publishedTimeText = (com.gh.zqzs.common.widget.NoFontPaddingTextView) bindings[1];
        this.publishedTimeText.setTag(null);
        this.authorText = (android.widget.TextView) bindings[2];
        this.authorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, and it lies inside the 0x3 mask tested when
                // binding.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setArticle((Article) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(@Nullable Article article) {
        this.mArticle = article;
        synchronized(this) {
            // ORing keeps any pending 0x2, so a full refresh is not lost when an article arrives
            // before the first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means changes made during the pass set bits
            // again and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleAuthor = null;
        java.lang.Long articlePublishedTime = null;
        com.gh.zqzs.data.Article article = mArticle;

        // A null article leaves the author and time null. Both are still pushed to the views, so a
        // reused row does not keep stale values.
        if ((dirtyFlags & 0x3L) != 0 && article != null) {
            articleAuthor = article.getAuthor();
            articlePublishedTime = article.getPublishedTime();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            mBindingComponent.getGameDetailBindingAdapter().bindPublishedTime(this.publishedTimeText, articlePublishedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, articleAuthor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
