/*
 * Builds the concrete binding for activity_main. A static table gives each view id a slot number,
 * and mapBindings fills a 31-slot array by walking the inflated root. The private constructor then
 * casts each slot to its view type and hands the views to the abstract parent. The binding tracks
 * no variables or observed fields, so its only state is a dirty flag: construction marks it dirty
 * and requests a rebind, and executeBindings just clears it.
 */
package com.brirodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brirodex.R;
import com.wang.avi.AVLoadingIndicatorView;

 public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * No included layouts are mapped, so sIncludes stays null and mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with the array slot that mapBindings fills for it, starting
        // at 1 because slot 0 holds the root. For example, R.id.btn_cls maps to 9, so the
        // constructor reads bindings[9] for btnCls. Adding a view needs a new unused slot here, a
        // larger count in mapBindings and a matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id._ad, 1);
        sViewsWithIds.put(R.id.loading_tv, 2);
        sViewsWithIds.put(R.id.ad_layout, 3);
        sViewsWithIds.put(R.id.constraintlayout, 4);
        sViewsWithIds.put(R.id.weaher_btn, 5);
        sViewsWithIds.put(R.id.btnRefresh, 6);
        sViewsWithIds.put(R.id.btnSetting, 7);
        sViewsWithIds.put(R.id.linear_layout, 8);
        sViewsWithIds.put(R.id.btn_cls, 9);
        sViewsWithIds.put(R.id.btn_frn, 10);
        sViewsWithIds.put(R.id.btn_klvn, 11);
        sViewsWithIds.put(R.id.layInsideTab, 12);
        sViewsWithIds.put(R.id.textViewInside, 13);
        sViewsWithIds.put(R.id.inside_img, 14);
        sViewsWithIds.put(R.id.layTemperatureInside, 15);
        sViewsWithIds.put(R.id.imgState, 16);
        sViewsWithIds.put(R.id.wangAviInside, 17);
        sViewsWithIds.put(R.id.txtTemperatureInside, 18);
        sViewsWithIds.put(R.id.txtParamInside, 19);
        sViewsWithIds.put(R.id.layOutsideTab, 20);
        sViewsWithIds.put(R.id.textView, 21);
        sViewsWithIds.put(R.id.outside_img, 22);
        sViewsWithIds.put(R.id.layTemperature, 23);
        sViewsWithIds.put(R.id.imgWeather, 24);
        sViewsWithIds.put(R.id.txtErrorMessage, 25);
        sViewsWithIds.put(R.id.wangAvi, 26);
        sViewsWithIds.put(R.id.txtTemperature, 27);
        sViewsWithIds.put(R.id.txtParam, 28);
        sViewsWithIds.put(R.id.layInfos, 29);
        sViewsWithIds.put(R.id.txtHumidity, 30);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the slot count: the root at index 0 plus the 30 ids in the table, so the highest
        // index, 30, stays in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 tells the base class that no observable fields are watched. The
        // casts follow the parent's parameter order, not slot order, and throw ClassCastException
        // if the view at that id has a different type.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[16]
            , (ImageView) bindings[24]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[20]
            , (RelativeLayout) bindings[23]
            , (RelativeLayout) bindings[15]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[2]
            , (ImageView) bindings[22]
            , (TextView) bindings[21]
            , (TextView) bindings[13]
            , (TextView) bindings[25]
            , (TextView) bindings[30]
            , (TextView) bindings[28]
            , (TextView) bindings[19]
            , (TextView) bindings[27]
            , (TextView) bindings[18]
            , (AVLoadingIndicatorView) bindings[26]
            , (AVLoadingIndicatorView) bindings[17]
            , (MaterialButton) bindings[5]
            );
        // Slot 0 holds the root, which has no public field and is kept only here. Its tag is
        // cleared and this binding is registered on the root view, so a later lookup from that
        // view finds this instance.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending, and 0x1 is the only bit this binding
                // uses. The lock keeps this write consistent with the reads in hasPendingBindings
                // and the clear in executeBindings.
                mDirtyFlags = 0x1L;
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
        // Accepts any variable id and stores nothing, since this binding keeps no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire binding pass. No view is written, so the views keep
            // whatever state other code sets on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
