/*
 * Concrete binding for a sort-type list item whose model is a Topic. setItem stores the topic,
 * marks it dirty and requests a rebind. executeBindings then builds a count line from the total
 * string, the topic's game count and the games string, writes it into tvCount, and writes the
 * topic name into tvPainSize. The root layout and count view are held in this class, and the
 * sort-type label is mapped but never written.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.Topic;
import com.beieryouxi.zqyxh.R;

public class SortTypeBinding extends PainSizeItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only tv_sort_type needs an id entry (slot 3); slots 0 to 2 are the root, tvPainSize and
     * tvCount, whose tags are cleared after mapping.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_sort_type, 3);
    }
    // views
    private final android.widget.RelativeLayout layoutRoot;
    private final android.widget.TextView tvCount;

    public SortTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SortTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is the label from tv_sort_type, and bindings[1] is the custom text view the
        // parent stores as tvPainSize.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[1]
            );
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvCount = (android.widget.TextView) bindings[2];
        this.tvCount.setTag(null);
        this.tvPainSize.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 means the item changed and 0x2 a full invalidate; either bit reruns both text
     * updates.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void setItem(Topic item) {
        // Stored before the flag is set, so the next pass reads this topic.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model2.Topic item = this.item;
        java.lang.String toStringTvCountToResourcesTvCountGetStringTotalItemTopicGameCountToStringTvCountToResourcesTvCountGetStringGame = null;
        java.lang.String itemTopicName = null;
        int itemTopicGameCount = 0;
        java.lang.String tvCountResourcesTvCountGetStringTotal = null;
        java.lang.String tvCountResGamesTvCountGetStringGames = null;
        java.lang.String tvCountResGamesTvCountGetStringGamesStringValueOfToResourcesTvCountGetStringTotalItemTopicGameCountToStringTvCountToResourcesTvCountGetStringGame = null;
        // Keeps both bits; e.g. after invalidateAll the flags are 0x2, and 0x2 & 3 = 2, so the
        // texts are rebuilt even before any topic is set.
        long dirtyFlagsLocal = dirtyFlags & 3;

        if ((dirtyFlagsLocal != 0)) {

                // With a null topic the count stays 0 and the name stays null, so tvCount still
                // shows the total string, then 0, then the games string, and tvPainSize is set
                // from null.
                if (item != null) {
                    // read item.topicGameCount
                    itemTopicGameCount = item.getTopicGameCount();
                    // read item.topicName
                    itemTopicName = item.getTopicName();
                }

                    // read tvCount.resources.getString(R.string.total)
                    tvCountResourcesTvCountGetStringTotal = tvCount.getResources().getString(R.string.total);


                    // read String.valueOf(tvCount.resources.getString(R.string.total)) + item.topicGameCount
                    toStringTvCountToResourcesTvCountGetStringTotalItemTopicGameCountToStringTvCountToResourcesTvCountGetStringGame = java.lang.String.valueOf(tvCountResourcesTvCountGetStringTotal) + itemTopicGameCount;


                    // read tvCount.resources.getString(R.string.games)
                    tvCountResGamesTvCountGetStringGames = tvCount.getResources().getString(R.string.games);


                    // read String.valueOf(String.valueOf(tvCount.resources.getString(R.string.total)) + item.topicGameCount) + tvCount.resources.getString(R.string.games)
                    tvCountResGamesTvCountGetStringGamesStringValueOfToResourcesTvCountGetStringTotalItemTopicGameCountToStringTvCountToResourcesTvCountGetStringGame = java.lang.String.valueOf(toStringTvCountToResourcesTvCountGetStringTotalItemTopicGameCountToStringTvCountToResourcesTvCountGetStringGame) + tvCountResGamesTvCountGetStringGames;
        }
        // Example: for a topic with 12 games, the count text is the total string, then 12, then
        // the games string, joined with no separators; both strings are read from tvCount's
        // resources on every pass.
        if ((dirtyFlagsLocal != 0)) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, tvCountResGamesTvCountGetStringGamesStringValueOfToResourcesTvCountGetStringTotalItemTopicGameCountToStringTvCountToResourcesTvCountGetStringGame);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPainSize, itemTopicName);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because the full-invalidate bit alone reruns every
            // binding in this class.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
