/*
 * Binds one Message2 to a message row: avatar, nickname, time, content and a label line. A type
 * equal to "like" hides the content and selects the first label; any other type, null included,
 * shows the content and selects the second. setMessage (variable id 32) sets dirty bit 0x1 and
 * invalidateAll sets 0x2, and executeBindings rewrites all six bound views whenever either bit is
 * present.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.R;

public class ItemMessageBindingImpl extends ItemMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Three views with ids but no expressions, in slots 6 to 8, passed to the base class only.
        sViewsWithIds.put(R.id.container_title, 6);
        sViewsWithIds.put(R.id.tv_original, 7);
        sViewsWithIds.put(R.id.view, 8);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView originalText;

    public ItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: root 0, five bound views 1 to 5, then the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the ItemMessageBinding constructor; a view type change at any
        // slot makes its cast throw.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            );
        this.avatarImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // originalText is slot 4 and, like the root, is kept here rather than in the base class.
        this.originalText = (android.widget.TextView) bindings[4];
        this.originalText.setTag(null);
        this.contentText.setTag(null);
        this.nicknameText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit, distinct from the message bit 0x1; both fall in mask 0x3.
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
        // Only id 32 is handled; other ids return false.
        if (32 == variableId) {
            setMessage((app.model2.Message2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable app.model2.Message2 message) {
        // A null message is accepted and binds with null values.
        this.message = message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model2.Message2 message = this.message;
        java.lang.String messageType = null;
        int messageTypeLIKEGONEVISIBLE = 0;
        java.lang.String messageContent = null;
        java.lang.String messageTypeLIKELIKETOCOMMENT = null;
        java.lang.String messageTime = null;
        boolean messageTypeLIKE = false;
        java.lang.String messageOperateIcon = null;
        java.lang.String messageOperateNickname = null;

        // Example: a null message leaves type null, so messageTypeLIKE is false, the content is
        // VISIBLE and the second label is chosen.
        if ((dirtyFlags & 0x3L) != 0) {



                if (message != null) {
                    // read message.time
                    messageTime = message.getTime();
                    // read message.type
                    messageType = message.getType();
                    // read message.content
                    messageContent = message.getContent();
                    // read message.operate_icon
                    messageOperateIcon = message.getOperate_icon();
                    // read message.operate_nickname
                    messageOperateNickname = message.getOperate_nickname();
                }


                // read message.type.equals("like")
                messageTypeLIKE = (messageType) != null ? messageType.equals("like") : false;
            if((dirtyFlags & 0x3L) != 0) {
                // Each branch sets two bits, one pair for each of the two conditional values
                // below.
                if(messageTypeLIKE) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read message.type.equals("like") ? View.GONE:View.VISIBLE
                messageTypeLIKEGONEVISIBLE = messageTypeLIKE ? View.GONE : View.VISIBLE;


                // read message.type.equals("like") ? "赞同了你的评论":"回复了你的评论"
                messageTypeLIKELIKETOCOMMENT = messageTypeLIKE ? "赞同了你的评论" : "回复了你的评论";
        }
        // Every view is written together in one block whenever mask 0x3 is hit.
        if ((dirtyFlags & 0x3L) != 0) {

                com.gh.zqzs.common.util.BindingUtils.bindCircleCropImage(this.avatarImage, messageOperateIcon);
                TextViewBindingAdapter.setText(this.originalText, messageTypeLIKELIKETOCOMMENT);
                TextViewBindingAdapter.setText(this.contentText, messageContent);
                // The content text is still set when hidden, so it is already in place if a later
                // message shows it.
                this.contentText.setVisibility(messageTypeLIKEGONEVISIBLE);
                TextViewBindingAdapter.setText(this.nicknameText, messageOperateNickname);
                TextViewBindingAdapter.setText(this.timeText, messageTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
