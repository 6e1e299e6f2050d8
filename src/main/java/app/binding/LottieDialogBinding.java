/*
 * Holds a dialog's message text view and its Lottie animation view for subclasses; the constructor
 * stores both as passed, with no lookup or null check.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieDialogBinding extends ViewDataBinding {

    public final TextView tvMessage;
    public final LottieAnimationView animationView;

    protected LottieDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvMessage
        , LottieAnimationView animationView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMessage = tvMessage;
        this.animationView = animationView;
    }
}
