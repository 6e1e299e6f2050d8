/*
 * Binds a Game onto a list item whose views are held by GameListItemBinding2. The constructor maps
 * the nine view slots and requests a first bind. setViewModel marks bit 1 dirty and asks for a
 * rebind. executeBindings then reads the game's suffix flag, name and three tag lists, and pushes
 * them into the description, title and tag text views. The dirty flags are shared between these
 * calls under synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.game.WelfareTagsLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model2.Game;
import app.model2.Tag;

public class GameDescriptionBinding extends GameListItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 8 are found by view id. Slots 0 to 3 are the views whose tags the constructor
     * clears with setTag(null).
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_icon_view,        4);
        sViewsWithIds.put(R.id.layout_game_description, 5);
        sViewsWithIds.put(R.id.tv_game_player_count,  6);
        sViewsWithIds.put(R.id.ll_welfare_tags,       7);
        sViewsWithIds.put(R.id.discount_label_view,    8);
    }

    private long mDirtyFlags;
    private final TextView descriptionView;

    public GameDescriptionBinding(DataBindingComponent component, View root) {
        // The count 9 gives slots 0 through 8, matching the highest slot, 8, in sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    private GameDescriptionBinding(DataBindingComponent component, View root, Object[] objs) {
        super(component, root, 0,
                (LinearLayout) objs[0],
                (DiscountTagView) objs[8],
                (GameIconView) objs[4],
                (LinearLayout) objs[5],
                (WelfareTagsLayout) objs[7],
                (TextView) objs[2],
                (TextView) objs[6],
                (SuperTextView) objs[1]);

        this.mDirtyFlags = -1L;

        // The per-view tags are cleared once the views are mapped, and setRootTag then ties the
        // binding to the root.
        this.container.setTag(null);
        this.descriptionView = (TextView) objs[3];
        this.descriptionView.setTag(null);
        this.titleText.setTag(null);
        this.tagText.setTag(null);

        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is a full invalidation. It passes the same mask 3 checks as a data change on
            // bit 1.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void setViewModel(Game viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers of the bindable property change before the rebind is queued.
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags = 0L;

        synchronized (this) {
            // Taking and clearing the flags under the lock lets a setter call that arrives during
            // this pass start a new pass.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Game game = this.viewModel;
        List<Tag> themes = null;
        List<Tag> styles = null;
        List<Tag> play = null;
        String nameSuffix = null, showName = null;
        boolean nameSuffixActive = false;
        boolean descriptionVisible = false;
        int visibility = 0;

        // With a null game, nameSuffixActive stays false, so the description becomes GONE.
        // setGameTags then receives three null lists, and the title and tag texts are set to null.
        if ((flags & 3L) != 0) {
            if (game != null) {
                nameSuffixActive = game.isNameSuffixActive();
                showName = game.getShowName();
                themes = game.getThemeTags();
                play = game.getPlayTags();
                nameSuffix = game.getNameSuffix();
                styles = game.getStyleTags();
            }
            if ((flags & 3) != 0) {
                flags |= nameSuffixActive ? 8L : 4L;
            }
            descriptionVisible = nameSuffixActive;
            // For example, isNameSuffixActive returning true gives VISIBLE, and false gives GONE.
            visibility = descriptionVisible ? View.VISIBLE : View.GONE;
        }

        if ((flags & 3L) != 0) {
            // The suffix text is written whether or not the view is shown. Only the visibility on
            // the next line depends on the flag.
            TextViewBindingAdapter.setText(this.descriptionView, nameSuffix);
            this.descriptionView.setVisibility(visibility);
            // The theme, play and style lists go together in that order into one adapter call that
            // fills titleText, while tagText receives the show name.
            com.gh.zqzs.common.util.BindingAdapters.setGameTags(this.titleText, themes, play, styles);
            TextViewBindingAdapter.setText(this.tagText, showName);
        }
    }
}
