/*
 * Treats the footer layout as a single TextView that serves as both the root and the content view.
 * inflate creates item_voucher_use_detail_footer, and bind casts the root without any id lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beieryouxi.zqyxh.R;

public final class VoucherUseDetailFooterBinding {
  private final TextView rootView;

  public final TextView contentText;

  private VoucherUseDetailFooterBinding(TextView rootView, TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  public TextView getRoot() {
    return rootView;
  }

  public static VoucherUseDetailFooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView attaches the footer when requested.
    View root = inflater.inflate(R.layout.item_voucher_use_detail_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VoucherUseDetailFooterBinding bind(View rootView) {
    // Checked before the casts so that a null root fails with an exception naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentText and the root are the same object, so a change to one shows on the other. A root
    // that is not a TextView fails here with ClassCastException.
    TextView contentText = (TextView) rootView;

    return new VoucherUseDetailFooterBinding((TextView) rootView, contentText);
  }
}
