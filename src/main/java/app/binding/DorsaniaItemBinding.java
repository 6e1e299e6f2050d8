/*
 * Fills one row from a Dorsania model with a receiving-condition label, a start time and a name.
 * It also sets the visibility of a toggle icon, a status view and two views that depend on the
 * condition value. The constructor maps ten views, passes seven to the parent, keeps the
 * container, a second image and the toggle layout, and marks a full rebind. setViewModel sets bit
 * 0x1 and requests a rebind. executeBindings first derives every value from the model, then
 * applies them all together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

import app.model2.Dorsania;

public class DorsaniaItemBinding extends TextRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout layoutDorsania;
  private final ImageView ivToggle;
  private final RelativeLayout layoutToggle;
  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_dorsania, 8);
    sViewsWithIds.put(R.id.iv_toggle, 9);
  }

  public DorsaniaItemBinding(DataBindingComponent bindingComponent, View root) {
    // 10 slots: tagged views 0 to 7 plus btn_dorsania and iv_toggle at 8 and 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private DorsaniaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[8]
        , (View) bindings[5]
        , (ImageView) bindings[9]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    this.dividerView.setTag(null);
    this.layoutDorsania = (ConstraintLayout) bindings[0];
    this.layoutDorsania.setTag(null);
    // Slot 2 is a tagged image kept here, while slot 9 went to the parent as its image view; the
    // toggle visibility below is applied to this field.
    this.ivToggle = (ImageView) bindings[2];
    this.ivToggle.setTag(null);
    this.layoutToggle = (RelativeLayout) bindings[6];
    this.layoutToggle.setTag(null);
    this.valueView.setTag(null);
    this.labelView.setTag(null);
    this.extraView.setTag(null);
    this.footerView.setTag(null);
    setRootTag(root);
    // invalidate flag to rebind everything
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(Dorsania viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Dorsania viewModel = mViewModel;
    java.lang.String viewModelConditionValue = null;
    java.lang.String viewModelStartTime = null;
    java.lang.String viewModelAuditStatus = null;
    java.lang.String receiveCondition = null;
    int ivToggleVisibility = 0;
    int valueViewVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        java.lang.String viewModelStatus = null;
        java.lang.String viewModelType = null;

        // With a null model every string stays null and both flags compute false, so the toggle is
        // GONE and the status view is VISIBLE.
        if (viewModel != null) {
          viewModelStatus = viewModel.getAuditMode();
          viewModelType = viewModel.getType();
          viewModelConditionValue = viewModel.getReceiveCondition();
          viewModelStartTime = com.gh.zqzs.common.util.DateUtils.formatDateMinute(viewModel.getStartTime());
          viewModelAuditStatus = viewModel.getName();
        }
        // The string comparisons are null-safe, and only an exact "normal" audit mode or an exact
        // "zhiyue_member" type counts. For example, type "zhiyue_member" with mode "pending" gives
        // a visible toggle and a visible status view.
        boolean statusNormal = viewModelStatus != null ? viewModelStatus.equals("normal") : false;
        boolean zhiyueMember = viewModelType != null ? viewModelType.equals("zhiyue_member") : false;
      if((dirtyFlags & 0x3L) != 0) {
        if(zhiyueMember) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
        // The resource label is prefixed to the condition value; Java concatenation writes a null
        // value as the text null.
        receiveCondition = this.labelView.getResources().getString(R.string.receiving_condition) + viewModelConditionValue;
        // the toggle icon is only shown for member gift packs
        ivToggleVisibility = zhiyueMember ? View.VISIBLE : View.GONE;
      if((dirtyFlags & 0x3L) != 0) {
        if(!statusNormal) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
        // A normal status hides the value view, while any other mode, including null, shows it.
        valueViewVisibility = statusNormal ? View.GONE : View.VISIBLE;
    }

    if ((dirtyFlags & 0x3L) != 0) {

        // The divider and the toggle layout take their visibility from BindingAdapters.setVisible
        // applied to the raw condition value, not from the flags computed above.
        com.gh.zqzs.common.util.BindingAdapters.setVisible(this.dividerView, viewModelConditionValue);
        this.ivToggle.setVisibility(ivToggleVisibility);
        com.gh.zqzs.common.util.BindingAdapters.setVisible(this.layoutToggle, viewModelConditionValue);
        this.valueView.setVisibility(valueViewVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, receiveCondition);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraView, viewModelStartTime);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, viewModelAuditStatus);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
