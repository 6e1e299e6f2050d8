/*
 * Abstract data-binding base for an article row in a game detail screen, holding one text view and
 * an Article view model that a concrete subclass applies in setViewModel. The inflate overloads
 * build the row through ViewDataBinding.inflateInternal, using the default binding component when
 * none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model2.Article;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

public abstract class ItemArticleForGameDetailBinding extends ViewDataBinding {
    public final CustomPainSizeTextView valueText;

    public final CustomPainSizeTextView tvArticleTitle;

    protected Article mViewModel;

    protected ItemArticleForGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomPainSizeTextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText = valueText;
        // Both public fields refer to the one view passed in, so text set through either of them
        // lands on that same view.
        this.tvArticleTitle = valueText;
    }

    public static ItemArticleForGameDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemArticleForGameDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemArticleForGameDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_article_for_game_detail, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(Article viewModel);

    @Nullable
    public Article getViewModel() {
        return mViewModel;
    }

}
