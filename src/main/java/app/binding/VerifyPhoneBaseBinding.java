/*
 * Abstract data-binding base for a phone verification screen, holding its title, subtitle, code
 * input, next and tips texts, and an included settings-item binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.VerifyEditView;

public abstract class VerifyPhoneBaseBinding extends ViewDataBinding {
 @NonNull
  public final SettingsItemBaseBinding captchaLayout;
  @NonNull
  public final TextView nextTv;
  @NonNull
  public final TextView tipsTv;
  @NonNull
  public final TextView subtitleTv;
  @NonNull
  public final TextView titleTv;
  @NonNull
  public final VerifyEditView verifyInput;

  /**
   * Subclasses pass the included binding as the fourth view argument, after the input and before
   * the next text.
   */
  protected VerifyPhoneBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv, TextView subtitleTv, VerifyEditView verifyView,
      SettingsItemBaseBinding captchaLayout, TextView nextTv, TextView tipsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.subtitleTv = subtitleTv;
    this.verifyInput = verifyView;
    this.captchaLayout = captchaLayout;
    this.nextTv = nextTv;
    this.tipsTv = tipsTv;
  }

  // the name the code page reads the log-in switch under
  public SettingsItemBaseBinding getPieceSwitchLogin() {
    // Returns the same object as captchaLayout, so both names refer to one included binding.
    return captchaLayout;
  }
}
