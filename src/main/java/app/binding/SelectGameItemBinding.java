/*
 * Holds the icon and name views of dialog_select_game_item and its LinearLayout root; inflate
 * creates the layout and calls bind, which resolves both views by id or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beieryouxi.zqyxh.R;

import androidx.viewbinding.ViewBindings;

public final class SelectGameItemBinding {
    public final ImageView gameIcon;
    public final TextView gameName;
    private final LinearLayout rootView;

    private SelectGameItemBinding(LinearLayout rootView,
                                  ImageView gameIcon,
                                  TextView gameName) {
        this.rootView = rootView;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
    }

    public static SelectGameItemBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent,
                                                boolean attachToParent) {
        // Inflates detached and adds to parent only when asked, so bind always receives the layout
        // root; parent must be non-null in that case.
        View root = inflater.inflate(R.layout.dialog_select_game_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectGameItemBinding bind(View rootView) {
        // The icon is looked up before the name and id tracks whichever was looked up last, so a
        // missing icon is reported even when the name exists.
        int id = R.id.game_icon;
        ImageView gameIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (gameIcon != null) {
            id = R.id.game_name;
            TextView gameName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (gameName != null) {
                // The root must be a LinearLayout for this cast to succeed.
                return new SelectGameItemBinding((LinearLayout) rootView, gameIcon, gameName);
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public LinearLayout getRootView() {
        return rootView;
    }
}
