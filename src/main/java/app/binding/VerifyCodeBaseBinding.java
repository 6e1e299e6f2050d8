/*
 * Abstract data-binding base holding the views of a verification code screen: code and hint texts,
 * the code input, and the send-code and submit texts.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.VerifyEditView;

public abstract class VerifyCodeBaseBinding extends ViewDataBinding {
 @NonNull
  public final TextView codeTv;
  @NonNull
  public final TextView sendCodeTv;
  @NonNull
  public final TextView hintTv;
  @NonNull
  public final TextView submitTv;
  @NonNull
  public final VerifyEditView verifyInput;

  /**
   * Arguments come in a different order than the fields are declared: code, hint, input,
   * send-code, then submit.
   */
  protected VerifyCodeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeTv, TextView hintTv, VerifyEditView verifyView,
      TextView sendCodeTv, TextView submitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeTv = codeTv;
    this.hintTv = hintTv;
    this.verifyInput = verifyView;
    this.sendCodeTv = sendCodeTv;
    this.submitTv = submitTv;
  }
}
