/*
 * Wraps the fragment_voucher_use_detail layout, whose root is itself a RecyclerView, so getRoot
 * and recyclerView return the same view. inflate builds the view and can attach it to a parent,
 * then hands it to bind, which casts it and builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;

public final class FragmentVoucherUseDetailBinding {

    @NonNull
    private final RecyclerView rootView;

    private FragmentVoucherUseDetailBinding(@NonNull RecyclerView rootView
        , @NonNull RecyclerView recyclerView
        ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    // views
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public static FragmentVoucherUseDetailBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view afterwards, so root is always the
        // inflated RecyclerView and never the parent; if attachToParent is true, parent must not
        // be null.
        View root = inflater.inflate(R.layout.fragment_voucher_use_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVoucherUseDetailBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the view passed in is not a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new FragmentVoucherUseDetailBinding((RecyclerView) rootView, recyclerView
        );
    }

}
