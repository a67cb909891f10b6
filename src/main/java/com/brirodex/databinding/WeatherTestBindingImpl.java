/*
 * Concrete binding for weather_test that resolves each view into the superclass fields and carries
 * the rebind state for a layout with no variables or observed fields. The static block maps each
 * view id to a slot in a 21-entry array. mapBindings fills that array from the inflated tree, and
 * the private constructor casts each slot to its field type. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under this object's lock: setting it requests a rebind, and
 * executing clears it.
 */
package com.brirodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirodex.R;

/**
 * Has no variables to bind, so its rebind work only resets the dirty state.
 */
@SuppressWarnings("unused")
public class WeatherTestBindingImpl extends WeatherTestBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slots in the bindings array; slot 0 is left out because it
     * holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.tempLayout, 2);
        sViewsWithIds.put(R.id.back_arrow, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.tempUnitTV, 5);
        sViewsWithIds.put(R.id.txv_fragment_today__descreption, 6);
        sViewsWithIds.put(R.id.locationTV, 7);
        sViewsWithIds.put(R.id.errorTV, 8);
        sViewsWithIds.put(R.id.humidityLayout, 9);
        sViewsWithIds.put(R.id.humi, 10);
        sViewsWithIds.put(R.id.circularProgress, 11);
        sViewsWithIds.put(R.id.humdity_animation, 12);
        sViewsWithIds.put(R.id.windLayout, 13);
        sViewsWithIds.put(R.id.animationView, 14);
        sViewsWithIds.put(R.id.txv_fragment_today__wind, 15);
        sViewsWithIds.put(R.id.sunLayout, 16);
        sViewsWithIds.put(R.id.ssv, 17);
        sViewsWithIds.put(R.id._ad, 18);
        sViewsWithIds.put(R.id.loading_tv, 19);
        sViewsWithIds.put(R.id.ad_layout, 20);
    }

    public WeatherTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size, covering slot 0 for the root plus slots 1 through 20 from the id
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast slot must line up with the superclass constructor's parameter order, for example
     * slot 18 becomes Ad and slot 0, the root, becomes thermoLayout.
     */
    private WeatherTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.brirodex.projectUtils.CircularProgressBar) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ScrollView) bindings[1]
            , (com.github.tianma8023.ssv.SunriseSunsetView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            );
        // Clears the tag on the root view that mapBindings used to find it.
        this.thermoLayout.setTag(null);
        // Records this binding on the root so a later bind call on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty right away, so the first frame or executePendingBindings runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true; bit 0 is the only flag
                // this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock used to write them, so a rebind that is running
     * concurrently is seen consistently.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds no variables, so the id and value are ignored and the method reports success without
     * storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false because the local field count is 0, so no observed field exists to trigger a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Views carry no bound expressions, so clearing the flags (whose initial value is all bits
     * set) is the whole rebind and leaves hasPendingBindings false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
