/*
 * Base data binding for a search result row that exposes a single MarqueeTextView. Both inflate
 * methods build item_game_search_result through data binding and cast the result to this type; the
 * shorter one supplies the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.MarqueeTextView;

public abstract class GameSearchResultBinding extends ViewDataBinding {
    public final MarqueeTextView nameView;
    protected GameSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, MarqueeTextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
    }
    @NonNull
    public static GameSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GameSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while that layout is bound to this type or a subclass; when
        // attachToRoot is true the new view is also added to root.
        return (GameSearchResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_search_result, root, attachToRoot, bindingComponent);
    }
}
