/*
 * Maps a layout id and its inflated root to the binding class for that layout, for the data
 * binding runtime. LAYOUTS and TAGS are parallel arrays, and the switch in getDataBinder follows
 * the same order, so getDataBinder and getLayoutId both resolve through one shared index. Adding a
 * layout means appending to both arrays and adding a case at that index.
 */
package com.brirodex;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirodex.databinding.ActivityAirMeterBinding;
import com.brirodex.databinding.ActivityLanguageBinding;
import com.brirodex.databinding.ActivityMainBindingImpl;
import com.brirodex.databinding.ActivityPhoneTempBinding;
import com.brirodex.databinding.ActivitySplashScreenBindingImpl;
import com.brirodex.databinding.ChangeLanguageDialogBindingImpl;
import com.brirodex.databinding.WeatherTestBindingImpl;

/**
 * Maps each data-bound layout to its binding, as the data binding compiler would. A layout's root
 * carries the tag "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Slot i here, TAGS[i] and case i below must name the same layout; a shift in one array moves
     * every layout after it onto the wrong binding.
     */
    private static final int[] LAYOUTS = {R.layout.activity_main, R.layout.activity_splash_screen,
            R.layout.change_language_dialog, R.layout.weather_test, R.layout.activity_language,
            R.layout.activity_phone_temp, R.layout.activity_air_meter};
    private static final String[] TAGS = {"layout/activity_main_0", "layout/activity_splash_screen_0",
            "layout/change_language_dialog_0", "layout/weather_test_0", "layout/activity_language_0",
            "layout/activity_phone_temp_0", "layout/activity_air_meter_0"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int index = indexOf(layoutId);
        // A known id whose root carries a different tag, or no tag at all (a null tag never
        // equals), gets no binding.
        if (index < 0 || !TAGS[index].equals(view.getTag())) {
            return null;
        }
        switch (index) {
            case 0: return new ActivityMainBindingImpl(component, view);
            case 1: return new ActivitySplashScreenBindingImpl(component, view);
            case 2: return new ChangeLanguageDialogBindingImpl(component, view);
            case 3: return new WeatherTestBindingImpl(component, view);
            case 4: return new ActivityLanguageBinding(component, view);
            case 5: return new ActivityPhoneTempBinding(component, view);
            // Once indexOf has returned a value from 0 to 6, index 6 (activity_air_meter) is the
            // only one left.
            default: return new ActivityAirMeterBinding(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This overload returns null for every layout, so bindings come only from a single root
        // view.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equals(tag)) {
                return LAYOUTS[i];
            }
        }
        // An unknown or null tag yields 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 has a name, "_all"; every other id gives null.
        return id == 0 ? "_all" : null;
    }

    /**
     * Linear search that returns -1 when the id is not one of the seven layouts.
     */
    private static int indexOf(int layoutId) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] == layoutId) {
                return i;
            }
        }
        return -1;
    }
}
