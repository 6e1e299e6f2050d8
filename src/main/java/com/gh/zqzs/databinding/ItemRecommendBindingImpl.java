/*
 * Binds a recommendation row of up to five slots, each a layout holding an icon and a name, from
 * the content list of a Recommends object, together with a page title and a page-tracking object.
 * Each setter stores its value, sets its own dirty bit and requests a rebind; executeBindings then
 * takes and clears the flags under the lock. Any dirty bit re-runs bindRecommend on all five
 * layouts through the ItemRecommendsBindAdapter from the binding component, passing title and
 * track. Icons and names are refreshed only when the recommends data changed or a full rebind is
 * pending.
 */
package com.gh.zqzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.data.Recommend;

import java.util.List;

public class ItemRecommendBindingImpl extends ItemRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // container_recommend has no bound value; registering it puts it in slot 16, the last of
        // 17, which the constructor passes to the base class.
        sViewsWithIds.put(R.id.container_recommend, 16);
    }

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final LinearLayout layoutFirst;
    @NonNull
    private final LinearLayout layoutFourth;
    @NonNull
    private final ImageView iconFourth;
    @NonNull
    private final CustomPainSizeTextView nameFourth;
    @NonNull
    private final LinearLayout layoutFifth;
    @NonNull
    private final ImageView iconFifth;
    @NonNull
    private final CustomPainSizeTextView nameFifth;
    @NonNull
    private final ImageView iconFirst;
    @NonNull
    private final CustomPainSizeTextView nameFirst;
    @NonNull
    private final LinearLayout layoutSecond;
    @NonNull
    private final ImageView iconSecond;
    @NonNull
    private final CustomPainSizeTextView nameSecond;
    @NonNull
    private final LinearLayout layoutThird;
    @NonNull
    private final ImageView iconThird;
    @NonNull
    private final CustomPainSizeTextView nameThird;

    // bit 0: recommends, bit 1: pagetrack, bit 2: pagetitle, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public ItemRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: 0 is the root, 1 to 15 are five groups of layout, icon and name, and 16
        // is the recommend container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ItemRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[16]
        );
        // Fails during construction if no binding component was supplied, since every rebind asks
        // it for getItemRecommendsBindAdapter.
        this.ensureBindingComponentIsNotNull(com.gh.zqzs.view.game.selected.SelectedGameListAdapter.ItemRecommendsBindAdapter.class);
        // Slots come in groups of three per position: first at 1 to 3, second 4 to 6, third 7 to
        // 9, fourth 10 to 12 and fifth 13 to 15, each a layout followed by its icon and name.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.layoutFirst = (LinearLayout) bindings[1];
        this.layoutFirst.setTag(null);
        this.layoutFourth = (LinearLayout) bindings[10];
        this.layoutFourth.setTag(null);
        this.iconFourth = (ImageView) bindings[11];
        this.iconFourth.setTag(null);
        this.nameFourth = (CustomPainSizeTextView) bindings[12];
        this.nameFourth.setTag(null);
        this.layoutFifth = (LinearLayout) bindings[13];
        this.layoutFifth.setTag(null);
        this.iconFifth = (ImageView) bindings[14];
        this.iconFifth.setTag(null);
        this.nameFifth = (CustomPainSizeTextView) bindings[15];
        this.nameFifth.setTag(null);
        this.iconFirst = (ImageView) bindings[2];
        this.iconFirst.setTag(null);
        this.nameFirst = (CustomPainSizeTextView) bindings[3];
        this.nameFirst.setTag(null);
        this.layoutSecond = (LinearLayout) bindings[4];
        this.layoutSecond.setTag(null);
        this.iconSecond = (ImageView) bindings[5];
        this.iconSecond.setTag(null);
        this.nameSecond = (CustomPainSizeTextView) bindings[6];
        this.nameSecond.setTag(null);
        this.layoutThird = (LinearLayout) bindings[7];
        this.layoutThird.setTag(null);
        this.iconThird = (ImageView) bindings[8];
        this.iconThird.setTag(null);
        this.nameThird = (CustomPainSizeTextView) bindings[9];
        this.nameThird.setTag(null);
        setRootTag(root);
        // Sets bit 3, the full-rebind bit, so every slot is filled once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 passes both the 0xf and 0x9 masks in executeBindings, so it refreshes layouts,
            // icons and names alike.
            mDirtyFlags = 0x8L;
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
        // Three ids route to three setters; any other id returns false, so the caller knows this
        // binding does not hold that variable.
        if (42 == variableId) {
            setRecommends((com.gh.zqzs.data.Recommends) variable);
        }
        else if (38 == variableId) {
            setPagetrack((com.gh.zqzs.data.PageTrack) variable);
        }
        else if (37 == variableId) {
            setPagetitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecommends(@Nullable com.gh.zqzs.data.Recommends Recommends) {
        this.mRecommends = Recommends;
        synchronized (this) {
            // Besides the full-rebind bit, bit 0 is the only one that also refreshes icons and
            // names.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setPagetitle(@Nullable java.lang.String Pagetitle) {
        this.mPagetitle = Pagetitle;
        synchronized (this) {
            // A title-only change sets bit 2, which re-runs bindRecommend for all five layouts but
            // leaves icons and names untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setPagetrack(@Nullable com.gh.zqzs.data.PageTrack Pagetrack) {
        this.mPagetrack = Pagetrack;
        synchronized (this) {
            // A track-only change sets bit 1, which likewise reaches only the bindRecommend calls.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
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
            // Snapshot and clear share one lock, so a setter that runs after this point requests a
            // new pass instead of losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gh.zqzs.data.Recommends recommends = mRecommends;
        com.gh.zqzs.data.PageTrack pagetrack = mPagetrack;
        java.lang.String pagetitle = mPagetitle;
        List<Recommend> recommendsContent = null;
        Recommend massQueryContentIndex0 = null;
        Recommend massQueryContentIndex1 = null;
        Recommend massQueryContentIndex2 = null;
        Recommend massQueryContentIndex3 = null;
        Recommend massQueryContentIndex4 = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendIcon0 = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendName0 = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendIcon1 = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendName1 = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendIcon2 = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendName2 = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendIcon3 = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendName3 = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendIcon4 = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendName4 = null;

        // 0xf is every bit, so the content list is read again on any change; bindRecommend needs
        // the items even when only title or track changed.
        if ((dirtyFlags & 0xfL) != 0) {
            if (recommends != null) {
                // read recommends.content
                recommendsContent = recommends.getContent();
            }

            // With no recommends or no content list, all five items stay null and every slot is
            // bound with null data.
            if (recommendsContent != null) {
                // getFromList returns null for an index past the end of the list
                massQueryContentIndex4 = ViewDataBinding.getFromList(recommendsContent, 4);
                massQueryContentIndex2 = ViewDataBinding.getFromList(recommendsContent, 2);
                massQueryContentIndex0 = ViewDataBinding.getFromList(recommendsContent, 0);
                massQueryContentIndex3 = ViewDataBinding.getFromList(recommendsContent, 3);
                massQueryContentIndex1 = ViewDataBinding.getFromList(recommendsContent, 1);
            }

            // 0x9 is bit 0 or bit 3. For example, flags 0x4 from setPagetitle fail this test, so
            // no names or icons are read.
            if ((dirtyFlags & 0x9L) != 0) {
                if (massQueryContentIndex4 != null) {
                    androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendIcon4 = massQueryContentIndex4.getIcon();
                    androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendName4 = massQueryContentIndex4.getName();
                }
                if (massQueryContentIndex2 != null) {
                    androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendName2 = massQueryContentIndex2.getName();
                    androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendIcon2 = massQueryContentIndex2.getIcon();
                }
                if (massQueryContentIndex0 != null) {
                    androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendName0 = massQueryContentIndex0.getName();
                    androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendIcon0 = massQueryContentIndex0.getIcon();
                }
                if (massQueryContentIndex3 != null) {
                    androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendIcon3 = massQueryContentIndex3.getIcon();
                    androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendName3 = massQueryContentIndex3.getName();
                }
                if (massQueryContentIndex1 != null) {
                    androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendName1 = massQueryContentIndex1.getName();
                    androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendIcon1 = massQueryContentIndex1.getIcon();
                }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Position labels are 1-based text while list indexes are 0-based: "1" gets item 0,
            // "2" item 1, "4" item 3 and "5" item 4.
            this.mBindingComponent.getItemRecommendsBindAdapter().bindRecommend(this.layoutFirst, "1", massQueryContentIndex0, pagetitle, pagetrack);
            this.mBindingComponent.getItemRecommendsBindAdapter().bindRecommend(this.layoutFourth, "4", massQueryContentIndex3, pagetitle, pagetrack);
            this.mBindingComponent.getItemRecommendsBindAdapter().bindRecommend(this.layoutFifth, "5", massQueryContentIndex4, pagetitle, pagetrack);
            this.mBindingComponent.getItemRecommendsBindAdapter().bindRecommend(this.layoutSecond, "2", massQueryContentIndex1, pagetitle, pagetrack);
            this.mBindingComponent.getItemRecommendsBindAdapter().bindRecommend(this.layoutThird, "3", massQueryContentIndex2, pagetitle, pagetrack);
        }
        // Icons load fit-center. A slot with no item gets a null icon and name; for example, a
        // three-item list leaves the fourth and fifth slots with null.
        if ((dirtyFlags & 0x9L) != 0) {
            com.gh.zqzs.common.util.BindingUtils.bindImageFitCenter(this.iconFourth, androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendIcon3);
            TextViewBindingAdapter.setText(this.nameFourth, androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendName3);
            com.gh.zqzs.common.util.BindingUtils.bindImageFitCenter(this.iconFifth, androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendIcon4);
            TextViewBindingAdapter.setText(this.nameFifth, androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendName4);
            com.gh.zqzs.common.util.BindingUtils.bindImageFitCenter(this.iconFirst, androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendIcon0);
            TextViewBindingAdapter.setText(this.nameFirst, androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendName0);
            com.gh.zqzs.common.util.BindingUtils.bindImageFitCenter(this.iconSecond, androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendIcon1);
            TextViewBindingAdapter.setText(this.nameSecond, androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendName1);
            com.gh.zqzs.common.util.BindingUtils.bindImageFitCenter(this.iconThird, androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendIcon2);
            TextViewBindingAdapter.setText(this.nameThird, androidxDatabindingViewDataBindingSafeUnboxRecommendsMRecommendName2);
        }
    }
}
