/*
 * Base type for an account info row that exposes name, value and action text views and holds a
 * sub-user account plus a visibility flag. Subclasses implement the setters. Callers create
 * instances through inflate, which returns the binding registered for the row layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model2.JalsaZa;

import com.beieryouxi.zqyxh.R;

public abstract class JalsaZaInfoBinding extends ViewDataBinding {

    /**
     * Null until a subclass stores a value.
     */
    protected Boolean mVisible;
    protected JalsaZa.SubUser mAccount;
    public final TextView tvAction;
    public final TextView tvName;
    public final TextView tvValue;

    /**
     * The parameter order (name, value, action) differs from the field declaration order.
     */
    protected JalsaZaInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName1, TextView tvValue1, TextView tvAction1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName1;
        this.tvValue = tvValue1;
        this.tvAction = tvAction1;
    }

    public abstract void setVisible(Boolean visible);

    public abstract void setAccount(JalsaZa.SubUser account);

    /**
     * Uses the default binding component.
     */
    public static JalsaZaInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static JalsaZaInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (JalsaZaInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mini_account_info_recycle, root, attachToRoot, component);
    }
}
