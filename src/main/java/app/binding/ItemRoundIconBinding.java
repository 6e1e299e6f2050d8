/*
 * Abstract data-binding holder for a round icon item. It keeps an icon view and a name view from
 * the subclass constructor, plus an Article that subclasses store through setItem and callers read
 * back through getItem.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model2.Article;
import com.gh.zqzs.common.widget.CustomRoundAngleImageView;

public abstract class ItemRoundIconBinding extends ViewDataBinding {
    protected Article mItem;

    public final CustomRoundAngleImageView mIcon;
    public final TextView mName;

    protected ItemRoundIconBinding(Object bindingComponent, View root, int localFieldCount
            , CustomRoundAngleImageView icon
            , TextView name) {
        super(bindingComponent, root, localFieldCount);
        this.mIcon = icon;
        this.mName = name;
    }

    public abstract void setItem(@Nullable Article item);

    @Nullable
    public Article getItem() {
        return mItem;
    }

}
