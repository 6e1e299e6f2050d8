/*
 * View binding for item_rebate_recharge_record_more, whose only bound view is its FrameLayout
 * root; the root is exposed both as container and through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beieryouxi.zqyxh.R;

import java.util.Objects;

public final class ItemRebateRechargeRecordMoreBinding {
    public final FrameLayout container;
    private final FrameLayout rootView;

    private ItemRebateRechargeRecordMoreBinding(FrameLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    public static ItemRebateRechargeRecordMoreBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rebate_recharge_record_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRebateRechargeRecordMoreBinding bind(@NonNull View rootView) {
        // Fails fast with the message "rootView" on null input; no child lookup is needed because
        // the root itself is the container.
        Objects.requireNonNull(rootView, "rootView");

        // Both fields refer to the same object, and a root that is not a FrameLayout fails here
        // with ClassCastException.
        FrameLayout container = (FrameLayout) rootView;
        return new ItemRebateRechargeRecordMoreBinding((FrameLayout) rootView, container);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
