/*
 * Holds a sort-type label and a custom text view, plus a Topic set through the abstract setItem
 * that subclasses implement.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;

import app.model2.Topic;

public abstract class PainSizeItemBinding extends ViewDataBinding {

    public final TextView tvSortType;
    public final CustomPainSizeTextView tvPainSize;
    /**
     * Null until a subclass assigns it; nothing in this class sets it.
     */
    protected Topic item;

    protected PainSizeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvSortType
        , CustomPainSizeTextView tvPainSize
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSortType = tvSortType;
        this.tvPainSize = tvPainSize;
    }

    public abstract void setItem(Topic item);

}
