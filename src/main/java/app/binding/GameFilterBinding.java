/*
 * Binds eight Boolean flags of a filter screen to the colours, backgrounds, arrow icons and
 * visibilities of its sort labels, containers and filter panel. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings snapshots and clears those bits
 * under the lock and recomputes only the groups whose own bit or the invalidate-all bit 0x100 is
 * set. It then writes just those views and runs the included piece_list binding last.
 * invalidateAll marks everything dirty, so the constructor's call produces the first full pass.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.GameFilterView;

public class GameFilterBinding extends app.binding.FragmentCategoryGameBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    static {
        // mapBindings fills one 26-slot array; slots 0 to 14 are views the layout marks for
        // binding, so the size must cover every slot cast in the constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(26);
        // Records that the piece_list layout is included inside the view in slot 0 and that its
        // own binding object goes into slot 15, which the constructor casts to PieceListBinding.
        INCLUDES.setIncludes(0, new String[] {"piece_list"}, new int[] {15}, new int[] {R.layout.piece_list});
        // Views that carry no bound values are located by id alone and mapped to slots 16 to 25;
        // the constructor passes these on without clearing any tag.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.container2, 16);
        VIEW_IDS.put(R.id.container3, 17);
        VIEW_IDS.put(com.mobile.auth.R.id.scrollView, 18);
        VIEW_IDS.put(R.id.selected_container, 19);
        VIEW_IDS.put(R.id.mask_view, 20);
        VIEW_IDS.put(R.id.tag_container, 21);
        VIEW_IDS.put(R.id.bottom_container, 22);
        VIEW_IDS.put(R.id.tv_select_count, 23);
        VIEW_IDS.put(R.id.tv_reset, 24);
        VIEW_IDS.put(R.id.tv_determine, 25);
    }

    /**
     * Root of the inflated layout from slot 0, used here only to clear its tag.
     */
    private final RelativeLayout rootLayout;
    /**
     * Binding of the included piece_list layout; invalidation, pending checks and every rebind
     * pass are forwarded to it.
     */
    private final PieceListBinding pieceListBinding;
    /**
     * Arrow icons beside the count, time and price labels; executeBindings swaps their drawables
     * between the up-blue and down arrows.
     */
    private final ImageView ivArrowCount;
    private final ImageView ivArrowTime;
    private final ImageView ivArrowPrice;
    /**
     * One bit per setter, 0x1 to 0x80, plus 0x100 for invalidateAll. The initial all-ones value is
     * replaced when the constructor calls invalidateAll. It is read and reset only while holding
     * this binding's lock.
     */
    private long mDirtyFlags = -1L;

    /**
     * Lets mapBindings walk the root with the two tables above, then hands the resulting array to
     * the private constructor.
     */
    public GameFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, INCLUDES, VIEW_IDS));
    }
    /**
     * Casts each slot to its view type and passes 21 of them up in the superclass's parameter
     * order; a layout whose slot holds another view type fails here with ClassCastException.
     */
    private GameFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[13]
            , (GameFilterView) bindings[14]
            , (View) bindings[20]
            , (HorizontalScrollView) bindings[18]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[21]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[25]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[24]
            , (TextView) bindings[12]
            , (TextView) bindings[23]
            , (TextView) bindings[5]
            );
        // Clear the binding tag on each view this class writes to, now that it has been mapped
        // into a field.
        this.filterPanel.setTag(null);
        this.countContainer.setTag(null);
        this.priceContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 15 holds the included layout's binding object rather than a view;
        // setContainedBinding registers it with this binding as its container.
        this.pieceListBinding = (PieceListBinding) bindings[15];
        setContainedBinding(this.pieceListBinding);
        this.ivArrowCount = (ImageView) bindings[4];
        this.ivArrowCount.setTag(null);
        this.ivArrowTime = (ImageView) bindings[6];
        this.ivArrowTime.setTag(null);
        this.ivArrowPrice = (ImageView) bindings[8];
        this.ivArrowPrice.setTag(null);
        this.timeContainer.setTag(null);
        this.selectAllView.setTag(null);
        this.countText.setTag(null);
        this.priceSortText.setTag(null);
        this.priceText.setTag(null);
        this.countSortText.setTag(null);
        this.sortText.setTag(null);
        this.timeText.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first full pass with bit 0x100.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each setter follows one pattern: store the value, OR its bit into mDirtyFlags under the lock
     * so a concurrent executeBindings cannot lose it, notify observers with the property id, then
     * ask for a rebind. Here bit 0x80 drives the count container, count arrow and count text
     * colour.
     */
    @Override
    public void setShowMask(Boolean ShowMask) {
        this.showMask = ShowMask;
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives only the priceSortText background and colour.
     */
    @Override
    public void setPriceSorted(Boolean PriceSorted) {
        this.priceSorted = PriceSorted;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives the price container visibility, the price arrow and the price text colour,
     * not the time views.
     */
    @Override
    public void setTimeSorted(Boolean TimeSorted) {
        this.timeSorted = TimeSorted;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives only the countSortText background and colour.
     */
    @Override
    public void setCountSorted(Boolean CountSorted) {
        this.countSorted = CountSorted;
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Bit 0x1 drives only the sortText background and colour.
     */
    @Override
    public void setSortActive(Boolean SortActive) {
        this.sortActive = SortActive;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives the time container visibility, the time arrow and the time text colour.
     */
    @Override
    public void setTagsExpanded(Boolean TagsExpanded) {
        this.tagsExpanded = TagsExpanded;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Bit 0x40 drives only the filter panel's visibility.
     */
    @Override
    public void setFilterVisible(Boolean FilterVisible) {
        this.filterVisible = FilterVisible;
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Bit 0x20 drives only selectAllView's visibility.
     */
    @Override
    public void setSelectAll(Boolean SelectAll) {
        this.selectAll = SelectAll;
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Runs one rebind pass. Each block masks the snapshot with its own bit OR 0x100, so a single
     * setter call recomputes and rewrites only its own views, while invalidateAll rewrites all of
     * them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Take and clear the flags together; a setter that runs after this point sets its bit in
        // the now-empty field and triggers the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copy the properties to locals so one pass works from one consistent set of values even
        // if a setter runs meanwhile.
        Boolean sortActive = this.sortActive;
        Boolean tagsExpanded = this.tagsExpanded;
        Boolean priceSorted = this.priceSorted;
        Boolean timeSorted = this.timeSorted;
        Boolean countSorted = this.countSorted;
        Boolean selectAll = this.selectAll;
        Boolean filterVisible = this.filterVisible;
        Boolean showMask = this.showMask;

        // Example: after setSortActive(true) the snapshot is 0x1, and 0x1 & 0x101 is non-zero, so
        // the sort label gets the shape_retangle_block background and theme-blue text.
        long sortActiveFlags = dirtyFlags & 0x101L;
        int sortTextColor;
        Drawable sortTextBackground;
        if (sortActiveFlags != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag renders in the inactive
            // style.
            boolean active = ViewDataBinding.safeUnbox(sortActive);
            if (sortActiveFlags != 0) {
                if (active) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                }
            }
            if (active) {
                sortTextBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(sortText.getContext(), R.drawable.shape_retangle_block);
            } else {
                sortTextBackground = null;
            }
            if (active) {
                sortTextColor = ViewDataBinding.getColorFromResource(sortText, R.color.colorBlueTheme);
            } else {
                sortTextColor = ViewDataBinding.getColorFromResource(sortText, R.color.colorLightBlack);
            }
        } else {
            // These are placeholder values for a clean group. The matching write below is guarded
            // by the same mask, so they never reach a view; the same holds for every else branch
            // here.
            sortTextBackground = null;
            sortTextColor = 0;
        }

        // tagsExpanded controls three views at once. Expanded shows the time container, colours
        // the time text blue and points the time arrow up. Collapsed hides the container with GONE
        // and restores the dark text and down arrow.
        long tagsExpandedFlags = dirtyFlags & 0x102L;
        int timeTextColor;
        Drawable timeArrow;
        int timeContainerVisibility;
        if (tagsExpandedFlags != 0) {
            boolean expanded = ViewDataBinding.safeUnbox(tagsExpanded);
            if (tagsExpandedFlags != 0) {
                if (expanded) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000000L;
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x800000000L;
                }
            }
            timeContainerVisibility = expanded ? View.VISIBLE : View.GONE;
            TextView view = timeText;
            timeTextColor = expanded ? ViewDataBinding.getColorFromResource(view, R.color.colorBlueTheme)
                    : ViewDataBinding.getColorFromResource(view, R.color.colorLightBlack);
            Context context = ivArrowTime.getContext();
            timeArrow = expanded ? androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_classify_arrow_up_blue)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_classify_arrow_down);
        } else {
            timeArrow = null;
            timeTextColor = 0;
            timeContainerVisibility = 0;
        }

        // priceSorted only restyles priceSortText: blue text on the block background when true,
        // dark text with no background when false.
        long priceSortedFlags = dirtyFlags & 0x104L;
        Drawable priceSortBackground;
        int priceSortTextColor;
        if (priceSortedFlags != 0) {
            boolean sorted = ViewDataBinding.safeUnbox(priceSorted);
            if (priceSortedFlags != 0) {
                if (sorted) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x80000L;
                }
            }
            priceSortTextColor = ViewDataBinding.getColorFromResource(priceSortText,
                    sorted ? R.color.colorBlueTheme : R.color.colorLightBlack);
            priceSortBackground = sorted ? androidx.appcompat.content.res.AppCompatResources.getDrawable(priceSortText.getContext(), R.drawable.shape_retangle_block) : null;
        } else {
            priceSortBackground = null;
            priceSortTextColor = 0;
        }

        // timeSorted is what shows the price container and flips the price arrow and price text
        // colour, mirroring how tagsExpanded treats the time views.
        long timeSortedFlags = dirtyFlags & 0x108L;
        Drawable priceArrow;
        int priceContainerVisibility;
        int priceTextColor;
        if (timeSortedFlags != 0) {
            boolean sorted = ViewDataBinding.safeUnbox(timeSorted);
            if (timeSortedFlags != 0) {
                if (sorted) {
                    dirtyFlags |= 0x4000000000L;
                    dirtyFlags |= 0x10000000000L;
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags |= 0x20000000000L;
                }
            }
            priceContainerVisibility = sorted ? View.VISIBLE : View.GONE;
            priceArrow = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivArrowPrice.getContext(),
                    sorted ? R.drawable.ic_classify_arrow_up_blue : R.drawable.ic_classify_arrow_down);
            priceTextColor = ViewDataBinding.getColorFromResource(priceText,
                    sorted ? R.color.colorBlueTheme : R.color.colorLightBlack);
        } else {
            priceArrow = null;
            priceContainerVisibility = 0;
            priceTextColor = 0;
        }

        // countSorted styles countSortText the same way priceSorted styles priceSortText.
        long countSortedFlags = dirtyFlags & 0x110L;
        int countSortTextColor;
        Drawable countSortBackground;
        if (countSortedFlags != 0) {
            boolean sorted = ViewDataBinding.safeUnbox(countSorted);
            if (countSortedFlags != 0) {
                if (sorted) {
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x8000000L;
                }
            }
            countSortBackground = sorted ? androidx.appcompat.content.res.AppCompatResources.getDrawable(countSortText.getContext(), R.drawable.shape_retangle_block) : null;
            countSortTextColor = ViewDataBinding.getColorFromResource(countSortText,
                    sorted ? R.color.colorBlueTheme : R.color.colorLightBlack);
        } else {
            countSortBackground = null;
            countSortTextColor = 0;
        }

        // selectAll only toggles selectAllView between VISIBLE and GONE; a null value counts as
        // false and hides it.
        long selectAllFlags = dirtyFlags & 0x120L;
        int selectAllViewVisibility;
        if (selectAllFlags != 0) {
            boolean selected = ViewDataBinding.safeUnbox(selectAll);
            if (selectAllFlags != 0) {
                dirtyFlags |= selected ? 0x400000000L : 0x200000000L;
            }
            if (!selected) {
                selectAllViewVisibility = View.GONE;
            } else {
                selectAllViewVisibility = View.VISIBLE;
            }
        } else {
            selectAllViewVisibility = 0;
        }

        // filterVisible likewise toggles filterPanel; GONE removes it from layout rather than
        // leaving empty space.
        long filterVisibleFlags = dirtyFlags & 0x140L;
        int filterPanelVisibility;
        if (filterVisibleFlags != 0) {
            boolean visible = ViewDataBinding.safeUnbox(filterVisible);
            if (filterVisibleFlags != 0) {
                dirtyFlags |= visible ? 0x40000L : 0x20000L;
            }
            if (!visible) {
                filterPanelVisibility = View.GONE;
            } else {
                filterPanelVisibility = View.VISIBLE;
            }
        } else {
            filterPanelVisibility = 0;
        }

        // showMask controls the count group: when true the count container is shown, its arrow
        // points up and the count text turns blue.
        long showMaskFlags = dirtyFlags & 0x180L;
        Drawable countArrow;
        int countContainerVisibility;
        int countTextColor;
        if (showMaskFlags != 0) {
            boolean shown = ViewDataBinding.safeUnbox(showMask);
            if (showMaskFlags != 0) {
                if (shown) {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x80000000L;
                }
            }
            countContainerVisibility = !shown ? View.GONE : View.VISIBLE;
            countArrow = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivArrowCount.getContext(),
                    shown ? R.drawable.ic_classify_arrow_up_blue : R.drawable.ic_classify_arrow_down);
            countTextColor = ViewDataBinding.getColorFromResource(countText,
                    shown ? R.color.colorBlueTheme : R.color.colorLightBlack);
        } else {
            countArrow = null;
            countContainerVisibility = 0;
            countTextColor = 0;
        }

        // Apply phase: each write reuses the exact mask its values were computed under, so a view
        // is touched only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x140L) != 0) {
            this.filterPanel.setVisibility(filterPanelVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.countContainer.setVisibility(countContainerVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivArrowCount, countArrow);
            this.countText.setTextColor(countTextColor);
        }
        // Example: setTimeSorted(false) alone gives 0x8. Only the compute and apply blocks with
        // mask 0x108 run, hiding the price container and resetting the price arrow and colour.
        if ((dirtyFlags & 0x108L) != 0) {
            this.priceContainer.setVisibility(priceContainerVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivArrowPrice, priceArrow);
            this.priceText.setTextColor(priceTextColor);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivArrowTime, timeArrow);
            this.timeContainer.setVisibility(timeContainerVisibility);
            this.timeText.setTextColor(timeTextColor);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.selectAllView.setVisibility(selectAllViewVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.priceSortText, priceSortBackground);
            this.priceSortText.setTextColor(priceSortTextColor);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.countSortText, countSortBackground);
            this.countSortText.setTextColor(countSortTextColor);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sortText, sortTextBackground);
            this.sortText.setTextColor(sortTextColor);
        }
        // The included piece_list layout is brought up to date after this binding's own views, on
        // every pass.
        ViewDataBinding.executeBindingsOn(pieceListBinding);
    }

    /**
     * Pending while any bit remains in this binding's flags or while the included binding reports
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pieceListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces rather than ORs the flags, because 0x100 alone is enough when every compute and
     * apply mask includes it. The included binding is invalidated too, so the full pass covers it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x100L;
        }
        pieceListBinding.invalidateAll();
        requestRebind();
    }

}
