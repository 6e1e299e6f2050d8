/*
 * Base binding for a row that shows a ServerSchedule through three text views fixed at
 * construction. setItem is left to subclasses, and getItem returns mItem, which stays null until
 * something assigns it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model2.ServerSchedule;

public abstract class ItemBaseBinding extends ViewDataBinding {
    public final TextView tvFirst;
    public final TextView tvSecond;
    public final TextView tvThird;
    protected ServerSchedule mItem;

    protected ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvFirst
            , TextView tvSecond
            , TextView tvThird
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }
    public abstract void setItem(ServerSchedule Item);

    public ServerSchedule getItem() {
        return mItem;
    }

}
