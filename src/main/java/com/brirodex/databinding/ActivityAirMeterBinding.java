/*
 * Binding for a layout that holds only a banner container. The constructor maps the tagged root
 * and the container into an array, keeps the container in a field and marks the root as bound. The
 * static inflate and bind methods all lead into the data binding runtime, which reaches the public
 * constructor through DataBinderMapperImpl. There are no variables, so the update hooks do
 * nothing.
 */
package com.brirodex.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirodex.R;

/**
 * Binding for activity_air_meter: the banner's container (AirMeter finds its other views by id).
 */
public class ActivityAirMeterBinding extends ViewDataBinding {
    /**
     * Maps a view id to its slot in the bindings array; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ad_container, 1);
    }

    @NonNull
    public final FrameLayout adContainer;

    public ActivityAirMeterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count: the root plus the ad container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityAirMeterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observed fields; nothing here is observed.
        super(bindingComponent, root, 0);
        // Slot 1, as registered for ad_container above.
        adContainer = (FrameLayout) bindings[1];
        ((View) bindings[0]).setTag(null);
        // Once mapped, the root's layout tag is cleared, and this call records the binding on the
        // root so later lookups from that view return this instance.
        setRootTag(root);
    }

    @NonNull
    public static ActivityAirMeterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAirMeterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<ActivityAirMeterBinding>inflateInternal(inflater, R.layout.activity_air_meter, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAirMeterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAirMeterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated without a parent, so the view is detached.
        return ViewDataBinding.<ActivityAirMeterBinding>inflateInternal(inflater, R.layout.activity_air_meter, null, false, component);
    }

    public static ActivityAirMeterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAirMeterBinding bind(@NonNull View view, @Nullable Object component) {
        // Goes through the mapper, which returns null if the view's tag is not the
        // activity_air_meter root tag.
        return (ActivityAirMeterBinding) bind(component, view, R.layout.activity_air_meter);
    }

    // No variables or expressions: binding only locates views.
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With no expressions, nothing can be pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as handled without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
