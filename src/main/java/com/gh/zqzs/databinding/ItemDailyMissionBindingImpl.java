/*
 * Binds a DailyMission and a pending flag to a mission row: name, icon, score, experience,
 * progress and status labels come from the mission, and one container's visibility comes from the
 * flag. Each setter stores its value, sets its own dirty bit (0x1 for pending, 0x2 for mission)
 * and requests a rebind; invalidateAll sets 0x4 to force both parts. executeBindings tests mask
 * 0x5 for the pending part and 0x6 for the mission part, so changing one variable does not rewrite
 * the other's views. Bits from 0x8 up are set only in the local copy of the flags during a pass.
 */
package com.gh.zqzs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.data.DailyMission;

public class ItemDailyMissionBindingImpl extends ItemDailyMissionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These two views are found by id into slots 13 and 14; slots 0 to 12 come from binding
        // tags.
        sViewsWithIds.put(R.id.vp_one, 13);
        sViewsWithIds.put(R.id.attain_status, 14);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    // 0x1: pending changed, 0x2: mission changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public ItemDailyMissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15-slot array covers indexes 0 to 14; slot 13 is passed as displayOrRewardContainer
        // and slot 14 as attainStatus.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemDailyMissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views passed to the superclass become public fields; the numbered ones kept below are
        // only reachable inside this class.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            );
        this.finishedLabel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        this.doingLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks 0x5 and 0x6, so the next pass binds the pending part and
                // the mission part.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 27 maps to pending and 34 to mission, the same ids the setters notify with;
        // any other id returns false.
        if (27 == variableId) {
            setPending((Boolean) variable);
        }
        else if (34 == variableId) {
            setMission((DailyMission) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPending(@Nullable Boolean pending) {
        this.mPending = pending;
        synchronized(this) {
            // Only the pending bit is set, so the next pass skips the mission views unless bit 0x2
            // or 0x4 is also set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setMission(@Nullable DailyMission mission) {
        this.mMission = mission;
        synchronized(this) {
            // Setting only 0x2 limits the next pass to the mission views.
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock, so a setter that runs during this pass marks a new
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean pending = mPending;
        com.gh.zqzs.data.DailyMission mission = mMission;
        int pendingVisibility = 0;
        java.lang.String target = null;
        java.lang.String icon = null;
        java.lang.String name = null;
        java.lang.String experienceText = null;
        java.lang.String scoreText = null;
        java.lang.String totalText = null;
        java.lang.String gradeText = null;
        int grade = 0;
        int total = 0;
        boolean targetEqualsFinish = false;
        int experienceVisibility = 0;
        int attainVisibility = 0;
        int doingVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset pending flag hides the
            // container.
            boolean safeUnboxPending = androidx.databinding.ViewDataBinding.safeUnbox(pending);
            if (safeUnboxPending) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            pendingVisibility = safeUnboxPending ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                int experience = 0;
                int score = 0;
                // A null mission leaves every number at 0 and target null, giving "/0", "0", "+0"
                // texts and hiding the experience, attain, doing and finish views.
                if (mission != null) {
                    experience = mission.getExperience();
                    icon = mission.getIcon();
                    grade = mission.getGrade();
                    name = mission.getName();
                    total = mission.getTotal();
                    score = mission.getScore();
                    target = mission.getTarget();
                }
                // Example: experience 5 gives "+5" followed by a fixed suffix and shows both
                // experience views; experience 0 or less hides them.
                boolean hasExperience = experience > 0;
                // Example: grade 10 and total 3 give "/10" and "3", and the progress bar gets max
                // 10 and progress 3.
                gradeText = "/" + grade;
                totalText = java.lang.String.valueOf(total);
                if (hasExperience) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                boolean targetEqualsAttain = false;
                boolean targetEqualsDoing = false;
                // At most one of the three comparisons is true, because target is compared against
                // three distinct strings.
                if (target != null) {
                    targetEqualsFinish = target.equals("finish");
                    targetEqualsAttain = target.equals("attain");
                    targetEqualsDoing = target.equals("doing");
                }
                if (targetEqualsFinish) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                if (targetEqualsAttain) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                if (targetEqualsDoing) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                experienceVisibility = hasExperience ? android.view.View.VISIBLE : android.view.View.GONE;
                // Despite its name, finishedLabel is driven by the "attain" target here, through
                // attainVisibility.
                attainVisibility = targetEqualsAttain ? android.view.View.VISIBLE : android.view.View.GONE;
                doingVisibility = targetEqualsDoing ? android.view.View.VISIBLE : android.view.View.GONE;
                experienceText = "+" + java.lang.String.valueOf(experience) + "\u7ecf\u9a8c";
                scoreText = "+" + java.lang.String.valueOf(score) + "\u79ef\u5206";
        }
        boolean finishOrDeviceFinish = false;
        // "device_finish" is only checked when the target is not "finish"
        if ((dirtyFlags & 0x200L) != 0 && target != null) {
            finishOrDeviceFinish = target.equals("device_finish");
        }
        int finishVisibility = 0;
        if ((dirtyFlags & 0x6L) != 0) {
            // finishOrDeviceFinish is true for target "finish" or "device_finish"; any other
            // target, or null, gives GONE for the finish container.
            if (targetEqualsFinish) {
                finishOrDeviceFinish = true;
            }
            if (finishOrDeviceFinish) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            finishVisibility = finishOrDeviceFinish ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.finishedLabel.setVisibility(attainVisibility);
            com.gh.zqzs.common.util.BindingUtils.bindRoundCornerImage(this.mboundView1, icon);
            this.mboundView12.setVisibility(finishVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, scoreText);
            this.mboundView4.setVisibility(experienceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, experienceText);
            this.mboundView5.setVisibility(experienceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, totalText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, gradeText);
            // The maximum is set before the progress, so the progress is applied against the new
            // maximum.
            this.progressBar.setMax(grade);
            this.progressBar.setProgress(total);
            this.doingLabel.setVisibility(doingVisibility);
        }
        // Runs only for the pending part; a mission-only change leaves this container as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            mboundView6.setVisibility(pendingVisibility);
        }
    }
}
