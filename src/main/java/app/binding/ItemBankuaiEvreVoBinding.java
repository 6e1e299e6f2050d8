/*
 * Wraps a layout holding a RecyclerView and two text views under a RelativeLayout root. inflate
 * builds the view and calls bind, which checks three ids in order and either constructs the
 * binding or throws naming the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

/**
 * This binding is for the item_bankuai_bravimex_wall row. It has only the three-argument inflate, so
 * a parent must always be considered.
 */
public final class ItemBankuaiEvreVoBinding {

    /**
     * Looked up by R.id.recyclerView with a capital V, which is a different id from
     * R.id.recyclerview.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final CustomPainSizeTextView tvTitle;

    private ItemBankuaiEvreVoBinding(@NonNull RelativeLayout rootLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAll, @NonNull CustomPainSizeTextView tvTitle) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.tvAll = tvAll;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passing false to the inflater keeps root as the inflated row itself, with parent used only
     * for layout parameters. attachToParent true needs a non-null parent for addView.
     */
    @NonNull
    public static ItemBankuaiEvreVoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bankuai_bravimex_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBankuaiEvreVoBinding bind(@NonNull View rootView) {
        int id;
// A labeled block replaces nesting. Each break missingId leaves the block with id still set to the
// failing lookup, and the return inside the block is the only exit that skips the throw. The label
// and the String missingId below live in separate namespaces, so the shared name does not clash.
missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomPainSizeTextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Requires the row's root to be a RelativeLayout, or the cast throws.
            return new ItemBankuaiEvreVoBinding((RelativeLayout) rootView, recyclerView, tvAll,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
