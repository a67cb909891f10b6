/*
 * Builds the concrete binding for change_language_dialog. A static table assigns fourteen view ids
 * to slots 1 to 14, and mapBindings fills a fifteen-slot array from the inflated root. The private
 * constructor casts each slot into the parent's fields in parameter order. The binding keeps no
 * variables or observed fields, so the only state it manages is a dirty flag, which construction
 * sets and executeBindings clears without touching any view.
 */
package com.brirodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brirodex.R;

 public class ChangeLanguageDialogBindingImpl extends ChangeLanguageDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the RadioGroup, slots 2 to 12 are the radio buttons, and slots 13 and 14 are
        // the two MaterialButtons; slot 0 stays free for the root.
        sViewsWithIds.put(R.id.language_radio_group, 1);
        sViewsWithIds.put(R.id.eng_btn, 2);
        sViewsWithIds.put(R.id.german_btn, 3);
        sViewsWithIds.put(R.id.french_btn, 4);
        sViewsWithIds.put(R.id.itialian_btn, 5);
        sViewsWithIds.put(R.id.dutch_btn, 6);
        sViewsWithIds.put(R.id.arabic_btn, 7);
        sViewsWithIds.put(R.id.spanish_btn, 8);
        sViewsWithIds.put(R.id.japnese_btn, 9);
        sViewsWithIds.put(R.id.turkish_btn, 10);
        sViewsWithIds.put(R.id.urdu_btn, 11);
        sViewsWithIds.put(R.id.hindi_btn, 12);
        sViewsWithIds.put(R.id.cancel_button, 13);
        sViewsWithIds.put(R.id.select_button, 14);
    }
    // views
    @NonNull
    private final CardView mboundView0;

    public ChangeLanguageDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover the root at index 0 and the fourteen ids up to index 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ChangeLanguageDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: arabicBtn, the first argument, reads slot
        // 7, while engBtn, the fourth, reads slot 2. A view of another type at that id throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[7]
            , (MaterialButton) bindings[13]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[9]
            , (RadioGroup) bindings[1]
            , (MaterialButton) bindings[14]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[11]
            );
        // The CardView root from slot 0 is kept privately; its tag is cleared and this binding is
        // registered on it before the first rebind is requested.
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts any variable id and stores nothing, since this binding holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated; clearing the flag only ends the pending state that invalidateAll
            // started.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
