/*
 * Collects the five required views of a game-name dialog into final fields: a search input, a
 * clear icon, a close button, a title and a GameNameListView. bind takes an already inflated root
 * and looks up each child in a fixed order. It then returns a new instance, or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.view.me.voucher.GameNameListView;
import androidx.viewbinding.ViewBindings;

public final class GameNameDialogBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView clearInputView;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final GameNameListView gameNameList;
    private GameNameDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText searchInput,
                                  @NonNull ImageView clearInputView, @NonNull ImageButton closeButton,
                                  @NonNull TextView titleView, @NonNull GameNameListView gameNameList) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.clearInputView = clearInputView;
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.gameNameList = gameNameList;
    }
    @NonNull
    public static GameNameDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it still names the view that came
        // back null; the exception after the block relies on this.
        missingId: {
            id = R.id.et_search;
            // findChildViewById searches only below rootView; a view with a matching id but
            // another type gives ClassCastException at the cast rather than the
            // NullPointerException below.
            EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.iv_clear_input;
            ImageView clearInputView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (clearInputView == null) {
                break missingId;
            }
            id = R.id.iv_dialog_close;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.tv_dialog_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.view_game_name_list;
            GameNameListView gameNameList = (GameNameListView) ViewBindings.findChildViewById(rootView, id);
            if (gameNameList == null) {
                break missingId;
            }
            return new GameNameDialogBinding((LinearLayout) rootView, searchInput, clearInputView, closeButton,
                    titleView, gameNameList);
        }
        // Turns the numeric id of the missing view into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
