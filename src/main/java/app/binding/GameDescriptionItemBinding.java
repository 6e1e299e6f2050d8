/*
 * Binds a Game's display name and an optional name suffix to a list row. setGame and invalidateAll
 * set bits in mDirtyFlags under the lock and request a rebind. executeBindings takes and clears
 * those bits, reads the game once, and writes the name, suffix text and suffix visibility when
 * either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.MarqueeTextView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.game.WelfareTagsLayout;

import app.model2.Game;

public class GameDescriptionItemBinding extends ItemGameBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_icon_view, 3);
        sViewsWithIds.put(R.id.layout_game_description, 4);
        sViewsWithIds.put(R.id.tv_tag, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.discount_label_view, 7);
        sViewsWithIds.put(R.id.ll_welfare_tags, 8);
    }

    /**
     * Bit 1 marks a new game and bit 2 a full invalidation. The mask 3 tested in executeBindings
     * covers both.
     */
    private long mDirtyFlags;
    private final TextView tagView;

    public GameDescriptionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots are mapped. Slots 0 to 2 are read directly in the constructor, and slots 3 to
        // 8 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private GameDescriptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[0],
                (DiscountTagView) bindings[7],
                (GameIconView) bindings[3],
                (LinearLayout) bindings[4],
                (WelfareTagsLayout) bindings[8],
                (CustomPainSizeTextView) bindings[5],
                (MarqueeTextView) bindings[6],
                (CustomPainSizeTextView) bindings[1]);
        mDirtyFlags = -1L;
        this.root.setTag(null);
        tagView = (TextView) bindings[2];
        // Binding markers are cleared on each bound view before setRootTag records this binding on
        // the root view.
        tagView.setTag(null);
        priceView.setTag(null);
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
    public void setGame(@Nullable Game game) {
        // The game is stored before the dirty bit is set, so the rebind pass reads the new value.
        this.game = game;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean isNameSuffixActive = false;
        String nameSuffix = null;
        int viewVisibility = 0;
        String showName = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Game game = this.game;
        if ((dirtyFlags & 3L) != 0L) {
            // With a null game, every value keeps its default: no suffix text, no name, and
            // isNameSuffixActive false.
            if (game != null) {
                // read game.isNameSuffixActive()
                isNameSuffixActive = game.isNameSuffixActive();
                // read game.showName
                showName = game.getShowName();
                // read game.nameSuffix
                nameSuffix = game.getNameSuffix();
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (isNameSuffixActive) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }



            // read isNameSuffixActive() ? View.VISIBLE : View.GONE
            viewVisibility = isNameSuffixActive ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3L) != 0) {
            // Suffix text and visibility are both written on each pass, so they stay in step with
            // the same game.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, nameSuffix);
            this.tagView.setVisibility(viewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, showName);
        }
    }
}
