/*
 * Binds a Dorsania model to a game list row made of an included piece_game_icon binding plus
 * label, package-count, date and subtitle text views. setModel() and invalidateAll() record
 * changes as bits in dirtyFlags under the object's lock and request a rebind. executeBindings()
 * snapshots and clears those bits and reads the model. It builds the count text from two string
 * resources and pushes the values to its own views and to the included icon binding. It then runs
 * that binding's pending work. hasPendingBindings() reports pending work in either binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.model2.Dorsania;
import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.text.SuperTextView;

public class GameDorsaniaItemBinding extends BaseViewDataBinding {

    /**
     * Both maps are filled in the static block at the end of the class: includes places the
     * piece_game_icon layout at slot 5, and viewIdsMap puts btn_dorsania at slot 6.
     */
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIdsMap;
    private final TextView totalCountView;
    private final SuperTextView labelView;
    private final TextView dateView;
    private long dirtyFlags;

    public GameDorsaniaItemBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the array mapBindings() returns, covering slots 0 to 6 as used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdsMap));
    }

    private GameDorsaniaItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Passes slots 6, 0, 5 and 1 to BaseViewDataBinding, which keeps them as its own fields; 1
        // is the local field count.
        super(dataBindingComponent, view, 1, (TextView) objArr[6], (RelativeLayout) objArr[0], (ItemGameIconBinding2) objArr[5], (TextView) objArr[1]);
        // All bits set so the first pass of executeBindings() rebuilds every view.
        this.dirtyFlags = -1;
        this.container.setTag(null);
        // Marks the included icon binding as contained in this one, so its rebinds are driven from
        // here through executeBindingsOn() rather than scheduled on their own.
        setContainedBinding(this.gameIconBinding);
        this.labelView = (SuperTextView) objArr[2];
        this.labelView.setTag(null);
        this.totalCountView = (TextView) objArr[3];
        this.totalCountView.setTag(null);
        this.dateView = (TextView) objArr[4];
        this.dateView.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setModel(Dorsania dorsania) {
        this.model = dorsania;
        synchronized (this) {
            // Bit 2 marks the model changed; executeBindings() tests 6 (model or full refresh), so a model
            // change alone rebinds text but not the icon radius.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null model leaves every string null and time and packageCount at 0, so the total text
        // still shows a count of 0.
        Dorsania dorsania = this.model;
        String title = null;
        String subtitle = null;
        String label = null;
        String iconUrl = null;
        String description = null;
        String totalText = null;
        long time = 0;
        int labelVisibility = 0;
        if ((j & 6) != 0) {
            int packageCount = 0;
            if (dorsania != null) {
                title = dorsania.getIcon();
                subtitle = dorsania.getOriginalIcon();
                label = dorsania.getVersionSuffix();
                time = dorsania.getShowTime();
                iconUrl = dorsania.getCornerMark();
                packageCount = dorsania.getDorsaniaCount();
                description = dorsania.getGameName();
            }
            // A label counts as present only when it is non-null and non-empty. For example, an
            // empty suffix gives hasLabel false and labelVisibility GONE.
            boolean hasLabel = (label != null ? label.length() : 0) > 0;
            String string = this.totalCountView.getResources().getString(R.string.item_game_dorsania_total_number_of_packages);
            // The count text is the prefix resource, then the count, then the piece resource; a
            // count of 3 gives the prefix, "3" and the suffix joined with no separators.
            String stringBuilder = new StringBuilder()
                    .append(string)
                    .append(packageCount)
                    .toString();
            String string2 = this.totalCountView.getResources().getString(R.string.item_game_dorsania_piece);
            totalText = new StringBuilder()
                    .append(stringBuilder)
                    .append(string2)
                    .toString();
            if ((j & 6) != 0) {
                j = hasLabel ? j | 16 : j | 8;
            }
            labelVisibility = hasLabel ? View.VISIBLE : View.GONE;
        }
        if ((6 & j) != 0) {
            // These setters only update the included binding's variables; its views change when
            // executeBindingsOn() runs at the end.
            this.gameIconBinding.setImageUrl(iconUrl);
            this.gameIconBinding.setTitle(title);
            this.gameIconBinding.setSubtitle(subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
            this.labelView.setVisibility(labelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCountView, totalText);
            // Receives the raw time, which is 0 when the model is null.
            BindingAdapters.setDateText(this.dateView, time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, description);
        }
        // Bit 4 is set only by invalidateAll(), so the icon radius is applied once per full refresh and not on
        // each model change.
        if ((j & 4) != 0) {
            this.gameIconBinding.setAspectRatio(getRoot().getResources().getDimension(R.dimen.game_icon_radius_9));
        }
        // Runs the included binding's pending work synchronously, after the setters above and the
        // radius call have marked it dirty.
        executeBindingsOn(this.gameIconBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included icon binding also counts, so a caller waiting on this
        // binding waits for both.
        if (this.gameIconBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // Invalidates the included binding too, so a full refresh also redraws the icon.
        this.gameIconBinding.invalidateAll();
        this.requestRebind();
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(7);
        includes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"piece_game_icon"}, new int[]{5}, new int[]{R.layout.piece_game_icon});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.btn_dorsania, 6);
    }
}
