/*
 * Shows an Article in a game-detail list row: the author and content go into text views, and the
 * published time goes through the game-detail binding adapter. Setting the article sets bit 0x1 in
 * mDirtyFlags and asks for a rebind. executeBindings then copies and clears the flags and pushes
 * all three values together. The constructor needs a binding component that supplies that adapter,
 * and it ends with invalidateAll so that the first pass runs.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.data.Article;
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment;

public class ItemArticleForGameDetailBindingImpl extends ItemArticleForGameDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The article title view is found by this id and fills slot 4. The other views are found
        // by their binding tags and fill slots 0 to 3.
        sViewsWithIds.put(R.id.tv_article_title, 4);
    }
    // views
    @NonNull
    private final com.gh.zqzs.common.widget.shapeView.ShapeRelativeLayout containerLayout;
    @NonNull
    private final com.gh.zqzs.common.widget.CustomPainSizeTextView contentText;
    @NonNull
    private final com.gh.zqzs.common.widget.NoFontPaddingTextView publishedTimeText;
    @NonNull
    private final android.widget.TextView authorText;

    public ItemArticleForGameDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 matches slots 0 to 4 used below, and mapBindings fills the array before
        // any field is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemArticleForGameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[4]
            );
        // Every bind pass calls mBindingComponent.getGameDetailBindingAdapter(), so a missing
        // component fails here, at construction, rather than later.
        ensureBindingComponentIsNotNull(GameDetailFragment.GameDetailBindingAdapter.class);
        this.containerLayout = (com.gh.zqzs.common.widget.shapeView.ShapeRelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.contentText = (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[1];
        this.contentText.setTag(null);
        this.publishedTimeText = (com.gh.zqzs.common.widget.NoFontPaddingTextView) bindings[2];
        this.publishedTimeText.setTag(null);
        this.authorText = (android.widget.TextView) bindings[3];
        this.authorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh. It replaces any earlier flags, including the all-ones
                // start value, and falls inside the 0x3 mask that executeBindings tests.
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
        // 3 is the only id this binding accepts. Any other id returns false and changes nothing.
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
            // Bit 0x1 marks a new article. It is ORed in so that a pending 0x2 from invalidateAll
            // is kept.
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
            // The flags are copied and zeroed under the lock, so a setArticle that arrives during
            // this pass sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleAuthor = null;
        java.lang.String articleContent = null;
        java.lang.Long articlePublishedTime = null;
        com.gh.zqzs.data.Article article = mArticle;

        // For a null article the three locals stay null, and they are still passed to the views
        // below.
        if ((dirtyFlags & 0x3L) != 0 && article != null) {
            articleAuthor = article.getAuthor();
            articleContent = article.getContent();
            articlePublishedTime = article.getPublishedTime();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, articleContent);
            mBindingComponent.getGameDetailBindingAdapter().bindPublishedTime(this.publishedTimeText, articlePublishedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, articleAuthor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
