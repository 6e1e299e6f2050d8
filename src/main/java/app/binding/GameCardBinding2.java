/*
 * Binds a Game to a card layout that has no included layouts and no views found only by id, so all
 * ten binding slots come from binding tags. setItem and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings then reads the game's name, score and tag lists and pushes
 * them into the card's views through shared binding adapters, rebinding every view together
 * whenever any bit is set.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.MarqueeTextView;
import com.gh.zqzs.common.widget.game.GameIconView;

import java.util.ArrayList;
import java.util.List;

import app.model2.Game;
import app.model2.Tag;

public class GameCardBinding2 extends GameItemBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout llRoot;
    private final TextView tvTitle;
    private final ImageView ivIcon;
    private final TextView tvSubtitle;
    private final TextView tvTag;
    private final TextView tvUsage;

    /**
     * Bit 1 marks a new item and bit 2 a full invalidation. The constructor's invalidateAll
     * replaces the initial -1 with 2.
     */
    private long mDirtyFlags = -1L;

    public GameCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GameCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (GameIconView) bindings[1]
                , (LinearLayout) bindings[6]
                , (MarqueeTextView) bindings[5]
                , (CustomPainSizeTextView) bindings[2]
        );
        // Each captured view has its binding tag cleared once it is held in a field.
        this.gameIconView.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.ivIcon = (ImageView) bindings[3];
        this.ivIcon.setTag(null);
        this.tvTitle = (TextView) bindings[4];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (TextView) bindings[7];
        this.tvSubtitle.setTag(null);
        this.tvTag = (TextView) bindings[8];
        this.tvTag.setTag(null);
        this.tvUsage = (TextView) bindings[9];
        this.tvUsage.setTag(null);
        this.container.setTag(null);
        this.tvGameName.setTag(null);
        this.tvPlayerCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count; the card contains no included binding to ask.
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
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setItem(Game Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlagsLocal;
        synchronized (this) {
            mDirtyFlagsLocal = mDirtyFlags;
            // Taking and zeroing the flags under the same lock setItem uses keeps a bit set during
            // this pass for the next one.
            mDirtyFlags = 0;
        }
        // Localize variables for thread safety.
        Game mItem = this.mItem;
        List<Tag> itemPlayTags = null;
        ArrayList<Tag> itemWelfareTags = null;
        List<Tag> itemStyleTags = null;
        String itemShowName = null;
        Tag itemGetWelfareTags2 = null;
        Tag itemGetWelfareTags0 = null;
        List<Tag> itemGetThemeTags = null;
        String itemOfficialScore = null;
        Tag itemGetWelfareTags1 = null;
        String itemGetWelfareTags2Name = null;
        String itemGetWelfareTags0Name = null;
        String itemGetWelfareTags1Name = null;

        // Either bit, 1 for a new item or 2 for invalidation, recomputes everything. With a null
        // item every value stays null, and the adapters below receive nulls.
        if ((mDirtyFlagsLocal & 0x3L) != 0) {

            if (mItem != null) {
                itemWelfareTags = mItem.getWelfareTags();
                itemShowName = mItem.getShowName();
                itemGetThemeTags = mItem.getThemeTags();
                itemOfficialScore = mItem.getOfficialScore();
                itemPlayTags = mItem.getPlayTags();
                itemStyleTags = mItem.getStyleTags();
            }

            // For a list of two welfare tags, slots 0 and 1 hold tags and slot 2 gets null.
            // tvSubtitle and tvTag below then get names, while tvUsage is handed a null tag and
            // null text.
            if (itemWelfareTags != null) {
                // the first three welfare tags, null when absent
                itemGetWelfareTags2 = ViewDataBinding.getFromList(itemWelfareTags, 2);
                itemGetWelfareTags0 = ViewDataBinding.getFromList(itemWelfareTags, 0);
                itemGetWelfareTags1 = ViewDataBinding.getFromList(itemWelfareTags, 1);
            }

            itemGetWelfareTags2Name = itemGetWelfareTags2 != null ? itemGetWelfareTags2.getName() : null;
            itemGetWelfareTags0Name = itemGetWelfareTags0 != null ? itemGetWelfareTags0.getName() : null;
            // Same null guard as the two lines above, written as an if: the name stays null when
            // the tag is absent.
            if (itemGetWelfareTags1 != null) {
                itemGetWelfareTags1Name = itemGetWelfareTags1.getName();
            }
        }
        if ((mDirtyFlagsLocal & 0x3L) != 0) {
            // bindGameIcon gets the whole item, null included, rather than a single field.
            com.gh.zqzs.common.util.BindingAdapters.bindGameIcon(this.gameIconView, mItem);
            // The official score drives the visibility of both ivIcon and tvTitle and is also
            // tvTitle's text.
            com.gh.zqzs.common.util.BindingAdapters.setVisibleIfNotEmpty(this.ivIcon, itemOfficialScore);
            com.gh.zqzs.common.util.BindingAdapters.setVisibleIfNotEmpty(this.tvTitle, itemOfficialScore);
            TextViewBindingAdapter.setText(this.tvTitle, itemOfficialScore);
            com.gh.zqzs.common.util.BindingAdapters.setVisibleIfNotEmpty(this.tvSubtitle, itemGetWelfareTags0);
            TextViewBindingAdapter.setText(this.tvSubtitle, itemGetWelfareTags0Name);
            com.gh.zqzs.common.util.BindingAdapters.setVisibleIfNotEmpty(this.tvTag, itemGetWelfareTags1);
            TextViewBindingAdapter.setText(this.tvTag, itemGetWelfareTags1Name);
            com.gh.zqzs.common.util.BindingAdapters.setVisibleIfNotEmpty(this.tvUsage, itemGetWelfareTags2);
            TextViewBindingAdapter.setText(this.tvUsage, itemGetWelfareTags2Name);
            // container's visibility follows the whole welfare list, not any single tag.
            com.gh.zqzs.common.util.BindingAdapters.setVisibleIfNotEmpty(this.container, itemWelfareTags);
            // tvGameName is filled from the theme, play and style tag lists together, and
            // tvPlayerCount shows the show name.
            com.gh.zqzs.common.util.BindingAdapters.setTagsText(this.tvGameName, itemGetThemeTags, itemPlayTags, itemStyleTags);
            TextViewBindingAdapter.setText(this.tvPlayerCount, itemShowName);
        }
    }
}
