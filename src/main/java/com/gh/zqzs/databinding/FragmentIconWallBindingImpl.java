/*
 * Binds a Topic onto the icon-wall layout. The topic decides the visibility of the wall container
 * and two text views, its icon list fills three RecyclerView rows, and its top content supplies
 * the two texts. setTopic stores the topic, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings snapshots the bits and, if either is set, rewrites every
 * bound view in a single block. The row adapter is reached through the DataBindingComponent, so
 * this binding needs a component that provides GameIconWallBindingAdapter.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

public class FragmentIconWallBindingImpl extends FragmentIconWallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swiperefresh, 7);
        sViewsWithIds.put(R.id.recyclerview, 8);
        sViewsWithIds.put(R.id.pg_list_loading, 9);
    }

    // views
    @NonNull
    private final com.gh.zqzs.common.widget.NotDispatchTouchEventLinearLayout llIconWall;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView rvIconWallTop;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView rvIconWallMiddle;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView rvIconWallBottom;
    @NonNull
    private final TextView tvContent1;
    @NonNull
    private final com.gh.zqzs.common.widget.CustomPainSizeTextView tvContent2;

    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentIconWallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills ten slots: 0 to 6 are bound views found by tag, and 7 to 9 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentIconWallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 9, 8 and 7 go to the base class by position; localFieldCount 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (com.gh.zqzs.common.widget.LoadingView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout) bindings[7]
        );
        // Checks for a binding component at construction, before any pass runs, because
        // executeBindings reaches the icon-wall adapter through mBindingComponent.
        ensureBindingComponentIsNotNull(com.gh.zqzs.view.game.topic.GameIconWallListAdapter.GameIconWallBindingAdapter.class);
        this.rootLayout.setTag(null);
        this.llIconWall = (com.gh.zqzs.common.widget.NotDispatchTouchEventLinearLayout) bindings[1];
        this.llIconWall.setTag(null);
        this.rvIconWallTop = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.rvIconWallTop.setTag(null);
        this.rvIconWallMiddle = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.rvIconWallMiddle.setTag(null);
        this.rvIconWallBottom = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.rvIconWallBottom.setTag(null);
        this.tvContent1 = (android.widget.TextView) bindings[5];
        this.tvContent1.setTag(null);
        this.tvContent2 = (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[6];
        this.tvContent2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in; either 0x1 or 0x2 satisfies the 0x3 mask, so both lead
     * to the same full rewrite.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 54 maps to setTopic; any other id returns false, and a value that is not a Topic
     * fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (54 == variableId) {
            setTopic((com.gh.zqzs.data.Topic) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the dirty bit, so the requested pass reads the new topic; id 54
     * matches setVariable.
     */
    public void setTopic(@Nullable com.gh.zqzs.data.Topic Topic) {
        this.topic = Topic;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the bits under the lock, so a setTopic call during this pass schedules
     * another one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gh.zqzs.data.Topic topic = this.topic;
        java.lang.String topTopContent1 = null;
        java.util.List<java.lang.String> topicIconWall = null;
        java.lang.String topTopContent2 = null;
        com.gh.zqzs.data.TopContent topicTop = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null topic, or a topic with no top content, leaves the list and both texts null.
            // Those nulls are still passed to the adapters below, together with the null topic
            // itself.
            if (topic != null) {
                // read topic.getIconWall()
                topicIconWall = topic.getIconWall();
                // read topic.getTop()
                topicTop = topic.getTop();
            }


            if (topicTop != null) {
                // read top.getContent1()
                topTopContent1 = topicTop.getContent1();
                // read top.getContent2()
                topTopContent2 = topicTop.getContent2();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // bindTopicVisible receives the whole topic, null included, for the container and both
            // texts, and runs before each text is set.
            com.gh.zqzs.common.util.BindingUtils.bindTopicVisible(this.llIconWall, topic);
            // the last argument selects the icon wall row
            this.mBindingComponent.getGameIconWallBindingAdapter().setIconWall(this.rvIconWallTop, topicIconWall, 0);
            // All three rows receive the same list with indices 0, 1 and 2; the binding itself
            // does no splitting between rows.
            this.mBindingComponent.getGameIconWallBindingAdapter().setIconWall(this.rvIconWallMiddle, topicIconWall, 1);
            this.mBindingComponent.getGameIconWallBindingAdapter().setIconWall(this.rvIconWallBottom, topicIconWall, 2);
            com.gh.zqzs.common.util.BindingUtils.bindTopicVisible(this.tvContent1, topic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent1, topTopContent1);
            com.gh.zqzs.common.util.BindingUtils.bindTopicVisible(this.tvContent2, topic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent2, topTopContent2);
        }
    }
}
