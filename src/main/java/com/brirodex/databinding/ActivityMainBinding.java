/*
 * Exposes the views of the activity_main layout as typed, final fields on a ViewDataBinding.
 * Static factories either inflate that layout or attach to a view tree that is already inflated.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_main, and
 * both bind overloads go through the base bind with the same layout id, so whichever binding the
 * base class builds for that id is what the caller gets. The protected constructor receives views
 * that were already located and stores them before any caller can see the object.
 */
package com.brirodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brirodex.R;
import com.wang.avi.AVLoadingIndicatorView;

 public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Stores each view after the base ViewDataBinding setup. The parameters are sorted by field
   * name, not by layout position, so a subclass must pass its views in exactly this sequence; a
   * view passed one place off lands in the wrong field.
   */
  protected  ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
	,RelativeLayout Ad,FrameLayout adLayout,TextView btnCls,TextView btnFrn,TextView btnKlvn,ImageView btnRefresh,ImageView btnSetting,LinearLayout constraintlayout,ImageView imgState,ImageView imgWeather,ImageView insideImg,LinearLayout layInfos,LinearLayout layInsideTab,LinearLayout layOutsideTab,RelativeLayout layTemperature,RelativeLayout layTemperatureInside,LinearLayout linearLayout,TextView loadingTv,ImageView outsideImg,TextView textView,TextView textViewInside,TextView txtErrorMessage,TextView txtHumidity,TextView txtParam,TextView txtParamInside,TextView txtTemperature,TextView txtTemperatureInside,AVLoadingIndicatorView wangAvi,AVLoadingIndicatorView wangAviInside,MaterialButton weaherBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Ad = Ad;
    this.adLayout = adLayout;
    this.btnCls = btnCls;
    this.btnFrn = btnFrn;
    this.btnKlvn = btnKlvn;
    this.btnRefresh = btnRefresh;
    this.btnSetting = btnSetting;
    this.constraintlayout = constraintlayout;
    this.imgState = imgState;
    this.imgWeather = imgWeather;
    this.insideImg = insideImg;
    this.layInfos = layInfos;
    this.layInsideTab = layInsideTab;
    this.layOutsideTab = layOutsideTab;
    this.layTemperature = layTemperature;
    this.layTemperatureInside = layTemperatureInside;
    this.linearLayout = linearLayout;
    this.loadingTv = loadingTv;
    this.outsideImg = outsideImg;
    this.textView = textView;
    this.textViewInside = textViewInside;
    this.txtErrorMessage = txtErrorMessage;
    this.txtHumidity = txtHumidity;
    this.txtParam = txtParam;
    this.txtParamInside = txtParamInside;
    this.txtTemperature = txtTemperature;
    this.txtTemperatureInside = txtTemperatureInside;
    this.wangAvi = wangAvi;
    this.wangAviInside = wangAviInside;
    this.weaherBtn = weaherBtn;
  }
  /**
   * Every field is final and annotated non-null. Each one is set once in the constructor and keeps
   * pointing at the same view for the life of the binding.
   */
  @NonNull
  public final RelativeLayout Ad;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final TextView btnCls;

  @NonNull
  public final TextView btnFrn;

  @NonNull
  public final TextView btnKlvn;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final LinearLayout constraintlayout;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final ImageView imgWeather;

  @NonNull
  public final ImageView insideImg;

  @NonNull
  public final LinearLayout layInfos;

  @NonNull
  public final LinearLayout layInsideTab;

  @NonNull
  public final LinearLayout layOutsideTab;

  @NonNull
  public final RelativeLayout layTemperature;

  @NonNull
  public final RelativeLayout layTemperatureInside;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final ImageView outsideImg;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewInside;

  @NonNull
  public final TextView txtErrorMessage;

  @NonNull
  public final TextView txtHumidity;

  @NonNull
  public final TextView txtParam;

  @NonNull
  public final TextView txtParamInside;

  @NonNull
  public final TextView txtTemperature;

  @NonNull
  public final TextView txtTemperatureInside;

  @NonNull
  public final AVLoadingIndicatorView wangAvi;

  @NonNull
  public final AVLoadingIndicatorView wangAviInside;

  @NonNull
  public final MaterialButton weaherBtn;

  /**
   * Uses the default component from DataBindingUtil, which is null when the app has not installed
   * one. With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * the layout parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets a caller pass its own component. The three-argument form above
   * routes here after filling in the default.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent by delegating to the two-argument overload with the default
   * component.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag return a detached view whose root layout attributes are
    // not resolved against any container.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps a view that already holds the activity_main hierarchy instead of inflating a new one,
   * again with the default component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding registered for R.layout.activity_main. The cast narrows its
    // general ViewDataBinding return type to this class.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
