/*
 * Holds typed references to the views of an account-choosing layout: three checkable rows and
 * title, subtitle and description texts. It binds no data itself. The views are fixed at
 * construction, and any subclass or caller sets their content and checked state.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CheckableRelativeLayout;

public abstract class AccountSelectBinding extends ViewDataBinding {
    public final CheckableRelativeLayout accountLayout1;

    public final CheckableRelativeLayout accountLayout2;

    public final CheckableRelativeLayout accountLayout3;

    public final TextView descText;

    public final TextView subtitleText;

    public final TextView titleText;

    protected AccountSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   CheckableRelativeLayout accountLayout1,
                                   CheckableRelativeLayout accountLayout2,
                                   CheckableRelativeLayout accountLayout3, TextView descText,
                                   TextView subtitleText, TextView titleText) {
        // The superclass takes the binding component, root and observed-field count first. Each
        // view reference is then stored once and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountLayout1 = accountLayout1;
        this.accountLayout2 = accountLayout2;
        this.accountLayout3 = accountLayout3;
        this.descText = descText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
