// Stand-in for the FancyAlertDialog library: a dialog built in code with an icon, a title, a
// message and two buttons that call their listeners with the dialog.
package com.shashank.sony.fancydialoglib;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FancyAlertDialog extends Dialog {
    private final Builder b;
    private final LinearLayout root;

    /**
     * The stub builds the dialog's views in code, with fixed text colours and padding, where the
     * library inflates a layout of its own.
     */
    private FancyAlertDialog(Builder b) {
        super(b.activity);
        this.b = b;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(b.cancellable);
        int pad = (int) (16 * b.activity.getResources().getDisplayMetrics().density);
        root = new LinearLayout(b.activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(b.backgroundColor);
        ImageView icon = new ImageView(b.activity);
        if (b.icon != 0) {
            icon.setImageResource(b.icon);
        }
        icon.setVisibility(b.iconVisibility);
        root.addView(icon);
        root.addView(text(b.title, 20));
        root.addView(text(b.message, 16));
        LinearLayout buttons = new LinearLayout(b.activity);
        buttons.addView(button(b.negativeText, b.negativeBackground, b.negativeListener),
                new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(button(b.positiveText, b.positiveBackground, b.positiveListener),
                new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons);
        setContentView(root);
    }

    private TextView text(String s, int sp) {
        TextView t = new TextView(b.activity);
        t.setText(s);
        t.setTextSize(sp);
        t.setTextColor(Color.DKGRAY);
        t.setGravity(Gravity.CENTER);
        return t;
    }

    private Button button(String s, int background, FancyAlertDialogListener listener) {
        Button button = new Button(b.activity);
        button.setText(s);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(background);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this);
            } else {
                dismiss();
            }
        });
        return button;
    }

    @Override
    protected void onStart() {
        super.onStart();
        android.view.animation.Animation enter = b.animation == Animation.POP
                ? new ScaleAnimation(0.5f, 1, 0.5f, 1, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f,
                        android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f)
                : b.animation == Animation.SIDE
                ? new TranslateAnimation(android.view.animation.Animation.RELATIVE_TO_PARENT, 1, 0, 0, 0, 0, 0, 0)
                : new TranslateAnimation(0, 0, 0, 0, android.view.animation.Animation.RELATIVE_TO_PARENT, 1, 0, 0);
        enter.setDuration(300);
        root.startAnimation(enter);
    }

    public static class Builder {
        private final Activity activity;
        private String title, message, positiveText, negativeText;
        private int backgroundColor = Color.WHITE;
        private int positiveBackground = Color.DKGRAY, negativeBackground = Color.GRAY;
        private Animation animation = Animation.POP;
        private boolean cancellable = true;
        private int icon, iconVisibility = View.GONE;
        private FancyAlertDialogListener positiveListener, negativeListener;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public static Builder with(Activity activity) {
            return new Builder(activity);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeBtnText(String text) {
            negativeText = text;
            return this;
        }

        public Builder setPositiveBtnBackground(int color) {
            positiveBackground = color;
            return this;
        }

        public Builder setPositiveBtnText(String text) {
            positiveText = text;
            return this;
        }

        public Builder setNegativeBtnBackground(int color) {
            negativeBackground = color;
            return this;
        }

        public Builder setAnimation(Animation animation) {
            this.animation = animation;
            return this;
        }

        public Builder isCancellable(boolean cancellable) {
            this.cancellable = cancellable;
            return this;
        }

        public Builder setIcon(int icon, int visibility) {
            this.icon = icon;
            iconVisibility = visibility;
            return this;
        }

        public Builder onPositiveClicked(FancyAlertDialogListener listener) {
            positiveListener = listener;
            return this;
        }

        public Builder onNegativeClicked(FancyAlertDialogListener listener) {
            negativeListener = listener;
            return this;
        }

        public FancyAlertDialog build() {
            return new FancyAlertDialog(this);
        }
    }
}
