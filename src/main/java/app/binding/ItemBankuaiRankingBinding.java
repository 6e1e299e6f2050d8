/*
 * Declares the data-binding base for the item_bankuai_ranking layout, holding a recycler view, a
 * title label and a name label as final fields. It also holds a Topic view model, which the
 * concrete subclass receives through setViewModel. Both inflate methods go through
 * ViewDataBinding.inflateInternal, which creates the subclass generated for this layout.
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
import androidx.recyclerview.widget.RecyclerView;

import app.model2.Topic;
import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

public abstract class ItemBankuaiRankingBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final CustomPainSizeTextView tvName;

    /**
     * Protected so that the subclass's setViewModel can store into it; it stays null until a model
     * is set.
     */
    protected Topic mViewModel;

    protected ItemBankuaiRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        RecyclerView recyclerView, TextView tvTitle, CustomPainSizeTextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.tvName = tvName;
    }

    public abstract void setViewModel(@Nullable Topic viewModel);

    @NonNull
    public static ItemBankuaiRankingBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument inflate with the app-wide default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBankuaiRankingBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent,
                                                    @Nullable Object component) {
        // Passes attachToParent through, so unlike the fragment bindings the root can be added to
        // parent during inflation.
        return (ItemBankuaiRankingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_bankuai_ranking, parent, attachToParent, component);
    }

  public Topic getViewModel() {
    // Returns the model stored last, or null if none has been set.
    return mViewModel;
  }
}
