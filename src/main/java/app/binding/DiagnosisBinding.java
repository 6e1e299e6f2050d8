/*
 * Binds the network-diagnosis layout to the view fields that NetworkDiagnosisBinding declares; the
 * layout has no binding expressions. The public constructor maps the inflated tree into a six-slot
 * array. The private constructor passes slots 1 to 5 to the superclass, keeps slot 0 as the root
 * LinearLayout, and then invalidates once. Because there are no expressions, executeBindings only
 * clears the dirty flag, so a rebind just resets the pending state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

public class DiagnosisBinding extends NetworkDiagnosisBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each value is the index that the private constructor reads from the mapped array; slot 0 is
    // taken by the root view, so numbering starts at 1.
    sViewsWithIds.put(R.id.diagnosis_progress, 1);
    sViewsWithIds.put(R.id.diagnosis_sv, 2);
    sViewsWithIds.put(R.id.diagnosis_content, 3);
    sViewsWithIds.put(R.id.diagnosis_copy, 4);
    sViewsWithIds.put(R.id.diagnosis_feedback, 5);
  }

  @NonNull
  private final LinearLayout diagnosisLayout;

  /**
   * Starts non-zero so the binding counts as pending until its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public DiagnosisBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DiagnosisBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: slot 3 (diagnosis_content)
    // is passed first and slot 1 (diagnosis_progress) fourth.
    super(bindingComponent, root, 0
      , (TextView) bindings[3]
      , (TextView) bindings[4]
      , (TextView) bindings[5]
      , (TextView) bindings[1]
      , (ScrollView) bindings[2]
      );
    this.diagnosisLayout = (LinearLayout) bindings[0];
    this.diagnosisLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
