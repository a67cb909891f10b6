/*
 * Exposes the views of the change_language_dialog layout as final fields on a ViewDataBinding: a
 * RadioGroup, eleven RadioButtons and two MaterialButtons. Static inflate overloads resolve
 * R.layout.change_language_dialog through ViewDataBinding.inflateInternal, and the bind overloads
 * go through the base bind with that id. The protected constructor stores the views that were
 * already located, after which the fields never change.
 */
package com.brirodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brirodex.R;

 public abstract class ChangeLanguageDialogBinding extends ViewDataBinding {
  /**
   * Views arrive in field-name order, not layout order, so a subclass must match this exact
   * sequence. For example, arabicBtn comes first even though its layout slot is 7.
   */
  protected  ChangeLanguageDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton arabicBtn, MaterialButton cancelButton,
      RadioButton dutchBtn, RadioButton engBtn, RadioButton frenchBtn, RadioButton germanBtn,
      RadioButton hindiBtn, RadioButton itialianBtn, RadioButton japneseBtn,
      RadioGroup languageRadioGroup, MaterialButton selectButton, RadioButton spanishBtn,
      RadioButton turkishBtn, RadioButton urduBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arabicBtn = arabicBtn;
    this.cancelButton = cancelButton;
    this.dutchBtn = dutchBtn;
    this.engBtn = engBtn;
    this.frenchBtn = frenchBtn;
    this.germanBtn = germanBtn;
    this.hindiBtn = hindiBtn;
    this.itialianBtn = itialianBtn;
    this.japneseBtn = japneseBtn;
    this.languageRadioGroup = languageRadioGroup;
    this.selectButton = selectButton;
    this.spanishBtn = spanishBtn;
    this.turkishBtn = turkishBtn;
    this.urduBtn = urduBtn;
  }

  /**
   * Final and annotated non-null: each field is assigned once here and keeps the same view for the
   * life of the binding.
   */
  @NonNull
  public final RadioButton arabicBtn;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final RadioButton dutchBtn;

  @NonNull
  public final RadioButton engBtn;

  @NonNull
  public final RadioButton frenchBtn;

  @NonNull
  public final RadioButton germanBtn;

  @NonNull
  public final RadioButton hindiBtn;

  @NonNull
  public final RadioButton itialianBtn;

  @NonNull
  public final RadioButton japneseBtn;

  @NonNull
  public final RadioGroup languageRadioGroup;

  @NonNull
  public final MaterialButton selectButton;

  @NonNull
  public final RadioButton spanishBtn;

  @NonNull
  public final RadioButton turkishBtn;

  @NonNull
  public final RadioButton urduBtn;

  /**
   * Uses the default component from DataBindingUtil, which is null unless the app installed one.
   * attachToRoot decides whether the view is added to root or only takes root's layout parameters.
   */
  @NonNull
  public static ChangeLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangeLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload for a caller-supplied component; the three-argument form above forwards
    // here with the default.
    return ViewDataBinding.<ChangeLanguageDialogBinding>inflateInternal(inflater, R.layout.change_language_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ChangeLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangeLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag return a view with no parent and no parent layout
    // parameters.
    return ViewDataBinding.<ChangeLanguageDialogBinding>inflateInternal(inflater, R.layout.change_language_dialog, null, false, component);
  }

  /**
   * For a view already inflated from change_language_dialog; no new hierarchy is created.
   */
  public static ChangeLanguageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeLanguageDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding registered for this layout id, and the cast narrows its
    // general return type.
    return (ChangeLanguageDialogBinding)bind(component, view, R.layout.change_language_dialog);
  }
}
