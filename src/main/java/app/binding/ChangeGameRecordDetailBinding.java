/*
 * Declares the abstract data-binding holder for the fragment_change_game_record_detail layout. It
 * holds public final references to its views and included bindings, plus a bindable GameInfo view
 * model that concrete subclasses store through setViewModel(). Callers create an instance with
 * inflate(), which uses the default DataBindingComponent and inflates without a parent, so the
 * caller attaches the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.GameInfo;
import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public abstract class ChangeGameRecordDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ItemGameIconBinding2 includedEmpty;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ShrinkWrapLinearLayout filterContainer;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final PieceListErrorBinding errorView;

    @NonNull
    public final RecyclerView recordList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView totalView;

    public final TextView tvDesc;

    @NonNull
    public final CustomPainSizeTextView amountView;

    /**
     * Read by getViewModel(); only a subclass's setViewModel() writes it, so it stays null until
     * then.
     */
    @Bindable
    protected GameInfo mViewModel;

    /**
     * Receives the views already located in the layout and only stores them. _localFieldCount is
     * forwarded to ViewDataBinding, which sizes its tracking of observable fields with it.
     */
    protected ChangeGameRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ItemGameIconBinding2 includedEmpty, ImageView iconView, ShrinkWrapLinearLayout filterContainer, LoadingView loadingView, PieceListErrorBinding errorView, RecyclerView recordList, SwipeRefreshLayout refreshLayout, TextView timeView, TextView totalView, CustomPainSizeTextView amountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.includedEmpty = includedEmpty;
        this.iconView = iconView;
        this.filterContainer = filterContainer;
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.recordList = recordList;
        this.refreshLayout = refreshLayout;
        this.timeView = timeView;
        this.totalView = totalView;
        // tvDesc gets the same TextView as totalView, so both names refer to one view.
        this.tvDesc = totalView;
        this.amountView = amountView;
    }

    public abstract void setViewModel(@Nullable GameInfo viewModel);

    @NonNull
    public static ChangeGameRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component may be null; it is handed on to inflateInternal unchanged.
     */
    @Deprecated
    @NonNull
    public static ChangeGameRecordDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                     @Nullable Object component) {
        // Inflates with a null parent and attachToParent false. The cast assumes the layout's
        // binding class is this type or a subclass of it.
        return (ChangeGameRecordDetailBinding)inflateInternal(inflater, R.layout.fragment_change_game_record_detail, null, false, component);
    }

    @Nullable
    public GameInfo getViewModel() {
        return mViewModel;
    }

}
