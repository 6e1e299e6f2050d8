/*
 * Binds a sub-account list header to a ChangeGameSubAccounts presenter. Game data goes to the
 * included PieceGameIconBinding, and name and suffix text go to two text views. setPresenter and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the flags under the lock, reads the presenter, writes the views and runs the included
 * binding's pending work. Bit 2 marks a presenter change and bit 4 a full invalidation; the
 * included binding is invalidated and checked for pending work together with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.text.SuperTextView;

import app.changegame.ChangeGameSubAccounts;

public class SubAccountListBinding extends ExchangeChangePointBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots; the include registered at index 0 places the piece_game_icon layout inside the
    // root view and puts its binding in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
      new String[] {"piece_game_icon"},
      new int[] {3},
      new int[] {R.layout.piece_game_icon});
    sViewsWithIds = new SparseIntArray();
    // rv_sub_account is the only id-keyed view. Slots 1 and 2, which the constructor reads as text
    // views, are filled by mapBindings without an id entry here.
    sViewsWithIds.put(R.id.rv_sub_account, 4);
  }

  @Nullable
  private final ConstraintLayout root;

  @Nullable
  private final TextView tvSubtitle;

  @Nullable
  private final SuperTextView tvName;

  private long mDirtyFlags = -1L;

  public SubAccountListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SubAccountListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 1 as localFieldCount, where the other concrete bindings pass 0.
    super(bindingComponent, root, 1
      , (PieceGameIconBinding) bindings[3]
      , (RecyclerView) bindings[4]
      );
    // Registers the included binding as contained in this one, so its rebinds are driven through
    // this binding.
    setContainedBinding(this.headerBinding);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.tvSubtitle = (TextView) bindings[1];
    this.tvSubtitle.setTag(null);
    this.tvName = (SuperTextView) bindings[2];
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing, which drops a pending bit 2. Nothing is lost, because bit 4
        // passes the same 6L mask in executeBindings and triggers the same presenter reads.
        mDirtyFlags = 4L;
    }
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding alone is enough to report this binding as pending.
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setPresenter(@Nullable ChangeGameSubAccounts Presenter) {
    // A null presenter is accepted; the next executeBindings then writes null text to both text
    // views and passes null to the header.
    this.mPresenter = Presenter;
    synchronized(this) {
      // 2L marks a presenter change; notifyPropertyChanged(52) notifies property 52 and C requests a rebind.
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing under the lock means a setPresenter that arrives during binding sets
      // a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String presenterGameVersionSuffix = null;
    boolean presenterGameVersionSuffixIsEmpty = false;
    String presenterGameIcon = null;
    String presenterGameShowName = null;
    int tvNameVisibility = 0;
    String presenterGameOriginalIcon = null;
    ChangeGameSubAccounts presenter = this.mPresenter;

    // 2L marks a presenter change, 4L a full invalidation
    if ((dirtyFlags & 6L) != 0) {
        if (presenter != null) {
          presenterGameIcon = presenter.getGameIcon();
          presenterGameVersionSuffix = presenter.getGameVersionSuffix();
          presenterGameShowName = presenter.getGameShowName();
          presenterGameOriginalIcon = presenter.getGameOriginalIcon();
        }

        // A null suffix leaves the empty flag false, so the label stays visible with no text; only
        // an empty string hides it.
        if (presenterGameVersionSuffix != null) {
          presenterGameVersionSuffixIsEmpty = presenterGameVersionSuffix.isEmpty();
        }
      if((dirtyFlags & 6L) != 0) {
        if(presenterGameVersionSuffixIsEmpty) {
            dirtyFlags |= 16L;
        }
        else {
            dirtyFlags |= 8L;
        }
      }

        // the version suffix label is hidden when there is no suffix
        if (presenterGameVersionSuffixIsEmpty) {
          // Otherwise the visibility stays 0, which is View.VISIBLE.
          tvNameVisibility = View.GONE;
        }
    }
        if ((dirtyFlags & 6L) != 0) {
            headerBinding.setTitle(presenterGameIcon);
            headerBinding.setSubtitle(presenterGameOriginalIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, presenterGameShowName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, presenterGameVersionSuffix);
            this.tvName.setVisibility(tvNameVisibility);
        }
        // Only a full invalidation sets the header's aspect ratio, using the game_icon_radius_8
        // dimension converted to pixels by getDimension.
        if ((dirtyFlags & 4L) != 0) {
            headerBinding.setAspectRatio(getRoot().getResources().getDimension(R.dimen.game_icon_radius_8));
        }
          // Runs on every pass, even when no flag of this binding is set, so values passed to the
          // header above appear in the same frame.
          ViewDataBinding.executeBindingsOn(headerBinding);
    }
}
