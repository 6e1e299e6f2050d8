/*
 * Abstract data-binding base for the fragment_network_diagnosis layout. It exposes a scroll
 * container and four text views as final fields set by the protected constructor. Both inflate
 * overloads create the tree with no parent and no attach, so the caller must place the returned
 * root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

public abstract class NetworkDiagnosisBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvPing;

  @NonNull
  public final TextView diagnosisCopy;

  @NonNull
  public final TextView diagnosisFeedback;

  @NonNull
  public final TextView tvResult;

  /**
   * Takes the views in a different order than the fields are declared, so subclasses must pass
   * them in this parameter order, with scrollView last.
   */
  protected NetworkDiagnosisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPing, TextView diagnosisCopy, TextView diagnosisFeedback, TextView tvResult,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPing = tvPing;
    this.diagnosisCopy = diagnosisCopy;
    this.diagnosisFeedback = diagnosisFeedback;
    this.tvResult = tvResult;
    this.scrollView = scrollView;
  }

  @NonNull
  public static NetworkDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, which is null unless one has been registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetworkDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_network_diagnosis, null, false, component);
  }
}
