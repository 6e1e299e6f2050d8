/*
 * Data-binding implementation that fills a permission dialog from a Game: a title, a version
 * suffix, a version line, privacy text and an included game-icon piece. setData stores the game
 * and sets dirty bit 0x2; invalidateAll sets bit 0x4 and also invalidates the included icon
 * binding. executeBindings copies and clears the flags under the lock, reads the game's fields
 * once, and pushes them into the views and the icon binding. Four views live only here as private
 * fields, while the others are passed to the superclass from the mapped slot array.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model2.Apk;
import app.model2.Game;
import com.airbnb.lottie.LottieAnimationView;
import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.util.BindingAdapters;
import com.gh.zqzs.common.widget.text.SuperTextView;

public class PermissionDialogBinding extends DialogPermissionListBinding  {

    /**
     * Inside the root at slot 0, the piece_game_icon layout fills slot 5 as a child binding.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Slots 6 to 10 come from IDs. Slots 1 to 4 are not listed here; mapBindings finds them
     * through the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIdsMap;

    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    private final TextView titleTv;
    @NonNull
    private final SuperTextView tipsTv;
    @NonNull
    private final TextView versionTv;

    private long dirtyFlags;

    static {
        includedLayouts = new IncludedLayouts(11);
        includedLayouts.setIncludes(0, new String[] {"piece_game_icon"}, new int[] {5},
                new int[] {R.layout.piece_game_icon});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.iv_close, 6);
        viewIdsMap.put(R.id.tv_tips, 7);
        viewIdsMap.put(R.id.permission_container, 8);
        viewIdsMap.put(R.id.lottieLoadingView, 9);
        viewIdsMap.put(R.id.errorHintTv, 10);
    }

    public PermissionDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0, four bound views at 1 to 4, the icon include at 5, and mapped
        // IDs at 6 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdsMap));
    }

    private PermissionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[10]
                , (PieceGameIconBinding) bindings[5]
                , (ImageView) bindings[6]
                , (LottieAnimationView) bindings[9]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
        );
        // Starts fully dirty until invalidateAll below sets the real initial bit.
        this.dirtyFlags = -1;
        setContainedBinding(pieceGameIcon);
        // These four views are kept only in this class. The setTag(null) calls clear their binding
        // tags once the views have been captured.
        rootView = (RelativeLayout) bindings[0];
        rootView.setTag(null);
        titleTv = (TextView) bindings[1];
        titleTv.setTag(null);
        tipsTv = (SuperTextView) bindings[2];
        tipsTv.setTag(null);
        versionTv = (TextView) bindings[3];
        versionTv.setTag(null);
        tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (pieceGameIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It is assigned, not ORed, so a pending data bit
                // is replaced, but 0x4 alone still passes the 0x6 checks in executeBindings, so
                // every view is rebound anyway.
                dirtyFlags = 0x4L;
        }
        pieceGameIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public void setData(@Nullable Game Data) {
        this.data = Data;
        synchronized(this) {
            // Sets data bit 0x2 so the next pass rebinds every data-driven view. The icon aspect
            // ratio is guarded by 0x4 alone, so it is left unchanged.
            dirtyFlags |= 0x2L;
        }
        // Announces the property whose generated ID is 13, then schedules a rebind instead of
        // binding immediately.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. Changes that arrive during this pass set
        // fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int tipsTvVISIBLE = 0;
        String dataIcon = null;
        java.lang.String dataShowName = null;
        java.lang.String dataOriginalIcon = null;
        java.lang.String versionTvAndroidStringVersionCode = null;
        java.lang.String dataApkVersion = null;
        boolean dataVersionSuffixNotEmptyError = false;
        java.lang.String dataIcons = null;
        java.lang.String dataVersionSuffix = null;
        java.lang.String tvContentAndroidStringVersionCodeData10 = null;
        Game data = this.data;

        // 0x6 covers both the data bit and the invalidate-all bit. A null game leaves every string
        // null and the suffix flag false.
        if ((dirtyFlags & 0x6L) != 0) {


                if (data != null) {
                    // read data.cornerMark
                    dataIcons = data.getCornerMark();
                    // read data.icon
                    dataIcon = data.getIcon();
                    // read data.versionSuffix
                    dataVersionSuffix = data.getVersionSuffix();
                    // read data.privacyUrl
                    tvContentAndroidStringVersionCodeData10 = data.getPrivacyUrl();
                    // read data.showName
                    dataShowName = data.getShowName();
                    // read data.originalIcon
                    dataOriginalIcon = data.getOriginalIcon();
                    // read data.apk
                    Apk dataApk = data.getApk();


                    if (dataApk != null) {
                        // read data.apk.version
                        dataApkVersion = dataApk.getVersion();
                    }
                }


                // The flag is true only for an empty suffix; a null suffix keeps it false. For
                // example, a suffix of "" hides tipsTv with GONE, while a null suffix or any text
                // shows it.
                if (dataVersionSuffix != null) {
                    // read data.versionSuffix.isEmpty()
                    dataVersionSuffixNotEmptyError = dataVersionSuffix.isEmpty();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataVersionSuffixNotEmptyError) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read data.versionSuffix.isEmpty() ? View.GONE : View.VISIBLE
                tipsTvVISIBLE = (dataVersionSuffixNotEmptyError) ? android.view.View.GONE : android.view.View.VISIBLE;


                // The version line is built from the version_code string, a full-width colon, and
                // then the APK version. Java string concatenation turns null into the text null,
                // so a missing game or APK puts that word after the colon.
                versionTvAndroidStringVersionCode = versionTv.getResources().getString(R.string.version_code);
                versionTvAndroidStringVersionCode = versionTvAndroidStringVersionCode + "：";


                versionTvAndroidStringVersionCode = versionTvAndroidStringVersionCode + dataApkVersion;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The title and subtitle receive the icon and original-icon strings, and the image URL
            // receives the corner mark.
            this.pieceGameIcon.setImageUrl(dataIcons);
            this.pieceGameIcon.setTitle(dataIcon);
            this.pieceGameIcon.setSubtitle(dataOriginalIcon);
            TextViewBindingAdapter.setText(this.titleTv, dataShowName);
            TextViewBindingAdapter.setText(this.tipsTv, dataVersionSuffix);
            this.tipsTv.setVisibility(tipsTvVISIBLE);
            TextViewBindingAdapter.setText(this.versionTv, versionTvAndroidStringVersionCode);
            BindingAdapters.setVisibleIfNotEmpty(this.tvContent, tvContentAndroidStringVersionCodeData10);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This value depends only on a dimension resource, so it is reapplied only on
            // invalidateAll (bit 0x4) and not on each setData.
            this.pieceGameIcon.setAspectRatio(getRoot().getResources().getDimension(R.dimen.game_icon_radius));
        }
        // Executes the icon binding's pending values right away, so the icon updates in the same
        // pass as this dialog's views.
        ViewDataBinding.executeBindingsOn(pieceGameIcon);
    }

}
