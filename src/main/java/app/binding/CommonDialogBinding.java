/*
 * Holds typed references to all eleven required views of the dialog_common_ng layout, so dialog
 * code can reach the title, message, clause checkbox, top image and both buttons without repeated
 * lookups. inflate builds the view tree and hands it to bind. bind looks up each child by id in a
 * fixed order and builds the instance only when every lookup succeeds. The first view that cannot
 * be found stops the lookups and raises a NullPointerException that names its id. The fields are
 * final after construction, and getRoot returns the FrameLayout at the top of the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.text.SuperTextView;
import androidx.viewbinding.ViewBindings;

public final class CommonDialogBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final CheckBox clauseCheckBox;
    @NonNull
    public final ConstraintLayout commonRoot;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final ImageView topImageView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView clauseText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final SuperTextView negativeButton;
    @NonNull
    public final SuperTextView positiveButton;
    @NonNull
    public final SuperTextView titleView;
    @NonNull
    public final View splitLineView;
    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private CommonDialogBinding(@NonNull FrameLayout rootView, @NonNull CheckBox clauseCheckBox,
                                @NonNull ConstraintLayout commonRoot, @NonNull FrameLayout containerLayout,
                                @NonNull ImageView topImageView, @NonNull LinearLayout contentLayout,
                                @NonNull TextView clauseText, @NonNull TextView messageText,
                                @NonNull SuperTextView negativeButton, @NonNull SuperTextView positiveButton,
                                @NonNull SuperTextView titleView, @NonNull View splitLineView) {
        this.rootView = rootView;
        this.clauseCheckBox = clauseCheckBox;
        this.commonRoot = commonRoot;
        this.containerLayout = containerLayout;
        this.topImageView = topImageView;
        this.contentLayout = contentLayout;
        this.clauseText = clauseText;
        this.messageText = messageText;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleView = titleView;
        this.splitLineView = splitLineView;
    }
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing false lets the inflater use parent only for layout params while still returning
        // the layout's own root; the attachment, if wanted, happens separately just below.
        View root = inflater.inflate(R.layout.dialog_common_ng, parent, false);
        // parent is nullable in the signature, but attachToParent true with a null parent throws a
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static CommonDialogBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out while id still holds the id just searched for,
        // so the code after the block reports exactly that view; only the path where everything is
        // found returns from inside.
        missingId: {
            // Lookups run in this order, so when several views are absent, the one reported is the
            // first one in this sequence.
            id = R.id.cb_common_clause;
            // findChildViewById searches the views below rootView, not rootView itself, and yields
            // null when no view has that id.
            CheckBox clauseCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (clauseCheckBox == null) {
                break missingId;
            }
            id = R.id.cl_common_root;
            ConstraintLayout commonRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (commonRoot == null) {
                break missingId;
            }
            id = R.id.fl_common_container;
            FrameLayout containerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }
            id = R.id.iv_common_top_image;
            ImageView topImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (topImageView == null) {
                break missingId;
            }
            id = R.id.ll_common_root;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.tv_common_clause;
            TextView clauseText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (clauseText == null) {
                break missingId;
            }
            id = R.id.tv_common_message;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.tv_common_negative;
            SuperTextView negativeButton = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }
            id = R.id.tv_common_positive;
            SuperTextView positiveButton = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }
            id = R.id.tv_common_title;
            SuperTextView titleView = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.view_common_btns_split_line;
            View splitLineView = ViewBindings.findChildViewById(rootView, id);
            if (splitLineView == null) {
                break missingId;
            }
            // Reached only after all eleven lookups have returned non-null views.
            return new CommonDialogBinding((FrameLayout) rootView, clauseCheckBox, commonRoot, containerLayout,
                    topImageView, contentLayout, clauseText, messageText, negativeButton, positiveButton, titleView,
                    splitLineView);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message,
        // and throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
