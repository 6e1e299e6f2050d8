package res;

import com.beieryouxi.zqyxh.R;

/** View ids the code looks up: the fragment container of the hosts, and the system navigation bar's background. */
public final class ViewIds {

    public static final int FRAGMENT_CONTAINER = R.id.fragment_container;
    public static final int navigationBarId = android.R.id.navigationBarBackground;

    private ViewIds() {
    }
}
