package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.text.SuperTextView;

import java.util.Objects;

/**
 * A view Binding object class for the layout file {@code item_voucher_use_detail_no_data.xml}.
 */
public final class ItemVoucherUseDetailNoDataBinding {
    /**
     * The text view root object bound to the corresponding view id in the
     * layout file.
     */
    private final SuperTextView rootView;

    /**
     * The text view object bound to the corresponding view id in the
     * layout file.
     */
    public final SuperTextView superTextView;


    private ItemVoucherUseDetailNoDataBinding(final SuperTextView rootView,
                                              final SuperTextView superTextView) {
        this.rootView = rootView;
        this.superTextView = superTextView;
    }

    /**
     * Creates an instance of {@link ItemVoucherUseDetailNoDataBinding} from the root view of
     * a layout file.
     *
     * @param rootView The root view of the layout file.
     * @return A new instance of {@link ItemVoucherUseDetailNoDataBinding} bound to the root
     * view of the layout file.
     */
    public static ItemVoucherUseDetailNoDataBinding bind(final View rootView) {
        // A null root fails here with a message that names the parameter.
        Objects.requireNonNull(rootView, "rootView");
        // The layout is a single SuperTextView, so the root and the bound field are the same view.
        return new ItemVoucherUseDetailNoDataBinding((SuperTextView) rootView,
                (SuperTextView) rootView);
    }

    /**
     * Inflates an instance of {@link ItemVoucherUseDetailNoDataBinding} from the view
     * hierarchy defined in the layout file.
     *
     * @param inflater   The {@link LayoutInflater inflater} used to inflate the
     *                   layout.
     * @param parent     Optional view to be the parent of the generated hierarchy.
     * @param attachToParent A boolean indicating whether the inflated hierarchy
     *                   should be attached to the {@code parent}.
     * @return A new instance of {@link ItemVoucherUseDetailNoDataBinding} bound to the
     * inflated hierarchy.
     */
    public static ItemVoucherUseDetailNoDataBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Always inflated unattached; addView then attaches the view when requested, so parent
        // must be non-null in that case.
        final View root = inflater.inflate(R.layout.item_voucher_use_detail_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Gets the root view object, which is the same view as the initial view
     * passed into the inflater or bind methods.
     *
     * @return The root view.
     */
    public SuperTextView getRoot() {
        return rootView;
    }
}
