/*
 * Base data binding for a list row that shows a ChangeGameIncomeOutlay, holding the row's views
 * (one of them an included icon binding) together with the current item. Callers build it through
 * inflate and then pass the item to setItem, which a subclass implements; getItem reads the item
 * back from mItem.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.exchange.ChangeGameIncomeOutlay;
import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

public abstract class ChangeGameIncomeBinding extends ViewDataBinding {
    public final ItemGameIconBinding2 titleView;
    public final CustomPainSizeTextView sizedTextView;
    public final TextView incomeView;
    public final TextView amountView;
    public final TextView detailView;
    public final TextView subtitleView;
    public final View dividerView;
    /**
     * Nothing in this class assigns it, so getItem returns null until a subclass sets it.
     */
    protected ChangeGameIncomeOutlay mItem;
    /**
     * The views are positional and stored as given, so a subclass must pass them in exactly this
     * order; swapping two of the TextViews would still compile.
     */
    protected ChangeGameIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ItemGameIconBinding2 titleView,
                                      CustomPainSizeTextView sizedTextView, TextView incomeView, TextView amountView, TextView detailView,
                                      TextView subtitleView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.sizedTextView = sizedTextView;
        this.incomeView = incomeView;
        this.amountView = amountView;
        this.detailView = detailView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
    }
    public abstract void setItem(@Nullable ChangeGameIncomeOutlay item);
    @NonNull
    public static ChangeGameIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so it behaves the same as calling the deprecated
        // overload with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChangeGameIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates item_change_game_income through data binding, and when
        // attachToRoot is true it also adds the result to root; the cast holds only while that
        // layout is bound to this type or a subclass.
        return (ChangeGameIncomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_change_game_income, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public ChangeGameIncomeOutlay getItem() {
        return mItem;
    }

}
