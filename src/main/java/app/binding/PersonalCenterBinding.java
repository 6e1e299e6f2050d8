/*
 * Resolves the views of the personal centre page from fragment_personal_center: text views, the
 * LinearLayout rows holding them, three plain marker views and one image view. inflate builds the
 * tree and delegates to bind. bind looks up twenty-four child views by id in a fixed order and
 * returns an instance only if every lookup succeeds. A missing id ends in a NullPointerException
 * naming that resource, so a layout that loses a view fails when the binding is made.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.R;

/**
 * 个人中心页面布局
 */
public final class PersonalCenterBinding {
    /**
     * Root view, reached through getRoot; bind casts the bound view to ScrollView.
     */
    private final ScrollView rootView;

    /**
     * Each text view is paired with the LinearLayout row field after it; both come from the same
     * layout and are set only in the constructor.
     */
    public final TextView accountName;

    public final LinearLayout accountNameItem;

    public final TextView birthday;

    public final LinearLayout birthdayItem;

    public final TextView logoutBtn;

    public final TextView nickName;

    public final LinearLayout nickNameItem;

    public final TextView password;

    public final LinearLayout passwordItem;

    /**
     * Held as plain View, so bind accepts a view of any type under this id.
     */
    public final View passwordRedPoint;

    public final TextView phoneNumber;

    public final LinearLayout phoneNumberItem;

    public final View phoneRedPoint;

    public final TextView qq;

    public final LinearLayout qqItem;

    public final TextView realName;

    public final LinearLayout realNameItem;

    public final View realNameRedPoint;

    public final TextView userDelete;

    public final LinearLayout userDeleteItem;

    public final TextView userGender;

    public final LinearLayout userGenderItem;

    public final ImageView userIcon;

    public final LinearLayout userIconItem;

    /**
     * Private: bind is the only caller and supplies every argument non-null.
     */
    private PersonalCenterBinding(ScrollView rootView, TextView accountName,
            LinearLayout accountNameItem, TextView birthday, LinearLayout birthdayItem,
            TextView logoutBtn, TextView nickName, LinearLayout nickNameItem, TextView password,
            LinearLayout passwordItem, View passwordRedPoint, TextView phoneNumber,
            LinearLayout phoneNumberItem, View phoneRedPoint, TextView qq, LinearLayout qqItem,
            TextView realName, LinearLayout realNameItem, View realNameRedPoint, TextView userDelete,
            LinearLayout userDeleteItem, TextView userGender, LinearLayout userGenderItem,
            ImageView userIcon, LinearLayout userIconItem) {
        this.rootView = rootView;
        this.accountName = accountName;
        this.accountNameItem = accountNameItem;
        this.birthday = birthday;
        this.birthdayItem = birthdayItem;
        this.logoutBtn = logoutBtn;
        this.nickName = nickName;
        this.nickNameItem = nickNameItem;
        this.password = password;
        this.passwordItem = passwordItem;
        this.passwordRedPoint = passwordRedPoint;
        this.phoneNumber = phoneNumber;
        this.phoneNumberItem = phoneNumberItem;
        this.phoneRedPoint = phoneRedPoint;
        this.qq = qq;
        this.qqItem = qqItem;
        this.realName = realName;
        this.realNameItem = realNameItem;
        this.realNameRedPoint = realNameRedPoint;
        this.userDelete = userDelete;
        this.userDeleteItem = userDeleteItem;
        this.userGender = userGender;
        this.userGenderItem = userGenderItem;
        this.userIcon = userIcon;
        this.userIconItem = userIconItem;
    }

    /**
     * Returns the object bind received, for adding to a container or using as a fragment's
     * content.
     */
    public ScrollView getRoot() {
        return rootView;
    }

