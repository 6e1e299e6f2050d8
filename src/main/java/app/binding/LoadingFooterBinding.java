/*
 * Binds a loading footer made of a RelativeLayout container, a progress bar and a footer text
 * view, which mapBindings places into a three-slot array. With no variables, each pass does
 * nothing but clear the flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;

/**
 * Binding for a loading footer with no variables. The only dirty bit is the rebind-all flag that
 * invalidateAll() sets.
 */
public class LoadingFooterBinding extends ViewLoadingBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIndexes;


	static {
		viewIndexes = new SparseIntArray();
		viewIndexes.put(R.id.pg_loading_more, 1);
		viewIndexes.put(R.id.tv_footer, 2);
	}

	public LoadingFooterBinding(DataBindingComponent bindingComponent, View root) {
		// Slot 0 is the root container; the progress bar and the footer text are found by id and
		// placed at slots 1 and 2.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIndexes));
	}

	private LoadingFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (RelativeLayout) bindings[0]
				, (ProgressBar) bindings[1]
				, (TextView) bindings[2]
		);
		// The container's tag is cleared and the root tag is set before invalidateAll schedules
		// the first pass.
		this.mLoadingContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		// Clearing the flag is the whole pass; afterwards hasPendingBindings returns false until
		// invalidateAll runs again.
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	// dirty flag
	private long dirtyFlags = 0xffffffffffffffffL;
}
