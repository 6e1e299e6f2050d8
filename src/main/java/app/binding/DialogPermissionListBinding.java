/*
 * Abstract data-binding base for the dialog_permission_list layout. It holds the layout's typed
 * views and a nullable Game, while a concrete subclass implements setData to push that Game into
 * the views. The static inflate methods create instances through inflateInternal, using either the
 * default binding component or a given one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.beieryouxi.zqyxh.R;

import app.model2.Game;

public abstract class DialogPermissionListBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ItemGameIconBinding2 pieceGameIcon;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvAction;
    /**
     * Written by setData implementations and returned unchanged by getData; null is allowed.
     */
    @Nullable
    protected Game data;

    /**
     * The views arrive already resolved by the concrete subclass, which also fixes the local
     * observable field count; they are stored as given, with no null checks here.
     */
    protected DialogPermissionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView tvTitle, ItemGameIconBinding2 pieceGameIcon, ImageView ivIcon,
                                          LottieAnimationView lottieView, LinearLayout containerLayout,
                                          TextView tvContent, TextView tvAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.pieceGameIcon = pieceGameIcon;
        this.ivIcon = ivIcon;
        this.lottieView = lottieView;
        this.containerLayout = containerLayout;
        this.tvContent = tvContent;
        this.tvAction = tvAction;
    }

    @Nullable
    public Game getData() {
        return data;
    }

    public abstract void setData(@Nullable Game data);

    @NonNull
    public static DialogPermissionListBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set globally on DataBindingUtil, which is null when none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPermissionListBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        // inflateInternal inflates the layout and returns the matching binding; attachToRoot
        // decides whether the inflated view is added to root.
        return inflateInternal(inflater, R.layout.dialog_permission_list, root, attachToRoot, component);
    }
}
