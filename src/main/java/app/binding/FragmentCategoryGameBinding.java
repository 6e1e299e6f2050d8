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
 * Abstract binding for the category games screen; subclasses turn the nullable Boolean filter
 * flags into option states.
 */
public abstract class FragmentCategoryGameBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutFree;
    @NonNull
    public final LinearLayout layoutNew;
    @NonNull
    public final LinearLayout layoutDiscount;
    @NonNull
    public final LinearLayout layoutOption1;
    @NonNull
    public final LinearLayout layoutOption2;
    @NonNull
    public final GameFilterView filterView;
    @NonNull
    public final View divider;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final LinearLayout layoutOption3;
    @NonNull
    public final LinearLayout layoutOption4;
    @NonNull
    public final LinearLayout layoutOption5;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textOption1;
    @NonNull
    public final TextView textOption2;
    @NonNull
    public final TextView textOption3;
    @NonNull
    public final TextView textOption4;
    @NonNull
    public final TextView textOption5;
    @NonNull
    public final TextView textOption6;
    @NonNull
    public final TextView textOption7;
    @NonNull
    public final TextView textOption8;
    @NonNull
    public final TextView textOption9;
    /**
     * Boxed Booleans, so null means unset and is not the same as false.
     */
    protected Boolean filterFree;
    protected Boolean filterDiscount;
    protected Boolean filterNew;
    protected Boolean filterOption1;
    protected Boolean filterOption2;
    protected Boolean filterOption3;
    protected Boolean filterOption4;
    protected Boolean filterOption5;

    protected FragmentCategoryGameBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, LinearLayout layoutFree, LinearLayout layoutNew,
                                          LinearLayout layoutDiscount, LinearLayout layoutOption1,
                                          LinearLayout layoutOption2, GameFilterView filterView, View divider,
                                          HorizontalScrollView scrollView, LinearLayout layoutOption3,
                                          LinearLayout layoutOption4, LinearLayout layoutOption5,
                                          RecyclerView recyclerView, TextView textOption1, TextView textOption2,
                                          TextView textOption3, TextView textOption4, TextView textOption5,
                                          TextView textOption6, TextView textOption7, TextView textOption8,
                                          TextView textOption9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutFree = layoutFree;
        this.layoutNew = layoutNew;
        this.layoutDiscount = layoutDiscount;
        this.layoutOption1 = layoutOption1;
        this.layoutOption2 = layoutOption2;
        this.filterView = filterView;
        this.divider = divider;
        this.scrollView = scrollView;
        this.layoutOption3 = layoutOption3;
        this.layoutOption4 = layoutOption4;
        this.layoutOption5 = layoutOption5;
        this.recyclerView = recyclerView;
        this.textOption1 = textOption1;
        this.textOption2 = textOption2;
        this.textOption3 = textOption3;
        this.textOption4 = textOption4;
        this.textOption5 = textOption5;
        this.textOption6 = textOption6;
        this.textOption7 = textOption7;
        this.textOption8 = textOption8;
        this.textOption9 = textOption9;
    }

    @NonNull
    public static FragmentCategoryGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller attaches the root.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns null until setFilterFree is called.
     */
    @Nullable
    public Boolean getFilterFree() {
        return filterFree;
    }

    public abstract void setFilterFree(@Nullable Boolean filterFree);

    @Nullable
    public Boolean getFilterNew() {
        return filterNew;
    }

    public abstract void setFilterNew(@Nullable Boolean filterNew);

    @Nullable
    public Boolean getFilterDiscount() {
        return filterDiscount;
    }

    public abstract void setFilterDiscount(@Nullable Boolean filterDiscount);

    public abstract void setFilterOption1(@Nullable Boolean filterOption1);

    public abstract void setFilterOption2(@Nullable Boolean filterOption2);

    /**
     * Setters exist for options 6 to 8 but no matching fields are declared here.
     */
    public abstract void setFilterOption6(@Nullable Boolean filterOption6);

    public abstract void setFilterOption7(@Nullable Boolean filterOption7);

    public abstract void setFilterOption8(@Nullable Boolean filterOption8);

    @Deprecated
    @NonNull
    public static FragmentCategoryGameBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                   @Nullable Object bindingComponent) {
        // Inflates with a null parent and no attach, so layout params come from the layout's own
        // root.
        return (FragmentCategoryGameBinding) inflateInternal(inflater, R.layout.fragment_category_game,
                null, false, bindingComponent);
    }
}
