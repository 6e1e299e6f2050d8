/*
 * Fills a comment or like notification row from a Message2: the operator's avatar, an action
 * label, the content, and the operator's nickname. Setting the model raises a dirty bit and asks
 * for a rebind. executeBindings later snapshots and clears the bits under the lock, reads the
 * model, and writes the views only when bit 1 or bit 2 is set. invalidateAll sets bit 2, which
 * still passes the mask of 3, so a full invalidation rewrites every bound view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model2.Message2;
import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;

public class CommentItemBinding2 extends RecommendItemBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the IDs of views that carry no binding expression to their slots 5 to 8 in the bindings
     * array. mapBindings fills slots 0 to 4 through the layout's binding tags.
     */
    private static final SparseIntArray sparseViews;
    private final TextView actionText;
    private final LinearLayout contentLayout;
    /**
     * Bit 1 means the model changed and bit 2 means a full invalidation. Every write below checks
     * both bits together through the mask 3.
     */
    private long dirtyFlags;

    static {
        SparseIntArray viewIndexes = new SparseIntArray();
        sparseViews = viewIndexes;
        viewIndexes.put(R.id.iv_official_identity, 5);
        sparseViews.put(R.id.tv_relative, 6);
        sparseViews.put(R.id.tv_original, 7);
        sparseViews.put(R.id.view, 8);
    }

    public CommentItemBinding2(DataBindingComponent bindingComponent, View view) {
        // 9 is the size of the bindings array, covering indexes 0 to 8. It must exceed the highest
        // slot used in sparseViews and in the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedLayouts, sparseViews));
    }

    @Override // app.binding.RecommendItemBinding
    public void setRecommendViewModel(Message2 recommendViewModel) {
        this.mRecommendViewModel = recommendViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String actionLabel;
        long dirtyFlags;
        // Copying and zeroing the flags under the same lock that the setter uses means a bit
        // raised on another thread during this pass is kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Message2 recommendViewModel = this.mRecommendViewModel;
        int titleVisibility = 0;
        String type = null;
        String content = null;
        String operateIcon = null;
        String operateNickname = null;
        if ((dirtyFlags & 3) != 0) {
            if (recommendViewModel != null) {
                type = recommendViewModel.getType();
                content = recommendViewModel.getContent();
                operateIcon = recommendViewModel.getOperate_icon();
                operateNickname = recommendViewModel.getOperate_nickname();
            }
            // A null model or a null type counts as not a like, so such a row gets the reply label
            // and a visible title.
            boolean isLike = type != null ? type.equals("like") : false;
            if ((dirtyFlags & 3) != 0) {
                if (isLike) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
                if (isLike) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (isLike) {
                // A like has no text content, so the title goes to View.GONE.
                titleVisibility = View.GONE;
            }
            // If type is "like", the row gets the like_comment label and a GONE title. Any other
            // type, or null, gets replay_comment and a titleVisibility of 0, which is
            // View.VISIBLE.
            actionLabel = this.actionText.getResources().getString(isLike ? R.string.like_comment : R.string.replay_comment);
        } else {
            actionLabel = null;
        }
        // The views are written only when bit 1 or bit 2 was set. A pass with no dirty bits leaves
        // them untouched, even if the model object changed internally.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.loadImage(this.ivThumb, operateIcon);
            TextViewBindingAdapter.setText(this.actionText, actionLabel);
            TextViewBindingAdapter.setText(this.tvTitle, content);
            this.tvTitle.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.tvSubtitle, operateNickname);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This assigns bit 2 rather than OR-ing it in, which replaces any pending bits. The
            // value still satisfies the mask 3, so everything is rebound.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    private CommentItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1], (ImageView) bindings[5], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[6], (View) bindings[8]);
        // Starts with every bit set. invalidateAll at the end of the constructor overwrites this
        // with 2.
        this.dirtyFlags = -1L;
        // Clearing the tags removes the markers that mapBindings used to locate these bound views.
        this.ivThumb.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.contentLayout = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[3];
        this.actionText = textView;
        textView.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        // Associates this binding with the root view so it can be retrieved from that view later.
        setRootTag(view);
        invalidateAll();
    }
}
