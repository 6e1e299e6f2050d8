package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;

/**
 * A view Binding object class for the layout file {@code item_change_game_v8_exchange_voucher.xml}.
 */
public final class ItemChangeGameV8ExchangeVoucherBinding {
    /**
     * The constraint layout root object bound to the corresponding view id in the
     * layout file.
     */
    private final ConstraintLayout rootLayout;

    /**
     * The text view object bound to the corresponding view id in the
     * layout file.
     */
    public final TextView tvConsumeChangeGamePoint;

    /**
     * The text view object bound to the corresponding view id in the
     * layout file.
     */
    public final TextView tvExchange;

    /**
     * The text view object bound to the corresponding view id in the
     * layout file.
     */
    public final TextView tvPrice;

    /**
     * The text view object bound to the corresponding view id in the
     * layout file.
     */
    public final TextView tvPriceUnit;

    /**
     * The text view object bound to the corresponding view id in the
     * layout file.
     */
    public final TextView tvUseCondition;


    private ItemChangeGameV8ExchangeVoucherBinding(final ConstraintLayout rootLayout,
                                                   final TextView tvConsumeChangeGamePoint,
                                                   final TextView tvExchange,
                                                   final TextView tvPrice,
                                                   final TextView tvPriceUnit,
                                                   final TextView tvUseCondition) {
        this.rootLayout = rootLayout;
        this.tvConsumeChangeGamePoint = tvConsumeChangeGamePoint;
        this.tvExchange = tvExchange;
        this.tvPrice = tvPrice;
        this.tvPriceUnit = tvPriceUnit;
        this.tvUseCondition = tvUseCondition;
    }

    /**
     * Creates an instance of {@link ItemChangeGameV8ExchangeVoucherBinding} from the root view of
     * a layout file.
     *
     * @param rootView The root view of the layout file.
     * @return A new instance of {@link ItemChangeGameV8ExchangeVoucherBinding} bound to the root
     * view of the layout file.
     */
    public static ItemChangeGameV8ExchangeVoucherBinding bind(final View rootView) {
        // id always holds the view currently being looked up, so after a failure it names the
        // first missing view.
        int id;
        // The labeled block lets every failed lookup fall through to one shared error path instead
        // of throwing at each level.
        missingId: {
            id = R.id.tv_consume_change_game_point;
            final TextView tvConsumeChangeGamePoint = ViewBindings
                    .findChildViewById(rootView, R.id.tv_consume_change_game_point);
            // Lookups run in declaration order and stop at the first missing view. Views after it
            // are never searched.
            if (tvConsumeChangeGamePoint != null) {
                id = R.id.tv_exchange;
                final TextView tvExchange = ViewBindings
                        .findChildViewById(rootView, R.id.tv_exchange);
                if (tvExchange != null) {
                    id = R.id.tv_price;
                    final TextView tvPrice = ViewBindings
                            .findChildViewById(rootView, R.id.tv_price);
                    if (tvPrice != null) {
                        id = R.id.tv_price_unit;
                        final TextView tvPriceUnit = ViewBindings
                                .findChildViewById(rootView, R.id.tv_price_unit);
                        if (tvPriceUnit != null) {
                            id = R.id.tv_use_condition;
                            final TextView tvUseCondition = ViewBindings
                                    .findChildViewById(rootView, R.id.tv_use_condition);
                            if (tvUseCondition != null) {
                                // This is reached only when all five children were found. The root
                                // must be a ConstraintLayout or the cast fails.
                                return new ItemChangeGameV8ExchangeVoucherBinding((ConstraintLayout) rootView,
                                        tvConsumeChangeGamePoint, tvExchange, tvPrice, tvPriceUnit,
                                        tvUseCondition);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the failing id into its readable name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException rather than returning a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates an instance of {@link ItemChangeGameV8ExchangeVoucherBinding} from the view
     * hierarchy defined in the layout file.
     *
     * @param inflater   The {@link LayoutInflater inflater} used to inflate the
     *                   layout.
     * @param parent     Optional view to be the parent of the generated hierarchy.
     * @param attachToParent A boolean indicating whether the inflated hierarchy
     *                   should be attached to the {@code parent}.
     * @return A new instance of {@link ItemChangeGameV8ExchangeVoucherBinding} bound to the
     * inflated hierarchy.
     */
    public static ItemChangeGameV8ExchangeVoucherBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // The layout is inflated with attach false and added by hand, so bind always sees the
        // layout root.
        final View root = inflater.inflate(R.layout.item_change_game_v8_exchange_voucher, parent, false);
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
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
