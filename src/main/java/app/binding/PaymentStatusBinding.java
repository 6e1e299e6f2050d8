/*
 * Concrete binding for a row that shows a JalsaZa.SubUser: it writes the account name into
 * tvValue, and into createdView a text made of two string resources around the createdDay number.
 * setAccount and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the lock and refreshes both texts when either bit is set. setVisible
 * stores its value but takes no part in this cycle.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.util.BindingAdapters;
import app.model2.JalsaZa;
import com.beieryouxi.zqyxh.R;

public class PaymentStatusBinding extends JalsaZaInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pay_money, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * The only view kept in a field declared here; it is read from slot 2 and receives the
     * created-days text.
     */
    @NonNull
    private final TextView createdView;

    // bit 0x2: account changed, bit 0x4: everything invalidated
    private long mDirtyFlags = -1L;


    public PaymentStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Five slots: 0 root, 1 the value text, 2 the created text, and 3 and 4 from
        // sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private PaymentStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 3, 1 and 4, in that order, to the superclass.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.createdView = (TextView) bindings[2];
        this.createdView.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x2 bit; the 0x6 mask in executeBindings still covers the
            // refresh.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public void setVisible(@Nullable Boolean Visible) {
        // Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings
        // here never reads mVisible.
        this.mVisible = Visible;
    }
    @Override
    public void setAccount(@Nullable JalsaZa.SubUser Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults kept when the account is null: the name stays null and the day count stays 0.
        int accountCreatedDay = 0;
        java.lang.String accountCreatedDayJavaLangObjectNullcreated0day1 = null;
        java.lang.String accountName = null;
        JalsaZa.SubUser account = mAccount;

        if ((dirtyFlags & 0x6L) != 0) {

                if (account != null) {
                    // read account.name
                    accountName = account.getName();
                    // read account.createdDay
                    accountCreatedDay = account.getCreatedDay();
                }
                // Built even for a null account, where the number is 0; e.g. createdDay 12 gives
                // the created string, then "12", then the day string, with no separators added.
                accountCreatedDayJavaLangObjectNullcreated0day1 = createdView.getResources().getString(R.string.created)
                        + accountCreatedDay + createdView.getResources().getString(R.string.day);
        }
        // Example: setAccount alone leaves 0x2, and 0x2 & 0x6 = 2, so both createdView and tvValue
        // are rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setText(this.createdView, accountCreatedDayJavaLangObjectNullcreated0day1);
            BindingAdapters.setText(this.tvValue, accountName);
        }
    }
}
