/*
 * Binds one Comment to a list-item layout. It shows the author, avatar, content, time, device
 * model and counts, plus up to five inline replies taken from the first five entries of the
 * comment's reply list. setComment and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, reads every field once,
 * derives the display strings and pushes them to the views. Reply author views are filled through
 * the ItemCommentBindAdapter held by the DataBindingComponent, so the binding cannot work without
 * one.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingUtils;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ExpendTextView;
import com.gh.zqzs.data.Comment;
import com.gh.zqzs.data.Meta;
import com.gh.zqzs.view.game.gameinfo.comment.CommentListAdapter;

import java.util.List;

public class ItemCommentBindingImpl extends ItemCommentBinding {

    /**
     * No sub-layouts are included. sViewsWithIds maps layout ids to slots 24 to 27 of the 28-entry
     * bindings array; these are views that carry no binding expression but are still handed to the
     * base class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Private view fields cover reply rows 0 to 4 and the model text. Each row has a container, a
     * text view that receives the author prefix, and an author view filled by bindReply.
     */
    @NonNull
    private final TextView reply1Author;
    @NonNull
    private final TextView modelText;
    @NonNull
    private final LinearLayout reply0Container;
    @NonNull
    private final CustomPainSizeTextView reply0Text;
    @NonNull
    private final TextView reply0Author;
    @NonNull
    private final LinearLayout reply1Container;
    @NonNull
    private final CustomPainSizeTextView reply1Text;
    @NonNull
    private final LinearLayout reply2Container;
    @NonNull
    private final CustomPainSizeTextView reply2Text;
    @NonNull
    private final TextView reply2Author;
    @NonNull
    private final LinearLayout reply3Container;
    @NonNull
    private final CustomPainSizeTextView reply3Text;
    @NonNull
    private final TextView reply3Author;
    @NonNull
    private final LinearLayout reply4Container;
    @NonNull
    private final CustomPainSizeTextView reply4Text;
    @NonNull
    private final TextView reply4Author;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_experience_level, 24);
        sViewsWithIds.put(R.id.iv_wealth_level, 25);
        sViewsWithIds.put(R.id.iv_excellent_symbol, 26);
        sViewsWithIds.put(R.id.container_reply, 27);
    }





    /**
     * mapBindings walks root and fills a 28-slot array, finding views by layout tag or by the id
     * table. The private constructor then casts that array into view fields.
     */
    public ItemCommentBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ItemCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot mapBindings assigned to that view, or the cast throws
        // ClassCastException or wires the wrong view.
        super(bindingComponent, root, 0
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[20]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[27]
                , (ImageView) bindings[26]
                , (ImageView) bindings[24]
                , (ImageView) bindings[1]
                , (ImageView) bindings[25]
                , (ExpendTextView) bindings[4]
                , (CustomPainSizeTextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Fails at construction when no DataBindingComponent supplies the ItemCommentBindAdapter,
        // rather than later when executeBindings calls bindReply through mBindingComponent.
        this.ensureBindingComponentIsNotNull(CommentListAdapter.ItemCommentBindAdapter.class);
        // The tags used to locate views during mapping are cleared once each view is captured.
        this.timeView.setTag(null);
        this.nameView.setTag(null);
        this.replyCountView.setTag(null);
        this.contentLayout.setTag(null);
        this.replyIconView.setTag(null);
        this.reply1Author = (TextView) bindings[10];
        this.reply1Author.setTag(null);
        this.reply2Container = (LinearLayout) bindings[11];
        this.reply2Container.setTag(null);
        this.reply2Text = (CustomPainSizeTextView) bindings[12];
        this.reply2Text.setTag(null);
        this.reply2Author = (TextView) bindings[13];
        this.reply2Author.setTag(null);
        this.reply3Container = (LinearLayout) bindings[14];
        this.reply3Container.setTag(null);
        this.reply3Text = (CustomPainSizeTextView) bindings[15];
        this.reply3Text.setTag(null);
        this.reply3Author = (TextView) bindings[16];
        this.reply3Author.setTag(null);
        this.reply4Container = (LinearLayout) bindings[17];
        this.reply4Container.setTag(null);
        this.reply4Text = (CustomPainSizeTextView) bindings[18];
        this.reply4Text.setTag(null);
        this.reply4Author = (TextView) bindings[19];
        this.reply4Author.setTag(null);
        this.modelText = (TextView) bindings[21];
        this.modelText.setTag(null);
        this.reply0Container = (LinearLayout) bindings[5];
        this.reply0Container.setTag(null);
        this.reply0Text = (CustomPainSizeTextView) bindings[6];
        this.reply0Text.setTag(null);
        this.reply0Author = (TextView) bindings[7];
        this.reply0Author.setTag(null);
        this.reply1Container = (LinearLayout) bindings[8];
        this.reply1Container.setTag(null);
        this.reply1Text = (CustomPainSizeTextView) bindings[9];
        this.reply1Text.setTag(null);
        this.contentText.setTag(null);
        this.nickNameText.setTag(null);
        this.relativeTimeText.setTag(null);
        // Marks root as belonging to this binding; invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x2, the full-refresh bit, then requests a rebind. The 0x3
     * checks in executeBindings treat this bit the same as a comment change.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between setComment or invalidateAll and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 7, which it routes to setComment. Any other id returns false so the
     * caller knows this layout has no such variable. A non-Comment value passed with id 7 throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setComment((Comment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the comment before setting bit 0x1, so the rebind reads the new value. Null is
     * allowed: every field read is skipped and the views get null values, except replyCountView,
     * which still shows a count of 0.
     */
    @Override
    public void setComment(@Nullable Comment Comment) {
        this.comment = Comment;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * The constructor registers no observable fields (local field count 0), so a field change
     * never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and cleared under the lock. A setComment that arrives while views are
     * being updated therefore sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Comment comment = this.comment;
        java.lang.Integer commentReplyCount61 = null;
        java.lang.String commentReplyCountString = null;
        boolean commentReply4IsNull16 = false;
        com.gh.zqzs.data.Comment commentReply4 = null;
        java.lang.String commentMetaModel42 = null;
        java.lang.String commentIcon28 = null;
        int commentReplyCount6 = 0;
        java.lang.String commentNickName24 = null;
        java.lang.Integer commentLike65 = null;
        java.lang.String commentLikeString = null;
        Meta commentMeta39 = null;
        com.gh.zqzs.data.Comment commentReply1 = null;
        java.lang.String commentContent18 = null;
        boolean commentReply3IsNull18 = false;
        com.gh.zqzs.data.Comment commentReply3 = null;
        java.lang.String commentReplyNickName27 = null;
        boolean commentReply2IsNull17 = false;
        com.gh.zqzs.data.Comment commentReply2 = null;
        java.lang.String commentReplyNickName1 = null;
        boolean commentReply1IsNull14 = false;
        boolean commentReply0IsNull10 = false;
        com.gh.zqzs.data.Comment commentReply0 = null;
        java.lang.String commentReplyNickName54 = null;
        java.lang.String commentRelativeTime11 = null;
        java.lang.String allRepliesPrefix = null;
        List<Comment> commentReply9 = null;
        java.lang.String commentReplyNickNameJavaLangString5751 = null;
        java.lang.String commentReplyNickNameJavaLangString5813 = null;
        java.lang.String commentReplyNickNameJavaLangString5844 = null;

        // Derived values are computed only when bit 0x1 or 0x2 is set. Otherwise the locals stay
        // null or false and the final view-update block is skipped too.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null comment leaves every value read here null, and all five replies below then
            // count as absent.
            if (comment != null) {
                // read comment.replyCount
                commentReplyCount61 = comment.getReplyCount();
                // read comment.content
                commentContent18 = comment.getContent();
                // read comment.nickName
                commentNickName24 = comment.getNickName();
                // read comment.icon
                commentIcon28 = comment.getIcon();
                // read comment.meta
                commentMeta39 = comment.getMeta();
                // read comment.like
                commentLike65 = comment.getLike();
                // read comment.relativeTime
                commentRelativeTime11 = comment.getRelativeTime();
                // read comment.reply
                commentReply9 = comment.getReply();
            }


            // safeUnbox turns a null replyCount into 0, so the header text always carries a
            // number. commentReplyCountString, by contrast, stays null for a null count.
            commentReplyCount6 = ViewDataBinding.safeUnbox(commentReplyCount61);
            // read comment.replyCount.toString()
            commentReplyCountString = (commentReplyCount61) != null ? commentReplyCount61.toString() : null;
            // read comment.meta.model
            commentMetaModel42 = (commentMeta39) != null ? commentMeta39.getModel() : null;
            // read comment.like.toString()
            commentLikeString = (commentLike65) != null ? commentLike65.toString() : null;
            // read comment.reply
            if (commentReply9 != null) {
                // read comment.reply.get(4)
                commentReply4 = ViewDataBinding.getFromList(commentReply9, 4);
                // read comment.reply.get(1)
                commentReply1 = ViewDataBinding.getFromList(commentReply9, 1);
                // read comment.reply.get(3)
                commentReply3 = ViewDataBinding.getFromList(commentReply9, 3);
                // read comment.reply.get(2)
                commentReply2 = ViewDataBinding.getFromList(commentReply9, 2);
                // read comment.reply.get(0)
                commentReply0 = ViewDataBinding.getFromList(commentReply9, 0);
            }


            // read ("全部") + (String.valueOf(comment.replyCount))
            allRepliesPrefix = ("全部") + (java.lang.String.valueOf(commentReplyCount6));



            // Example: replyCount 12 gives the prefix "全部12" and the full text "全部12条回复 >", which
            // is later set on replyCountView.
            commentReplyNickName54 = (allRepliesPrefix) + ("条回复 >");

            // read comment.reply.get(4) != null
            commentReply4IsNull16 = (commentReply4) != (null);
            // read comment.reply.get(1) != null
            commentReply1IsNull14 = (commentReply1) != (null);
            // read comment.reply.get(3) != null
            commentReply3IsNull18 = (commentReply3) != (null);
            // read comment.reply.get(2) != null
            commentReply2IsNull17 = (commentReply2) != (null);
            // read comment.reply.get(0) != null
            commentReply0IsNull10 = (commentReply0) != (null);
            // Each flag is true when the reply exists. getFromList returns null for an index past
            // the end of the list, so a list of two replies marks slots 0 and 1 present and slots
            // 2 to 4 absent. Presence sets a local bit (0x8, 0x80, 0x20, 0x800, 0x200 for slots 0
            // to 4); absence sets the bit just below it. Only the presence bits gate the nickname
            // reads below.
            if((dirtyFlags & 0x3L) != 0) {
                if(commentReply4IsNull16) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(commentReply1IsNull14) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(commentReply3IsNull18) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(commentReply2IsNull17) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(commentReply0IsNull10) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // Nickname prefixes are built only for replies whose presence bit is set. Each prefix is
        // the reply's nickname followed by a full-width colon; for example, the nickname abc gives
        // "abc：".
        java.lang.String ViewReply4NickName37 = null;
        java.lang.String ViewReply1NickName31 = null;
        java.lang.String ViewReply0NickName21 = null;
        java.lang.String ViewReply2NickName23 = null;
        java.lang.String ViewReply3NickName35 = null;
        if ((dirtyFlags & 0x200L) != 0) {



            // read comment.reply.get(4).nickName
            ViewReply4NickName37 = ((commentReply4) != null) ? commentReply4.getNickName() : null;


            commentReplyNickNameJavaLangString5844 = (ViewReply4NickName37) + ("：");
        }
        if ((dirtyFlags & 0x80L) != 0) {



            // read comment.reply.get(1).nickName
            ViewReply1NickName31 = ((commentReply1) != null) ? commentReply1.getNickName() : null;


            commentReplyNickNameJavaLangString5751 = (ViewReply1NickName31) + ("：");
        }
        // Slot 0 uses bit 0x8. In the two-reply example this block and the slot 1 block (bit 0x80)
        // run, while slots 2 to 4 skip theirs.
        if ((dirtyFlags & 0x8L) != 0) {



            // read comment.reply.get(0).nickName
            ViewReply0NickName21 = ((commentReply0) != null) ? commentReply0.getNickName() : null;


            commentReplyNickName1 = (ViewReply0NickName21) + ("：");
        }
        if ((dirtyFlags & 0x20L) != 0) {



            // read comment.reply.get(2).nickName
            ViewReply2NickName23 = ((commentReply2) != null) ? commentReply2.getNickName() : null;


            commentReplyNickName27 = (ViewReply2NickName23) + ("：");
        }
        if ((dirtyFlags & 0x800L) != 0) {



            // read comment.reply.get(3).nickName
            ViewReply3NickName35 = ((commentReply3) != null) ? commentReply3.getNickName() : null;


            commentReplyNickNameJavaLangString5813 = (ViewReply3NickName35) + ("：");
        }
        // The prefix local of an absent reply was never assigned and is still null. It is set to
        // empty text here, so that view gets "" rather than null.
        if ((dirtyFlags & 0x3L) != 0) {



            // missing replies show an empty author prefix
            if(commentReply0IsNull10) {
            }
            else {
                commentReplyNickName1 = "";
            }
            if(commentReply2IsNull17) {
            }
            else {
                commentReplyNickName27 = "";
            }
            if(commentReply1IsNull14) {
            }
            else {
                commentReplyNickNameJavaLangString5751 = "";
            }
            if(commentReply4IsNull16) {
            }
            else {
                commentReplyNickNameJavaLangString5844 = "";
            }
            if(commentReply3IsNull18) {
            }
            else {
                commentReplyNickNameJavaLangString5813 = "";
            }
        }
        // Pushes every value in one pass. In the two-reply example, reply0Text and reply1Text get
        // "nick："-style prefixes and reply2Text to reply4Text get "". bindVisibleIfExist and
        // bindReply receive null for slots 2 to 4.
        if ((dirtyFlags & 0x3L) != 0) {

            // timeView receives the reply count and nameView the like count, each as plain digits
            // or null.
            TextViewBindingAdapter.setText(this.timeView, commentReplyCountString);
            TextViewBindingAdapter.setText(this.nameView, commentLikeString);
            TextViewBindingAdapter.setText(this.replyCountView, commentReplyNickName54);
            // The avatar URL, or null, goes to bindCircleCropImage on replyIconView.
            BindingUtils.bindCircleCropImage(this.replyIconView, commentIcon28);
            // bindReply is reached through the component checked in the constructor. It receives
            // each reply object, or null for an absent slot.
            this.mBindingComponent.getItemCommentBindAdapter().bindReply(this.reply1Author, commentReply1);
            BindingUtils.bindVisibleIfExist(this.reply2Container, commentReply2);
            TextViewBindingAdapter.setText(this.reply2Text, commentReplyNickName27);
            this.mBindingComponent.getItemCommentBindAdapter().bindReply(this.reply2Author, commentReply2);
            BindingUtils.bindVisibleIfExist(this.reply3Container, commentReply3);
            TextViewBindingAdapter.setText(this.reply3Text, commentReplyNickNameJavaLangString5813);
            this.mBindingComponent.getItemCommentBindAdapter().bindReply(this.reply3Author, commentReply3);
            BindingUtils.bindVisibleIfExist(this.reply4Container, commentReply4);
            TextViewBindingAdapter.setText(this.reply4Text, commentReplyNickNameJavaLangString5844);
            this.mBindingComponent.getItemCommentBindAdapter().bindReply(this.reply4Author, commentReply4);
            TextViewBindingAdapter.setText(this.modelText, commentMetaModel42);
            BindingUtils.bindVisibleIfExist(this.reply0Container, commentReply0);
            TextViewBindingAdapter.setText(this.reply0Text, commentReplyNickName1);
            this.mBindingComponent.getItemCommentBindAdapter().bindReply(this.reply0Author, commentReply0);
            BindingUtils.bindVisibleIfExist(this.reply1Container, commentReply1);
            TextViewBindingAdapter.setText(this.reply1Text, commentReplyNickNameJavaLangString5751);
            TextViewBindingAdapter.setText(this.contentText, commentContent18);
            TextViewBindingAdapter.setText(this.nickNameText, commentNickName24);
            TextViewBindingAdapter.setText(this.relativeTimeText, commentRelativeTime11);
        }
    }
}
