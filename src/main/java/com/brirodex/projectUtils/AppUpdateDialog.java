package com.brirodex.projectUtils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.brirodex.R;

/**
 * Tells of a newer version; its button opens this app's store page. The caller decides whether
 * it can be cancelled.
 */
public class AppUpdateDialog extends Dialog {

    public AppUpdateDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_app_update);
        findViewById(R.id.update_now).setOnClickListener(view -> Utils.rateApp(getContext()));
    }
}
