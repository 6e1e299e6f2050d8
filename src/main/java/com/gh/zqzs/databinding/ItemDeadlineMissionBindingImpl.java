/*
 * Fills a deadline-mission list row from one DeadlineMission object. The public constructor maps
 * the inflated view tree into an array, and the private one hands the typed views to the base
 * class, clears their tags and schedules a first pass. setDeadlineMission stores the object, sets
 * dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the bits under this
 * object's lock, reads name, icon, apk size, mission score and end time behind null checks, and
 * writes them into five views. The dirty-flag field is shared between the setter and the binding
 * pass, and each method here reads or writes it under that lock.
 */
package com.gh.zqzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beieryouxi.zqyxh.R;

public class ItemDeadlineMissionBindingImpl extends ItemDeadlineMissionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views that have an id but no binding expression take the slots after the
        // expression-bound ones (0 to 5), so these are slots 6 to 10, and the 11 passed to
        // mapBindings must cover the highest one.
        sViewsWithIds.put(R.id.iv_a, 6);
        sViewsWithIds.put(R.id.container_download, 7);
        sViewsWithIds.put(R.id.btn_gray_download, 8);
        sViewsWithIds.put(R.id.btn_download, 9);
        sViewsWithIds.put(R.id.btn_circle_download, 10);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView scoreText;

    public ItemDeadlineMissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemDeadlineMissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, so onFieldChange has nothing to react to. Each
        // cast must match the view type at that index in the layout, or inflation fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
                , (com.gh.zqzs.common.widget.CircleProgressView) bindings[10]
                , (com.gh.zqzs.common.widget.ProgressView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        // These views were found through their layout tags, and setting the tags to null clears
        // those markers once the views are held in fields.
        this.iconImage.setTag(null);
        this.nameText.setTag(null);
        this.sizeText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scoreText = (android.widget.TextView) bindings[4];
        this.scoreText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them. Bit 0x2 still falls inside the
            // 0x3 mask that executeBindings tests, so it forces a full refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 34 is the id of the deadlineMission variable, the same number the setter passes to
        // notifyPropertyChanged. Any other id is rejected by returning false.
        if (34 == variableId) {
            setDeadlineMission((com.gh.zqzs.data.DeadlineMission) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDeadlineMission(@Nullable com.gh.zqzs.data.DeadlineMission DeadlineMission) {
        // The field is written before the dirty bit is set under the lock, so a pass that sees the
        // bit also reads the new object.
        this.mDeadlineMission = DeadlineMission;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock means a setter call that arrives during the
            // pass sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gh.zqzs.data.DeadlineMission deadlineMission = mDeadlineMission;
        java.lang.String androidXDatabindingAdaptersTextViewBindingAdapterTextIconImageAndroidStringScoreTextcombined = null;
        java.lang.String deadlineMissionApkSize = null;
        com.gh.zqzs.data.DeadlineMission.Mission deadlineMissionMission = null;
        java.lang.String deadlineMissionName = null;
        app.model2.Apk deadlineMissionApk = null;
        java.lang.String androidXDatabindingAdaptersTextViewBindingAdapterTextIconImageAndroidStringScore = null;
        java.lang.String deadlineMissionIcon = null;
        int deadlineMissionEndTime = 0;
        int deadlineMissionMissionScore = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null mission leaves every string null and both ints at 0.
            if (deadlineMission != null) {
                // read deadlineMission.name
                deadlineMissionName = deadlineMission.getName();
                // read deadlineMission.mission
                deadlineMissionMission = deadlineMission.getMission();
                // read deadlineMission.apk
                deadlineMissionApk = deadlineMission.getApk();
                // read deadlineMission.icon
                deadlineMissionIcon = deadlineMission.getIcon();
            }


            // Score and end time stay 0 when the nested mission is null. In that case the score
            // text becomes "+0" followed by the fixed suffix, and the time helper receives 0.
            if (deadlineMissionMission != null) {
                // read deadlineMission.mission.score
                deadlineMissionMissionScore = deadlineMissionMission.getScore();
                // read deadlineMission.mission.end_time
                deadlineMissionEndTime = deadlineMissionMission.getEnd_time();
            }

            if (deadlineMissionApk != null) {
                // read deadlineMission.apk.size
                deadlineMissionApkSize = deadlineMissionApk.getSize();
            }
            // read ("+") + (deadlineMission.mission.score)
            androidXDatabindingAdaptersTextViewBindingAdapterTextIconImageAndroidStringScore = ("+") + (deadlineMissionMissionScore);
            // read ("+") + (deadlineMission.mission.score) + ("积分")
            androidXDatabindingAdaptersTextViewBindingAdapterTextIconImageAndroidStringScoreTextcombined = (androidXDatabindingAdaptersTextViewBindingAdapterTextIconImageAndroidStringScore) + ("积分");
        }
        // This is the same 0x3 mask as above. For example, after a setter call with score 50,
        // scoreText gets "+50" plus the suffix, and the other four views are rewritten in the same
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            com.gh.zqzs.common.util.BindingUtils.bindRoundCornerImage(this.iconImage, deadlineMissionIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, deadlineMissionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, deadlineMissionApkSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, androidXDatabindingAdaptersTextViewBindingAdapterTextIconImageAndroidStringScoreTextcombined);
            com.gh.zqzs.common.util.BindingUtils.bindFormatTimestamp(this.timeText, deadlineMissionEndTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deadlineMission
        flag 1 (0x2L): null
    flag mapping end*/
}
