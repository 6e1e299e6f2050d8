/*
 * Abstract data-binding base for the item_change_game_outlay layout. It holds the views a
 * generated subclass finds and the ChangeGameIncomeOutlay model that subclass binds. Both static
 * inflate methods end in ViewDataBinding.inflateInternal. getViewModel returns whatever mViewModel
 * holds, and only subclass code assigns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.exchange.ChangeGameIncomeOutlay;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

public abstract class ChangeGameOutlayBinding extends ViewDataBinding {

    /**
     * The binding of an included layout, not a plain view.
     */
    @NonNull
    public final ItemGameIconBinding2 toolbar;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final CustomPainSizeTextView priceText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView valueText;
    @NonNull
    public final View divider;

    /**
     * tvShowDetail and tvDesc are not separate views: the constructor points them at tagText and
     * nameText, so setting text through either name changes the same TextView.
     */
    public final TextView tvShowDetail;

    public final TextView tvDesc;
    /**
     * Null until a subclass assigns it; getViewModel returns it unchanged.
     */
    protected ChangeGameIncomeOutlay mViewModel;

    protected ChangeGameOutlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ItemGameIconBinding2 toolbar, ImageView icon, TextView nameText, TextView sizeText,
                                      CustomPainSizeTextView priceText, TextView tagText, TextView valueText,
                                      View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.icon = icon;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.priceText = priceText;
        this.tagText = tagText;
        this.valueText = valueText;
        this.divider = divider;
        this.tvShowDetail = tagText;
        this.tvDesc = nameText;

    }

    public abstract void setViewModel(@Nullable ChangeGameIncomeOutlay viewModel);

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    @NonNull
    public static ChangeGameOutlayBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChangeGameOutlayBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding created for the inflated layout, which is added to root only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_change_game_outlay,
                root, attachToRoot, component);
    }

    @Nullable
    public ChangeGameIncomeOutlay getViewModel() {
        return mViewModel;
    }

}
