/*
 * Holds typed references to the four views of the activity_toolbar layout and attaches a binding
 * to a view already inflated from that layout. Subclasses pass the views into the constructor, and
 * callers reach a binding through the static bind methods, which ask the data binding library for
 * the binding of R.layout.activity_toolbar.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.ToolbarView;

public abstract class ActivityToolbarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View placeholder;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final ToolbarView toolbar;

    /**
     * Each view is stored in its field by position, so subclasses must pass them in this exact
     * order.
     */
    protected ActivityToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View placeholder
        , FrameLayout container
        , LinearLayout content
        , ToolbarView toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholder = placeholder;
        this.container = container;
        this.content = content;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityToolbarBinding bind(@NonNull View view) {
          // Uses the library's default binding component, so callers do not need a component of
          // their own.
          return bind(view, DataBindingUtil.getDefaultComponent());
      }

    @Deprecated
    @NonNull
    public static ActivityToolbarBinding bind(@NonNull View view
          , @Nullable Object component) {
        return (ActivityToolbarBinding)ViewDataBinding.<ViewDataBinding>bind(component, view, R.layout.activity_toolbar);
    }
}