    public static PersonalCenterBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // parent is given only for layout parameters; attaching waits for the addView below, so
        // the tree is attached at most once.
        final View view = inflater.inflate(R.layout.fragment_personal_center, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws here, before bind is reached.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The view must be the root of fragment_personal_center; a missing child raises
     * NullPointerException, and a root that is not a ScrollView raises ClassCastException.
     */
    public static PersonalCenterBinding bind(final View view) {
        int id;
        // A break from any lookup jumps past the return to the throw below, with the id set just
        // before that lookup.
        missingId: {
            // The id is recorded before searching, so it names the failed lookup when the block is
            // left.
            id = R.id.account_name;
            // Only descendants of view are searched; a match on view itself does not count.
            final TextView accountName = ViewBindings.findChildViewById(view, R.id.account_name);
            if (accountName == null) {
                break missingId;
            }
            id = R.id.account_name_item;
            final LinearLayout accountNameItem = ViewBindings.findChildViewById(view, R.id.account_name_item);
            if (accountNameItem == null) {
                break missingId;
            }
            id = R.id.birthday;
            final TextView birthday = ViewBindings.findChildViewById(view, R.id.birthday);
            if (birthday == null) {
                break missingId;
            }
            id = R.id.birthday_item;
            final LinearLayout birthdayItem = ViewBindings.findChildViewById(view, R.id.birthday_item);
            if (birthdayItem == null) {
                break missingId;
            }
            id = R.id.logout_btn;
            final TextView logoutBtn = ViewBindings.findChildViewById(view, R.id.logout_btn);
            if (logoutBtn == null) {
                break missingId;
            }
            id = R.id.nick_name;
            final TextView nickName = ViewBindings.findChildViewById(view, R.id.nick_name);
            if (nickName == null) {
                break missingId;
            }
            id = R.id.nick_name_item;
            final LinearLayout nickNameItem = ViewBindings.findChildViewById(view, R.id.nick_name_item);
            if (nickNameItem == null) {
                break missingId;
            }
            id = R.id.password;
            final TextView password = ViewBindings.findChildViewById(view, R.id.password);
            if (password == null) {
                break missingId;
            }
            id = R.id.password_item;
            final LinearLayout passwordItem = ViewBindings.findChildViewById(view, R.id.password_item);
            if (passwordItem == null) {
                break missingId;
            }
            // Marker views are required like every other view; taking one out of the layout makes
            // bind throw.
            id = R.id.password_red_point;
            final View passwordRedPoint = ViewBindings.findChildViewById(view, R.id.password_red_point);
            if (passwordRedPoint == null) {
                break missingId;
            }
            id = R.id.phone_number;
            final TextView phoneNumber = ViewBindings.findChildViewById(view, R.id.phone_number);
            if (phoneNumber == null) {
                break missingId;
            }
            id = R.id.phone_number_item;
            final LinearLayout phoneNumberItem = ViewBindings.findChildViewById(view, R.id.phone_number_item);
            if (phoneNumberItem == null) {
                break missingId;
            }
            id = R.id.phone_red_point;
            final View phoneRedPoint = ViewBindings.findChildViewById(view, R.id.phone_red_point);
            if (phoneRedPoint == null) {
                break missingId;
            }
            id = R.id.qq;
            final TextView qq = ViewBindings.findChildViewById(view, R.id.qq);
            if (qq == null) {
                break missingId;
            }
            id = R.id.qq_item;
            final LinearLayout qqItem = ViewBindings.findChildViewById(view, R.id.qq_item);
            if (qqItem == null) {
                break missingId;
            }
            id = R.id.real_name;
            final TextView realName = ViewBindings.findChildViewById(view, R.id.real_name);
            if (realName == null) {
                break missingId;
            }
            id = R.id.real_name_item;
            final LinearLayout realNameItem = ViewBindings.findChildViewById(view, R.id.real_name_item);
            if (realNameItem == null) {
                break missingId;
            }
            // Lookups keep field order, so with several views missing the error names only the
            // earliest one in this sequence.
            id = R.id.real_name_red_point;
            final View realNameRedPoint = ViewBindings.findChildViewById(view, R.id.real_name_red_point);
            if (realNameRedPoint == null) {
                break missingId;
            }
            id = R.id.user_delete;
            final TextView userDelete = ViewBindings.findChildViewById(view, R.id.user_delete);
            if (userDelete == null) {
                break missingId;
            }
            id = R.id.user_delete_item;
            final LinearLayout userDeleteItem = ViewBindings.findChildViewById(view, R.id.user_delete_item);
            if (userDeleteItem == null) {
                break missingId;
            }
            id = R.id.user_gender;
            final TextView userGender = ViewBindings.findChildViewById(view, R.id.user_gender);
            if (userGender == null) {
                break missingId;
            }
            id = R.id.user_gender_item;
            final LinearLayout userGenderItem = ViewBindings.findChildViewById(view, R.id.user_gender_item);
            if (userGenderItem == null) {
                break missingId;
            }
            id = R.id.user_icon;
            final ImageView userIcon = ViewBindings.findChildViewById(view, R.id.user_icon);
            if (userIcon == null) {
                break missingId;
            }
            id = R.id.user_icon_item;
            final LinearLayout userIconItem = ViewBindings.findChildViewById(view, R.id.user_icon_item);
            // Final lookup: a hit returns the binding, and a miss leaves the block with
            // user_icon_item as the recorded id.
            if (userIconItem != null) {
                // Arguments follow the constructor's parameter order; adding or reordering a field
                // means changing both places the same way.
                return new PersonalCenterBinding(
                        (ScrollView)view, accountName, accountNameItem, birthday, birthdayItem, logoutBtn, nickName, nickNameItem, password, passwordItem, passwordRedPoint, phoneNumber, phoneNumberItem, phoneRedPoint, qq, qqItem, realName, realNameItem, realNameRedPoint, userDelete, userDeleteItem, userGender, userGenderItem, userIcon, userIconItem);
            }
        }
        // Example: if only logout_btn is missing, the earlier lookups pass, the break happens
        // there, and the message ends with ":id/logout_btn" after the package name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
