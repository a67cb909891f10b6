/*
 * Binding for the battery-temperature screen, whose content comes from two included layouts.
 * mapBindings finds the root and the two include roots by id. Each include root is wrapped in a
 * small holder that looks up its own children with findViewById, so callers reach them as
 * adInclude.adContainer or contentInclude.temperatureText. Construction then clears the root's
 * layout tag and registers the binding on it. With no variables, the update hooks do nothing.
 */
package com.brirodex.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirodex.R;
import com.brirodex.projectUtils.CircularProgressBar;

/**
 * Binding for activity_phone_temp: the views of its two included layouts, the ad container and
 * the battery content.
 */
public class ActivityPhoneTempBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These are the ids of the include tags, so their slots hold the roots of the included
        // layouts.
        sViewsWithIds.put(R.id.ad_include, 1);
        sViewsWithIds.put(R.id.content_include, 2);
    }

    /** Views of the included phone_temp_ad layout. */
    public static class AdInclude {
        @NonNull
        public final FrameLayout adContainer;

        AdInclude(View root) {
            // The search runs only under the include root, so the same id used elsewhere on the
            // screen is not picked up here.
            adContainer = root.findViewById(R.id.ad_container);
        }
    }

    /** Views of the included phone_temp_content layout. */
    public static class ContentInclude {
        @NonNull
        public final Toolbar toolbar;
        @NonNull
        public final TextView statusText, levelText, voltageText, technologyText, celsiusUnit, temperatureText;
        @NonNull
        public final CircularProgressBar batteryGauge;

        /**
         * Each lookup runs once, under the content include's root, and the fields keep those views
         * for the life of the binding.
         */
        ContentInclude(View root) {
            toolbar = root.findViewById(R.id.toolbar);
            statusText = root.findViewById(R.id.status_text);
            levelText = root.findViewById(R.id.level_text);
            voltageText = root.findViewById(R.id.voltage_text);
            technologyText = root.findViewById(R.id.technology_text);
            celsiusUnit = root.findViewById(R.id.celsius_unit);
            temperatureText = root.findViewById(R.id.temperature_text);
            batteryGauge = root.findViewById(R.id.battery_gauge);
        }
    }

    @NonNull
    public final AdInclude adInclude;
    @NonNull
    public final ContentInclude contentInclude;

    public ActivityPhoneTempBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root and the two include roots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityPhoneTempBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 1 is ad_include and slot 2 is content_include, as registered above.
        adInclude = new AdInclude((View) bindings[1]);
        contentInclude = new ContentInclude((View) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Lets the binding be found again from the root view.
        setRootTag(root);
    }

    @NonNull
    public static ActivityPhoneTempBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPhoneTempBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout params.
        return ViewDataBinding.<ActivityPhoneTempBinding>inflateInternal(inflater, R.layout.activity_phone_temp, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPhoneTempBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPhoneTempBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated without a parent.
        return ViewDataBinding.<ActivityPhoneTempBinding>inflateInternal(inflater, R.layout.activity_phone_temp, null, false, component);
    }

    public static ActivityPhoneTempBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhoneTempBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns null if the view's tag is not the activity_phone_temp root tag.
        return (ActivityPhoneTempBinding) bind(component, view, R.layout.activity_phone_temp);
    }

    // No variables or expressions: binding only locates views.
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Without expressions, nothing can be pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
