/*
 * Binds a Comment to a comment item: it maps the layout's views into an array, hands most of them
 * to ItemGameDetailBinding's constructor, and on each rebind copies the comment's like count,
 * reply count, icon, content, nickname and device model into views. setItem and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the same lock, and it touches views only when bit 0x1 or 0x2 was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.Comment;
import app.model2.DeviceMeta;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;

public class ItemCommentBinding extends ItemGameDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_comment, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.iv_wealth_level, 9);
        sViewsWithIds.put(R.id.iv_official_identity, 10);
        sViewsWithIds.put(R.id.iv_excellent_symbol, 11);
        sViewsWithIds.put(R.id.iv_delete, 12);
        sViewsWithIds.put(R.id.container_reply, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.tv_all, 15);
        sViewsWithIds.put(R.id.tv_earliest, 16);
        sViewsWithIds.put(R.id.tv_newest, 17);
    }
    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll replaces this with 0x2. Bit
     * 0x1 means a new item was set; bit 0x2 means everything must be rebound.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ItemCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 is the size of the slot array, one entry for each index from 0 to 17 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed fields. Every other argument comes from a fixed slot, in the
        // parameter order of ItemGameDetailBinding's constructor. For example, slot 7 is
        // container_comment and slot 14 is divider, following the ids registered above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Resets the tag on each view that executeBindings writes to, and on the root, before
        // setRootTag(root) is called.
        this.tvLike.setTag(null);
        this.tvReply.setTag(null);
        this.iconThree.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelTwo.setTag(null);
        this.sizeText.setTag(null);
        this.valueTwo.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the first pass writes the current item's values,
        // or nulls if no item is set yet.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a setItem that runs during this pass sets
        // fresh bits and its rebind is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass works on the same Comment even if setItem
        // replaces it meanwhile.
        Comment item = this.item;
        java.lang.Integer itemLike = null;
        java.lang.Integer itemReplyCount = null;
        DeviceMeta itemMeta = null;
        java.lang.String itemContent = null;
        java.lang.String itemIcon = null;
        java.lang.String itemNickName = null;
        java.lang.String itemReplyCountToString = null;
        java.lang.String itemLikeToString = null;
        java.lang.String itemMetaModel = null;
        // Mask 0x3 covers both a new item (0x1) and a full rebind (0x2). With a null item every
        // value stays null, so each text is set to null and loadImage gets a null url. A like
        // count of 12 is shown as the text "12".
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.like
                itemLike = item.getLike();
                // read item.replyCount
                itemReplyCount = item.getReplyCount();
                // read item.meta
                itemMeta = item.getMeta();
                // read item.content
                itemContent = item.getContent();
                // read item.icon
                itemIcon = item.getIcon();
                // read item.nickName
                itemNickName = item.getNickName();
            }


            // read item.replyCount.toString()
            itemReplyCountToString = (itemReplyCount) != null ? itemReplyCount.toString() : null;
            // read item.like.toString()
            itemLikeToString = (itemLike) != null ? itemLike.toString() : null;
            // read (item.meta) != null ? item.meta.model : null
            itemMetaModel = (itemMeta) != null ? itemMeta.getModel() : null;
        }
        // Uses the same mask as the reads above, so views are written exactly when fresh values
        // were just computed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLike, itemLikeToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReply, itemReplyCountToString);
            BindingAdapters.loadImage(this.iconThree, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTwo, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, itemNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTwo, itemMetaModel);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: a full rebind reads everything, so an earlier
                // 0x1 bit adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable Comment Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
}
