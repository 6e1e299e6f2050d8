/*
 * Binds a layout whose views are inflated straight into a parent supplied by the caller, giving
 * typed access to the article list and two SuperTextViews. inflate does not return a separate
 * root: the views become children of parent, and bind treats parent itself as the root. For that
 * reason root is typed as a plain View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.text.SuperTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemGameDetailArticlesBinding {
    @NonNull
    private final View root;

    @NonNull
    public final RecyclerView articleList;

    @NonNull
    public final SuperTextView moreText;

    @NonNull
    public final SuperTextView titleText;

    private ItemGameDetailArticlesBinding(@NonNull View root, @NonNull RecyclerView articleList,
            @NonNull SuperTextView moreText, @NonNull SuperTextView titleText) {
        this.root = root;
        this.articleList = articleList;
        this.moreText = moreText;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemGameDetailArticlesBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required because it both receives the inflated views and becomes the root
        // passed to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so bind finds them by
        // searching parent.
        inflater.inflate(R.layout.item_game_detail_articles, parent);
        return bind(parent);
    }

    @NonNull
    public static ItemGameDetailArticlesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_articles;
            RecyclerView articleList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (articleList == null) {
                break missingId;
            }

            id = R.id.tv_more;
            SuperTextView moreText = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            SuperTextView titleText = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View is accepted as the root, including
            // the parent passed to inflate.
            return new ItemGameDetailArticlesBinding(rootView, articleList, moreText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
