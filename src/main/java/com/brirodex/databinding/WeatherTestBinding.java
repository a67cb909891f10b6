/*
 * Binding for the weather_test layout that holds a final reference to each identified view, so
 * callers reach views through fields instead of looking them up by id. The static inflate methods
 * build the view tree and binding together. The bind methods attach a binding to a view tree that
 * was already inflated from the same layout. Variants without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the concrete subclass supplies the view objects
 * through the protected constructor.
 */
package com.brirodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.tianma8023.ssv.SunriseSunsetView;
import com.brirodex.R;
import com.brirodex.projectUtils.CircularProgressBar;

/**
 * Abstract so that only the implementation class, which maps each view from the inflated tree, can
 * build it; callers use the static factories.
 */
@SuppressWarnings("unused")
public abstract class WeatherTestBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout Ad;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CardView backArrow;

  @NonNull
  public final CircularProgressBar circularProgress;

  @NonNull
  public final TextView errorTV;

  @NonNull
  public final LottieAnimationView humdityAnimation;

  @NonNull
  public final TextView humi;

  @NonNull
  public final ConstraintLayout humidityLayout;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final TextView locationTV;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SunriseSunsetView ssv;

  @NonNull
  public final ConstraintLayout sunLayout;

  @NonNull
  public final LinearLayout tempLayout;

  @NonNull
  public final TextView tempUnitTV;

  @NonNull
  public final TextView textView;

  /**
   * The root view of the layout; the implementation passes slot 0 of its bindings array here.
   */
  @NonNull
  public final RelativeLayout thermoLayout;

  @NonNull
  public final TextView txvFragmentTodayDescreption;

  @NonNull
  public final TextView txvFragmentTodayWind;

  @NonNull
  public final ConstraintLayout windLayout;

  /**
   * Arguments are stored in the same order they are received, so a subclass must pass views in
   * exactly this parameter order; _localFieldCount is the number of observable fields, which the
   * implementation passes as 0.
   */
  protected WeatherTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout Ad, FrameLayout adLayout, LottieAnimationView animationView,
      CardView backArrow, CircularProgressBar circularProgress, TextView errorTV,
      LottieAnimationView humdityAnimation, TextView humi, ConstraintLayout humidityLayout,
      TextView loadingTv, TextView locationTV, ScrollView scrollView, SunriseSunsetView ssv,
      ConstraintLayout sunLayout, LinearLayout tempLayout, TextView tempUnitTV, TextView textView,
      RelativeLayout thermoLayout, TextView txvFragmentTodayDescreption,
      TextView txvFragmentTodayWind, ConstraintLayout windLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Ad = Ad;
    this.adLayout = adLayout;
    this.animationView = animationView;
    this.backArrow = backArrow;
    this.circularProgress = circularProgress;
    this.errorTV = errorTV;
    this.humdityAnimation = humdityAnimation;
    this.humi = humi;
    this.humidityLayout = humidityLayout;
    this.loadingTv = loadingTv;
    this.locationTV = locationTV;
    this.scrollView = scrollView;
    this.ssv = ssv;
    this.sunLayout = sunLayout;
    this.tempLayout = tempLayout;
    this.tempUnitTV = tempUnitTV;
    this.textView = textView;
    this.thermoLayout = thermoLayout;
    this.txvFragmentTodayDescreption = txvFragmentTodayDescreption;
    this.txvFragmentTodayWind = txvFragmentTodayWind;
    this.windLayout = windLayout;
  }

  /**
   * If attachToRoot is true the new tree is added to root; root may be null, and then attachToRoot
   * must be false for the result to be a detached tree.
   */
  @NonNull
  public static WeatherTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id fixes which XML is inflated, and the generic type parameter makes the
    // result a WeatherTestBinding without a cast.
    return ViewDataBinding.<WeatherTestBinding>inflateInternal(inflater, R.layout.weather_test, root, attachToRoot, component);
  }

  @NonNull
  public static WeatherTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the tree is returned detached and the
    // root's layout parameters are not resolved against any parent.
    return ViewDataBinding.<WeatherTestBinding>inflateInternal(inflater, R.layout.weather_test, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from weather_test, because the lookup checks the
   * layout id.
   */
  public static WeatherTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, and the cast narrows it; it works because the
    // lookup is keyed to R.layout.weather_test.
    return (WeatherTestBinding)bind(component, view, R.layout.weather_test);
  }
}
