/*
 * Binds a Topic to a row with a large image: it fills the icon, large image, name, brief, official
 * score, combined tags and a label taken from the first recommend tag. setTopic sets bit 0x1 and
 * asks for a rebind. executeBindings reads every topic field in one step, then decides the
 * recommend label from whether the list exists, and finally writes all the views. No view is found
 * by id; all eight come from binding tags.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.Topic;

public class ItemBigImageGameBindingImpl extends ItemBigImageGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView recommendTagText;

    public ItemBigImageGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemBigImageGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 1 icon, 5 big image, 7 brief, 2 name, 4 score, 3 tags. Slot 0 is the root and
        // slot 6 the recommend label, both kept below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[7]
            , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[3]
            );
        // Tags are cleared on each view that was found by tag, including the public ones that the
        // base type keeps.
        this.ivIcon.setTag(null);
        this.ivBigImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recommendTagText = (android.widget.TextView) bindings[6];
        this.recommendTagText.setTag(null);
        this.briefText.setTag(null);
        this.topicNameText.setTag(null);
        this.officialScoreText.setTag(null);
        this.tagsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 54 is the topic variable id. Other ids return false.
        if (54 == variableId) {
            setTopic((Topic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopic(@Nullable Topic topic) {
        this.mTopic = topic;
        synchronized(this) {
            // ORing bit 0x1 keeps a pending 0x2, so either bit alone is enough to trigger the full
            // update below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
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
            // The flags are zeroed under the lock, so a topic set during this pass schedules
            // another one.
            mDirtyFlags = 0;
        }
        java.lang.String topicIcon = null;
        java.lang.String topicBigImageUrl = null;
        java.lang.String topicBrief = null;
        java.lang.String topicOfficialScore = null;
        java.lang.String topicName = null;
        java.util.List<app.model2.Tag> topicThemeTags = null;
        java.util.List<app.model2.Tag> topicPlayTags = null;
        java.util.List<app.model2.Tag> topicStyleTags = null;
        java.util.List<app.model2.Tag> topicRecommendTags = null;
        boolean hasRecommendTags = false;
        com.gh.zqzs.data.Topic topic = mTopic;

        if ((dirtyFlags & 0x3L) != 0) {
            if (topic != null) {
                topicBigImageUrl = topic.getBigImageUrl();
                topicBrief = topic.getBrief();
                topicPlayTags = topic.getPlayTags();
                topicOfficialScore = topic.getOfficialScore();
                topicName = topic.getTopicName();
                topicThemeTags = topic.getThemeTags();
                topicRecommendTags = topic.getRecommendTags();
                topicIcon = topic.getIcon();
                topicStyleTags = topic.getStyleTags();
            }

            // This tests only that the list exists, not that it has items. An empty list still
            // counts as having recommend tags.
            hasRecommendTags = topicRecommendTags != null;
            if((dirtyFlags & 0x3L) != 0) {
                if(hasRecommendTags) {
                        // Bit 0x8 goes into the local copy only, and it gates the first-tag lookup
                        // just below.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        java.lang.String recommendTagName = null;
        if ((dirtyFlags & 0x8L) != 0) {
                app.model2.Tag firstRecommendTag = null;
                if (topicRecommendTags != null) {
                    // getFromList returns null when the index is past the end, so an empty list
                    // gives a null first tag instead of throwing.
                    firstRecommendTag = ViewDataBinding.<app.model2.Tag>getFromList(topicRecommendTags, 0);
                }
                if (firstRecommendTag != null) {
                    recommendTagName = firstRecommendTag.getName();
                }
        }

        // the label falls back to an empty text when the topic has no recommend tags
        java.lang.String recommendTagLabel = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a null topic leaves the list null, so hasRecommendTags is false and the
            // label is "". A non-empty list uses the first tag's name, and an empty list leaves
            // the label null.
            recommendTagLabel = hasRecommendTags ? recommendTagName : "";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.gh.zqzs.common.util.BindingUtils.bindTopicIcon(this.ivIcon, topicIcon);
            com.gh.zqzs.common.util.BindingUtils.bindLargeImage(this.ivBigImage, topicBigImageUrl);
            com.gh.zqzs.common.util.BindingUtils.bindRecommendTags(this.recommendTagText, topicRecommendTags);
            // This runs after bindRecommendTags on the same view, so the label is the text the
            // view ends with.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recommendTagText, recommendTagLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.briefText, topicBrief);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicNameText, topicName);
            com.gh.zqzs.common.util.BindingUtils.bindScore(this.officialScoreText, topicOfficialScore);
            // The raw score string is written after bindScore, on the same view, and so is the
            // text that view shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.officialScoreText, topicOfficialScore);
            // The theme, play and style lists are passed in that order, and any of them may be
            // null when the topic is null.
            com.gh.zqzs.common.util.BindingUtils.bindTags(this.tagsView, topicThemeTags, topicPlayTags, topicStyleTags);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
