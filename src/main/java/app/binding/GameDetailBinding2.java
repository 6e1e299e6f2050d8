/*
 * Binds one value, the Game's show name, into a game row that has many other views. It only maps
 * those other views and passes them to its superclass. setGame stores the model, raises dirty bit
 * 1 and schedules a rebind. executeBindings later takes and clears the bits, then writes
 * getShowName into discountText when bit 1 or bit 2 is set. invalidateAll uses bit 2, so a full
 * invalidation rewrites the same text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model2.Game;
import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.game.WelfareTagsLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;

public class GameDetailBinding2 extends BankuaiGameBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Holds slots 2 to 10 for views without binding expressions. Slots 0 and 1, the root layout
     * and the text view, are the tagged views that this class clears and binds.
     */
    private static final SparseIntArray sparseViews;
    /**
     * Bit 1 means the game changed and bit 2 means a full invalidation. Both are tested together
     * through the mask 3.
     */
    private long dirtyFlags;

    static {
        SparseIntArray viewIndexes = new SparseIntArray();
        sparseViews = viewIndexes;
        viewIndexes.put(R.id.game_icon_view, 2);
        sparseViews.put(R.id.ll_game_description, 3);
        sparseViews.put(R.id.tv_game_open_server_time, 4);
        sparseViews.put(R.id.view_divider_game_tags, 5);
        sparseViews.put(R.id.tv_game_tags, 6);
        sparseViews.put(R.id.ll_game_player_count, 7);
        sparseViews.put(R.id.tv_game_player_count, 8);
        sparseViews.put(R.id.ll_welfare_tags, 9);
        sparseViews.put(R.id.discount_label_view, 10);
    }

    @Override // app.binding.BankuaiGameBinding
    public void setGame(Game game) {
        this.game = game;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String showName = null;
        Game game = this.game;
        // A null game leaves showName null. The text view is still written below, so its previous
        // name is replaced rather than kept.
        if ((dirtyFlags & 3) != 0 && game != null) {
            showName = game.getShowName();
        }
        if ((dirtyFlags & 3) != 0) {
            // Only discountText is bound here. All other row views keep whatever the superclass or
            // callers set on them.
            TextViewBindingAdapter.setText(this.discountText, showName);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public GameDetailBinding2(DataBindingComponent bindingComponent, View view) {
        // 11 is the size of the bindings array, covering slots 0 to 10. This matches the highest
        // index in sparseViews and the constructor's casts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includedLayouts, sparseViews));
    }

    private GameDetailBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match both the view type in that slot and the parameter order of the
        // superclass constructor. A mismatch throws ClassCastException while the row is being
        // created.
        super(bindingComponent, view, 0, (LinearLayout) bindings[0], (DiscountTagView) bindings[10], (GameIconView) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[7], (WelfareTagsLayout) bindings[9], (SuperTextView) bindings[1], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[6], (View) bindings[5]);
        // Starts with every bit set. invalidateAll below then sets it to 2 so that the first pass
        // writes the name.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.discountText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
