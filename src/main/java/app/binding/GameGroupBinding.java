/*
 * Binds a topic block: a pair of heading texts and three rows of game icons drawn from the same
 * icon list. It has two inputs, the Topic set through setStatus and the PageTrack set through
 * setPageTrack, each with its own dirty bit, plus a third bit for full invalidation.
 * executeBindings rebuilds the three icon rows when any bit is set. It rewrites the heading texts
 * only when the topic changed or everything was invalidated, since those texts do not depend on
 * the page track.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.GameIcon;
import app.model2.Topic;
import app.model2.TopContent;
import app.topic.TopicIconAdapter;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.NotDispatchTouchEventLinearLayout;
import com.gh.zqzs.data.PageTrack;

import java.util.List;

public class GameGroupBinding extends ItemTrackBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon group container is found by id, at slot 6. The constructor also reads
        // slots 0 to 5.
        sViewsWithIds.put(R.id.icon_group, 6);
    }

    /**
     * Bit 1 is the topic, bit 2 the page track and bit 4 a full invalidation.
     */
    private long mDirtyFlags;
    private final NotDispatchTouchEventLinearLayout container4;
    private final RecyclerView rvFirst;
    private final RecyclerView rvSecond;
    private final RecyclerView rvThird;
    private final TextView titleView;
    private final CustomPainSizeTextView subtitleView;

    public GameGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GameGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[6]);
        mDirtyFlags = -1L;
        container4 = (NotDispatchTouchEventLinearLayout) bindings[0];
        container4.setTag(null);
        rvFirst = (RecyclerView) bindings[1];
        rvFirst.setTag(null);
        rvSecond = (RecyclerView) bindings[2];
        rvSecond.setTag(null);
        rvThird = (RecyclerView) bindings[3];
        rvThird.setTag(null);
        titleView = (TextView) bindings[4];
        titleView.setTag(null);
        subtitleView = (CustomPainSizeTextView) bindings[5];
        subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    public void setPageTrack(@Nullable PageTrack pageTrack) {
        this.pageTrack = pageTrack;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable Topic status) {
        this.status = status;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        List<GameIcon> iconCornerWall = null;
        TopContent top = null;
        String content1 = null;
        String content2 = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Topic status = this.status;
        PageTrack pageTrack = this.pageTrack;
        // Example: after only setPageTrack the flags are 2. Since 2 & 7 is nonzero, the rows are
        // rebuilt; since 2 & 5 is zero, the heading texts are left as they were.
        if ((dirtyFlags & 7L) != 0L) {
            if (status != null) {
                // read status.iconWall
                iconCornerWall = status.getIconWall();
            }
            if ((dirtyFlags & 5L) != 0L) {
                if (status != null) {
                    // read status.top
                    top = status.getTop();
                }


                // A null topic, or a topic with no top content, leaves both heading texts null.
                if (top != null) {
                    // read status.top.content1
                    content1 = top.getContent1();
                    // read status.top.content2
                    content2 = top.getContent2();
                }
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            // Each row gets the whole icon list, its own row index 0, 1 or 2, and the current page
            // track. Because every row takes the page track, a change to the page track alone must
            // rebuild all three rows.
            TopicIconAdapter.IconRowBinder.setupIconRow(this.rvFirst, iconCornerWall, 0, pageTrack);
            TopicIconAdapter.IconRowBinder.setupIconRow(this.rvSecond, iconCornerWall, 1, pageTrack);
            TopicIconAdapter.IconRowBinder.setupIconRow(this.rvThird, iconCornerWall, 2, pageTrack);
        }
        if ((dirtyFlags & 5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, content1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, content2);
        }
    }
}
