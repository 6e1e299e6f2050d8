/*
 * Abstract data-binding holder for a loading view with a container, a progress bar and a message
 * text. All three are set once from the subclass constructor into public final fields, and the
 * class has no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewLoadingBinding extends ViewDataBinding {

    public final RelativeLayout mLoadingContainer;
    public final ProgressBar mProgressBar;
    public final TextView mTvMessage;

    protected ViewLoadingBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout loadingContainer
            , ProgressBar progressBar
            , TextView message) {
        super(bindingComponent, root, localFieldCount);
        this.mLoadingContainer = loadingContainer;
        this.mProgressBar = progressBar;
        this.mTvMessage = message;
    }
}
