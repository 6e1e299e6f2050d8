package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;

/**
 * A view Binding object class for the layout file {@code dialog_platform_coin_giveaway_hint.xml}.
 */
public final class DialogPlatformCoinGiveawayHintBinding {
    /**
     * The constraint layout object bound to the corresponding view id in the
     * layout file.
     */
    public final ConstraintLayout contentContainer;

    /**
     * The constraint layout root object bound to the corresponding view id in the
     * layout file.
     */
    private final ConstraintLayout rootLayout;

    /**
     * The text view object bound to the corresponding view id in the
     * layout file.
     */
    public final TextView tvGiveawayButton;

    /**
     * The text view object bound to the corresponding view id in the
     * layout file.
     */
    public final TextView tvGiveawayHintContent;

    /**
     * The view object bound to the corresponding view id in the
     * layout file.
     */
    public final View lineView;

    /**
     * The text view object bound to the corresponding view id in the
     * layout file.
     */
    public final TextView tvGiveawayHintTitle;


    private DialogPlatformCoinGiveawayHintBinding(final ConstraintLayout rootLayout,
                                                  final ConstraintLayout contentContainer,
                                                  final TextView tvGiveawayButton,
                                                  final TextView tvGiveawayHintContent,
                                                  final View lineView,
                                                  final TextView tvGiveawayHintTitle) {
        this.rootLayout = rootLayout;
        this.contentContainer = contentContainer;
        this.tvGiveawayButton = tvGiveawayButton;
        this.tvGiveawayHintContent = tvGiveawayHintContent;
        this.lineView = lineView;
        this.tvGiveawayHintTitle = tvGiveawayHintTitle;
    }

    /**
     * Creates an instance of {@link DialogPlatformCoinGiveawayHintBinding} from the root view of
     * a layout file.
     *
     * @param rootView The root view of the layout file.
     * @return A new instance of {@link DialogPlatformCoinGiveawayHintBinding} bound to the root
     * view of the layout file.
     */
    public static DialogPlatformCoinGiveawayHintBinding bind(final View rootView) {
        // id tracks the lookup in progress so the error names the first view that was missing.
        int id;
        // All failed lookups break out to the single throw below.
        missingId: {
            id = R.id.content_container;
            final ConstraintLayout contentContainer = ViewBindings
                    .findChildViewById(rootView, R.id.content_container);
            // Views are looked up in order and the first missing one stops the search. The Java
            // field names differ from the layout ids.
            if (contentContainer != null) {
                id = R.id.platform_score_giveaway_btn;
                final TextView tvGiveawayButton = ViewBindings
                        .findChildViewById(rootView, R.id.platform_score_giveaway_btn);
                if (tvGiveawayButton != null) {
                    id = R.id.platform_score_giveaway_hint_content;
                    final TextView tvGiveawayHintContent = ViewBindings
                            .findChildViewById(rootView, R.id.platform_score_giveaway_hint_content);
                    if (tvGiveawayHintContent != null) {
                        id = R.id.platform_score_giveaway_hint_line;
                        final View lineView = ViewBindings
                                .findChildViewById(rootView, R.id.platform_score_giveaway_hint_line);
                        if (lineView != null) {
                            id = R.id.platform_score_giveaway_hint_title;
                            final TextView tvGiveawayHintTitle = ViewBindings
                                    .findChildViewById(rootView, R.id.platform_score_giveaway_hint_title);
                            if (tvGiveawayHintTitle != null) {
                                // Built only when all five children exist. The root itself must be
                                // a ConstraintLayout.
                                return new DialogPlatformCoinGiveawayHintBinding((ConstraintLayout) rootView,
                                        contentContainer, tvGiveawayButton, tvGiveawayHintContent,
                                        lineView, tvGiveawayHintTitle);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The numeric id is turned into its resource name so the message is readable.
        final String missingId = rootView.getResources().getResourceName(id);
        // Binding fails hard with no partial result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates an instance of {@link DialogPlatformCoinGiveawayHintBinding} from the view
     * hierarchy defined in the layout file.
     *
     * @param inflater   The {@link LayoutInflater inflater} used to inflate the
     *                   layout.
     * @param parent     Optional view to be the parent of the generated hierarchy.
     * @param attachToParent A boolean indicating whether the inflated hierarchy
     *                   should be attached to the {@code parent}.
     * @return A new instance of {@link DialogPlatformCoinGiveawayHintBinding} bound to the
     * inflated hierarchy.
     */
    public static DialogPlatformCoinGiveawayHintBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Always inflated unattached; a true attachToParent needs a non-null parent.
        final View root = inflater.inflate(R.layout.dialog_platform_coin_giveaway_hint, parent, false);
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
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}
