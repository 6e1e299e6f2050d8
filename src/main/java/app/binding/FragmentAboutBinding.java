/*
 * Binds the views of the fragment_about layout to typed fields so callers avoid their own id
 * lookups. Both inflate overloads inflate the layout, optionally attach it, and pass the root to
 * bind, which also works on a root inflated elsewhere. bind looks up sixteen child views by id in
 * a fixed order and builds an instance only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first id that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beieryouxi.zqyxh.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentAboutBinding {

    /**
     * Top-level view of the layout; bind casts the given root to LinearLayout only after every
     * child lookup has succeeded.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * This and every view field below are found under the root in bind, so none is null in a
     * constructed instance.
     */
    @NonNull
    public final RelativeLayout itemContact;

    @NonNull
    public final RelativeLayout itemDouyin;

    @NonNull
    public final RelativeLayout itemKuaishou;

    @NonNull
    public final RelativeLayout itemTelephone;

    @NonNull
    public final RelativeLayout itemWebsite;

    @NonNull
    public final RelativeLayout itemWechat;

    @NonNull
    public final ImageView ivArrowContact;

    @NonNull
    public final ImageView ivArrowTelephone;

    @NonNull
    public final ImageView ivArrowWebsite;

    @NonNull
    public final ImageView ivArrowWechat;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvContactQq;

    @NonNull
    public final TextView tvCopyright;

    @NonNull
    public final TextView tvIcpContent;

    @NonNull
    public final TextView tvLicense;

    @NonNull
    public final TextView tvVersion;


    private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout itemContact, @NonNull RelativeLayout itemDouyin, @NonNull RelativeLayout itemKuaishou, @NonNull RelativeLayout itemTelephone, @NonNull RelativeLayout itemWebsite, @NonNull RelativeLayout itemWechat, @NonNull ImageView ivArrowContact, @NonNull ImageView ivArrowTelephone, @NonNull ImageView ivArrowWebsite, @NonNull ImageView ivArrowWechat, @NonNull ImageView ivIcon, @NonNull TextView tvContactQq, @NonNull TextView tvCopyright, @NonNull TextView tvIcpContent, @NonNull TextView tvLicense, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.itemContact = itemContact;
        this.itemDouyin = itemDouyin;
        this.itemKuaishou = itemKuaishou;
        this.itemTelephone = itemTelephone;
        this.itemWebsite = itemWebsite;
        this.itemWechat = itemWechat;
        this.ivArrowContact = ivArrowContact;
        this.ivArrowTelephone = ivArrowTelephone;
        this.ivArrowWebsite = ivArrowWebsite;
        this.ivArrowWechat = ivArrowWechat;
        this.ivIcon = ivIcon;
        this.tvContactQq = tvContactQq;
        this.tvCopyright = tvCopyright;
        this.tvIcpContent = tvIcpContent;
        this.tvLicense = tvLicense;
        this.tvVersion = tvVersion;
    }

    /**
     * Returns the same LinearLayout that was passed to bind.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not applied; use the
     * three-argument form when a container is known.
     */
    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true: the parent still supplies layout
        // params, and attaching by hand below keeps the return value the layout's own root rather
        // than the parent.
        View root = inflater.inflate(R.layout.fragment_about, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAboutBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id of the lookup that failed.
        int id;
        // The return inside this block is reached only when every lookup succeeds; any break skips
        // it and falls through to the exception.
        missingId:
        {
            id = R.id.item_contact;
            RelativeLayout itemContact = ViewBindings.findChildViewById(rootView, id);
            if (itemContact == null) {
                break missingId;
            }

            id = R.id.item_douyin;
            RelativeLayout itemDouyin = ViewBindings.findChildViewById(rootView, id);
            if (itemDouyin == null) {
                break missingId;
            }

            // Example: if item_contact and item_douyin exist but item_kuaishou does not, the check
            // below breaks out with id equal to R.id.item_kuaishou and the later lookups never
            // run.
            id = R.id.item_kuaishou;
            RelativeLayout itemKuaishou = ViewBindings.findChildViewById(rootView, id);
            if (itemKuaishou == null) {
                break missingId;
            }

            id = R.id.item_telephone;
            RelativeLayout itemTelephone = ViewBindings.findChildViewById(rootView, id);
            if (itemTelephone == null) {
                break missingId;
            }

            id = R.id.item_website;
            RelativeLayout itemWebsite = ViewBindings.findChildViewById(rootView, id);
            if (itemWebsite == null) {
                break missingId;
            }

            id = R.id.item_wechat;
            RelativeLayout itemWechat = ViewBindings.findChildViewById(rootView, id);
            if (itemWechat == null) {
                break missingId;
            }

            id = R.id.iv_arrow_contact;
            ImageView ivArrowContact = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowContact == null) {
                break missingId;
            }

            id = R.id.iv_arrow_telephone;
            ImageView ivArrowTelephone = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowTelephone == null) {
                break missingId;
            }

            id = R.id.iv_arrow_website;
            ImageView ivArrowWebsite = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowWebsite == null) {
                break missingId;
            }

            id = R.id.iv_arrow_wechat;
            ImageView ivArrowWechat = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowWechat == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_contact_qq;
            TextView tvContactQq = ViewBindings.findChildViewById(rootView, id);
            if (tvContactQq == null) {
                break missingId;
            }

            id = R.id.tv_copyright;
            TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyright == null) {
                break missingId;
            }

            id = R.id.tv_icp_content;
            TextView tvIcpContent = ViewBindings.findChildViewById(rootView, id);
            if (tvIcpContent == null) {
                break missingId;
            }

            id = R.id.tv_license;
            TextView tvLicense = ViewBindings.findChildViewById(rootView, id);
            if (tvLicense == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // The cast comes last, so a missing child is reported before a wrong root type would
            // be.
            return new FragmentAboutBinding((LinearLayout) rootView, itemContact, itemDouyin,
                    itemKuaishou, itemTelephone, itemWebsite, itemWechat, ivArrowContact,
                    ivArrowTelephone, ivArrowWebsite, ivArrowWechat, ivIcon, tvContactQq,
                    tvCopyright, tvIcpContent, tvLicense, tvVersion);
        }
        // Turns the numeric id into its resource name so the message is readable; the method
        // throws instead of returning a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
