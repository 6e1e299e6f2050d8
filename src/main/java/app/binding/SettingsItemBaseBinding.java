/*
 * Base binding for a settings layout with four SuperTextViews and a LinearLayout, all fixed once
 * the constructor runs. Subclasses pass the views in the constructor's parameter order, which
 * differs from the field order.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.text.SuperTextView;

public abstract class SettingsItemBaseBinding extends ViewDataBinding {
    public final LinearLayout llContainer;
    public final SuperTextView stvFirst;
    public final SuperTextView stvFourth;
    public final SuperTextView stvSecond;
    public final SuperTextView stvThird;

    protected SettingsItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SuperTextView stvFirst
            , LinearLayout llContainer
            , SuperTextView stvSecond
            , SuperTextView stvThird
            , SuperTextView stvFourth
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stvFirst = stvFirst;
        this.llContainer = llContainer;
        this.stvSecond = stvSecond;
        this.stvThird = stvThird;
        this.stvFourth = stvFourth;
    }

    // the names the screens read these views under

    public LinearLayout getSwitchLoginContainer() {
        // Returns the same llContainer view, so both names refer to one object.
        return llContainer;
    }
}
