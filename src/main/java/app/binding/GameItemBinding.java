/*
 * Binds a Game to a list row. The constructor maps nine slots from the inflated layout, attaches
 * the included icon binding and marks everything dirty. setViewModel records the game and sets bit
 * 2. executeBindings takes and clears the flags under the lock, pushes the game's name, icons,
 * corner mark and version suffix into the row and the icon binding, and then runs the icon
 * binding's own pending work.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

import app.model2.Game;

public class GameItemBinding extends GameInfoPanelBinding {

    @Nullable
    private static final IncludedLayouts includedIds;
    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Bit 2 marks a new view model and bit 4 a full invalidation; the field starts with all bits
     * set, but the constructor's invalidateAll overwrites it with 4 before any binding runs.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final TextView descriptionText;

    public GameItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns nine views or bindings indexed as the static maps below describe,
        // and the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedIds, viewIdMap));
    }

    private GameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ProgressView) bindings[5]
                , (RelativeLayout) bindings[1]
                , (ItemGameIconBinding2) bindings[4]
                , (ShrinkWrapLinearLayout) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[7]);

        // Binding tags on mapped views are cleared, and setContainedBinding attaches the included
        // icon binding to this one.
        this.container.setTag(null);
        setContainedBinding(infoView);

        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.descriptionText = (TextView) bindings[3];
        this.descriptionText.setTag(null);
        this.tvName.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(Game viewModel) {
        this.viewModel = viewModel;
        // The flag is set under the same lock executeBindings uses to read and clear it, so a
        // change made during a binding pass is kept for the next pass.
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String versionSuffix = null;
        String gameDescription = null;
        String gameName = null;
        int progressViewbtnStatusJavaLangObjectNull = 0;
        boolean versionSuffixStringIsEmpty = false;
        String gameIconUrl = null;
        Game viewModel1 = this.viewModel;
        String iconUrl = null;

        // Mask 6 covers bits 2 and 4, so model values are read both after setViewModel and after
        // invalidateAll.
        if ((dirtyFlags & 6) != 0) {

        if (viewModel1 != null) {
            gameName = viewModel1.getShowName();
            iconUrl = viewModel1.getOriginalIcon();
            gameDescription = viewModel1.getCornerMark();
            gameIconUrl = viewModel1.getIcon();
            // read game.versionSuffix
            versionSuffix = viewModel1.getVersionSuffix();
        }
        // read game.versionSuffix.isEmpty()
        versionSuffixStringIsEmpty = ((versionSuffix != null) ? versionSuffix.isEmpty() : false);
        if((dirtyFlags & 6) != 0) {
            if(versionSuffixStringIsEmpty) {
                dirtyFlags |= 16;
            } else {
                dirtyFlags |= 8;
            }
        }
        // read game.versionSuffix.isEmpty() ? View.GONE : View.VISIBLE
        progressViewbtnStatusJavaLangObjectNull = ((versionSuffixStringIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 6) != 0) {
            this.infoView.setImageUrl(gameDescription);
            // the icon piece takes the icon (setTitle is its setIcon) and the name row the game's
            // name, as in the download row's binding; the two were crossed
            this.infoView.setTitle(gameIconUrl);
            this.infoView.setSubtitle(iconUrl);
            this.descriptionText.setVisibility(progressViewbtnStatusJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.descriptionText, versionSuffix);
            TextViewBindingAdapter.setText(this.tvName, gameName);
        }
        // Only invalidateAll sets bit 4, so this runs on the first pass and after each full
        // invalidation, but not on an ordinary model change.
        if ((dirtyFlags & 4) != 0) {
            this.infoView.setAspectRatio(getRoot().getResources().getDimension(R.dimen.game_icon_radius_9));
        }

        // Runs the icon binding's pending updates in this pass, so the setters above take effect
        // without waiting for its own rebind.
        executeBindingsOn(infoView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included icon binding counts too, so a caller waiting on this row
        // also waits for the icon.
        if (infoView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        infoView.invalidateAll();
        requestRebind();
    }

    static {
        includedIds = new IncludedLayouts(9);
        // The include sits inside slot 1, the container, and its binding lands in slot 4, which
        // matches the cast of bindings[4] in the constructor.
        includedIds.setIncludes(1
                , new String[]{"piece_game_icon"}
                , new int[]{4}
                , new int[]{R.layout.piece_game_icon});
        // Views without binding expressions are still looked up by ID and placed in slots 5 to 8
        // for the constructor's casts.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.btn_status, 5);
        viewIdMap.put(R.id.ll_name, 6);
        viewIdMap.put(R.id.tv_version, 7);
        viewIdMap.put(R.id.tv_size, 8);
    }
}
