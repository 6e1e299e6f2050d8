/*
 * Abstract data-binding holder for a list layout. It exposes the root, a loading view, an included
 * error piece, an empty-state text, the RecyclerView and its refresh layout. Instances come from
 * inflate or inflateWithComponent, which inflate the layout detached and cast the result to this
 * type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public abstract class FragmentSpecificGameVellevanBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final PieceListErrorBinding emptyBinding;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Arguments are stored by position. The recyclerView parameter is kept in the field spelled
     * recyclerview, and the list comes before tvEmpty here even though the fields declare tvEmpty
     * first.
     */
    protected FragmentSpecificGameVellevanBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout rootLayout
            , com.gh.zqzs.common.widget.LoadingView loadingView
            , PieceListErrorBinding emptyBinding
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView tvEmpty
            , com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.emptyBinding = emptyBinding;
        this.recyclerview = recyclerView;
        this.tvEmpty = tvEmpty;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentSpecificGameVellevanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSpecificGameVellevanBinding inflateWithComponent(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // With a null parent and attachToRoot false, the root comes back unattached. The cast
        // throws ClassCastException if this layout yields a different binding class.
        return (FragmentSpecificGameVellevanBinding) inflateInternal(inflater, R.layout.fragment_specific_game_vellevan, null, false, component);
    }
}
