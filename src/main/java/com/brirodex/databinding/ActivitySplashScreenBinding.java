/*
 * Exposes the three views of the activity_splash_screen layout (a LottieAnimationView, a
 * ProgressBar and a TextView) as final fields on a ViewDataBinding. Static factories either
 * inflate that layout or bind a view that already exists. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_splash_screen, and each bind overload
 * ends in the base bind with that same id.
 */
package com.brirodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brirodex.R;

 public abstract class ActivitySplashScreenBinding extends ViewDataBinding {
  /**
   * Views arrive in field-name order, so a subclass must pass them in exactly this sequence. Once
   * stored, they stay fixed for the life of the binding.
   */
  protected  ActivitySplashScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView humdityAnimation, ProgressBar progressBar,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.humdityAnimation = humdityAnimation;
    this.progressBar = progressBar;
    this.tv = tv;
  }

  @NonNull
  public final LottieAnimationView humdityAnimation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tv;

  /**
   * Uses the default component from DataBindingUtil, which can be null when the app has set none.
   */
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashScreenBinding>inflateInternal(inflater, R.layout.activity_splash_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag return the view unattached, with no layout parameters
    // from a parent.
    return ViewDataBinding.<ActivitySplashScreenBinding>inflateInternal(inflater, R.layout.activity_splash_screen, null, false, component);
  }

  public static ActivitySplashScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding registered for this layout id, and the cast narrows the
    // result to this type.
    return (ActivitySplashScreenBinding)bind(component, view, R.layout.activity_splash_screen);
  }
}
