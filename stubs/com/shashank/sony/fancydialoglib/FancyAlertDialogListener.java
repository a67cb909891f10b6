// Stand-in for the FancyAlertDialog library's interface FancyAlertDialogListener.
package com.shashank.sony.fancydialoglib;

import android.app.Dialog;

public interface FancyAlertDialogListener {
    void onClick(Dialog dialog);
}
