/*
 * Declares the view references and the eight Boolean state fields for the category games screen
 * layout, and leaves every state setter abstract so a concrete subclass stores the value and
 * rebinds. Callers create an instance through inflate, which goes through inflateWithComponent
 * with the default binding component and casts the result to this abstract type. The getters only
 * hand back the stored fields, so each reads null until its setter has run.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.GameFilterView;

/**
 * Abstract binding for the category games screen: the tag, sort and filter tabs with their panels
 * above the game list. showMask opens the tag panel, tagsExpanded the sort panel, timeSorted the
 * filter panel (with filterVisible for the filter view); sortActive, countSorted and priceSorted
 * mark the default, newest and score sort; selectAll shows the tag tab (the "all" tab).
 */
public abstract class FragmentCategoryGameBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final LinearLayout selectAllView;
    @NonNull
    public final LinearLayout container2;
    @NonNull
    public final LinearLayout container3;
    @NonNull
    public final LinearLayout priceContainer;
    @NonNull
    public final GameFilterView filterPanel;
    @NonNull
    public final View maskView;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final LinearLayout selectedContainer;
    @NonNull
    public final LinearLayout timeContainer;
    @NonNull
    public final LinearLayout countContainer;
    @NonNull
    public final RecyclerView tagContainer;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView sortText;
    @NonNull
    public final TextView tvDetermine;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView countSortText;
    @NonNull
    public final TextView tvReset;
    @NonNull
    public final TextView priceSortText;
    @NonNull
    public final TextView tvSelectCount;
    @NonNull
    public final TextView timeText;
    /**
     * The state fields are boxed Booleans that start out null, so any code reading them must allow
     * for null as well as true and false.
     */
    protected Boolean showMask;
    protected Boolean priceSorted;
    protected Boolean timeSorted;
    protected Boolean countSorted;
    protected Boolean sortActive;
    protected Boolean tagsExpanded;
    protected Boolean filterVisible;
    protected Boolean selectAll;

    /**
     * _localFieldCount and the component are passed unchanged to ViewDataBinding, where the count
     * sizes the observable local fields a subclass can watch. Each view argument is stored into
     * the public final field of the same role.
     */
    protected FragmentCategoryGameBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, LinearLayout bottomContainer, LinearLayout selectAllView,
                                          LinearLayout container2, LinearLayout container3,
                                          LinearLayout priceContainer, GameFilterView filterPanel, View maskView,
                                          HorizontalScrollView scrollView, LinearLayout selectedContainer,
                                          LinearLayout timeContainer, LinearLayout countContainer,
                                          RecyclerView tagContainer, TextView countText, TextView sortText,
                                          TextView tvDetermine, TextView priceText, TextView countSortText,
                                          TextView tvReset, TextView priceSortText, TextView tvSelectCount,
                                          TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomContainer = bottomContainer;
        this.selectAllView = selectAllView;
        this.container2 = container2;
        this.container3 = container3;
        this.priceContainer = priceContainer;
        this.filterPanel = filterPanel;
        this.maskView = maskView;
        this.scrollView = scrollView;
        this.selectedContainer = selectedContainer;
        this.timeContainer = timeContainer;
        this.countContainer = countContainer;
        this.tagContainer = tagContainer;
        this.countText = countText;
        this.sortText = sortText;
        this.tvDetermine = tvDetermine;
        this.priceText = priceText;
        this.countSortText = countSortText;
        this.tvReset = tvReset;
        this.priceSortText = priceSortText;
        this.tvSelectCount = tvSelectCount;
        this.timeText = timeText;
    }

    @NonNull
    public static FragmentCategoryGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the application-wide default component, so any binding adapters registered there
        // apply to the inflated views.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Boolean getShowMask() {
        return showMask;
    }

    /**
     * Concrete subclasses store the value and schedule a rebind; declaring the setters here lets
     * callers change state without knowing the concrete type.
     */
    public abstract void setShowMask(@Nullable Boolean showMask);

    public abstract void setPriceSorted(@Nullable Boolean priceSorted);

    @Nullable
    public Boolean getTimeSorted() {
        return timeSorted;
    }

    public abstract void setTimeSorted(@Nullable Boolean timeSorted);

    public abstract void setCountSorted(@Nullable Boolean countSorted);

    public abstract void setSortActive(@Nullable Boolean sortActive);

    @Nullable
    public Boolean getTagsExpanded() {
        return tagsExpanded;
    }

    public abstract void setTagsExpanded(@Nullable Boolean tagsExpanded);

    public abstract void setFilterVisible(@Nullable Boolean filterVisible);

    @Nullable
    public Boolean getSelectAll() {
        return selectAll;
    }

    public abstract void setSelectAll(@Nullable Boolean selectAll);

    @Deprecated
    @NonNull
    public static FragmentCategoryGameBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                   @Nullable Object bindingComponent) {
        // Inflates fragment_category_game with no parent and without attaching, so the caller must
        // add the root view to a container itself. The cast throws ClassCastException if the
        // binding produced for that layout is not a subclass of this type.
        return (FragmentCategoryGameBinding) inflateInternal(inflater, R.layout.fragment_category_game,
                null, false, bindingComponent);
    }

  public Boolean getCountSorted() {
    return countSorted;
  }

  public Boolean getFilterVisible() {
    return filterVisible;
  }

  public Boolean getPriceSorted() {
    return priceSorted;
  }

  public Boolean getSortActive() {
    return sortActive;
  }
}
