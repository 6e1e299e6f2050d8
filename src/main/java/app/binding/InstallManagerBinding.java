/*
 * Declares the typed view fields of an install-manager layout and provides factories that inflate
 * that layout; a concrete subclass supplies the binding logic. Both factories inflate without a
 * parent and without attaching, then cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;

public abstract class InstallManagerBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;
  
  public final LinearLayout contentContainer;
  
  public final LinearLayout installContainer;
  
  public final RecyclerView recyclerView;
  
  public final TextView subtitleText;
  
  public final TextView titleText;
  
  /**
   * localFieldCount goes straight to ViewDataBinding; the views arrive already looked up by the
   * subclass.
   */
  protected InstallManagerBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, TextView titleText, LinearLayout contentContainer, TextView subtitleText, LinearLayout installContainer, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.contentContainer = contentContainer;
    this.subtitleText = subtitleText;
    this.installContainer = installContainer;
    this.recyclerView = recyclerView;
  }
  
  public static InstallManagerBinding inflate(LayoutInflater inflater) {
    // Uses the process-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static InstallManagerBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // The cast holds only if the binding class for fragment_install_manager extends this type;
    // otherwise it throws ClassCastException.
    return (InstallManagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_install_manager, null, false, bindingComponent);
  }
}
