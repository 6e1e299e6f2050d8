package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;

import java.util.Objects;

/**
 * A view Binding object class for the layout file {@code item_bankuai_time_axis.xml}.
 */
public final class ItemBankuaiTimeAxisBinding {
    /**
     * The view that is returned by the {@link #getRoot()} method.
     */
    private final RecyclerView rootView;

    /**
     * The recycler view object bound to the corresponding view id in the
     * layout file.
     */
    public final RecyclerView recyclerView;


    private ItemBankuaiTimeAxisBinding(final RecyclerView rootView,
                                       final RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    /**
     * Creates an instance of {@link ItemBankuaiTimeAxisBinding} from the root view of
     * a layout file.
     *
     * @param rootView The root view of the layout file.
     * @return A new instance of {@link ItemBankuaiTimeAxisBinding} bound to the root
     * view of the layout file.
     */
    public static ItemBankuaiTimeAxisBinding bind(final View rootView) {
        // Throws at once on null with the parameter name, not later on the cast.
        Objects.requireNonNull(rootView, "rootView");
        // The layout is a single RecyclerView, so the root and the bound view are the same object.
        // A root of any other type throws ClassCastException.
        return new ItemBankuaiTimeAxisBinding((RecyclerView) rootView, (RecyclerView) rootView);
    }

    /**
     * Inflates an instance of {@link ItemBankuaiTimeAxisBinding} from the view
     * hierarchy defined in the layout file.
     *
     * @param inflater   The {@link LayoutInflater inflater} used to inflate the
     *                   layout.
     * @param parent     Optional view to be the parent of the generated hierarchy.
     * @param attachToParent A boolean indicating whether the inflated hierarchy
     *                   should be attached to the {@code parent}.
     * @return A new instance of {@link ItemBankuaiTimeAxisBinding} bound to the
     * inflated hierarchy.
     */
    public static ItemBankuaiTimeAxisBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // The view is always inflated unattached so that bind runs against the layout root and not
        // the parent. With attachToParent true, parent must be non-null or addView throws.
        final View root = inflater.inflate(R.layout.item_bankuai_time_axis, parent, false);
        if (attachToParent) {
            // The view is added after inflation, which has the same effect as inflating with
            // attach set to true.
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
    public RecyclerView getRoot() {
        return rootView;
    }
}
