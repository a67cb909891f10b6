// Stand-in for the AppRating library's AppRatingDialog: a dialog built in code with a title, a
// description, 5 stars (tap one to rate), the note for the chosen star, an optional comment box
// and three buttons that call the host activity's RatingDialogListener, then close.
package com.stepstone.apprating;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.ArrayList;
import java.util.List;

public class AppRatingDialog extends Dialog {
    private final Builder b;
    private final List<TextView> stars = new ArrayList<>();
    private final TextView note;
    private int rating;

    private AppRatingDialog(Activity activity, Builder b) {
        super(activity);
        this.b = b;
        RatingDialogListener listener = (RatingDialogListener) activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(b.cancelable);
        setCanceledOnTouchOutside(b.canceledOnTouchOutside);
        if (b.windowAnimation != 0) {
            getWindow().setWindowAnimations(b.windowAnimation);
        }
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        root.addView(text(b.title == 0 ? "" : activity.getString(b.title), 20, b.titleTextColor));
        TextView description = text(b.description == 0 ? "" : activity.getString(b.description), 16, b.descriptionTextColor);
        // A dark band, so a light description colour stays readable on the white dialog.
        description.setBackgroundColor(Color.DKGRAY);
        if (b.descriptionTextColor == 0) {
            description.setTextColor(Color.WHITE);
        }
        description.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
        root.addView(description);
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        // Always five stars here, whereas the library's builder can set the number of stars; this
        // builder has no setter for it.
        for (int i = 1; i <= 5; i++) {
            TextView star = text("\u2605", 36, 0);
            int value = i;
            star.setOnClickListener(v -> setRating(value));
            stars.add(star);
            row.addView(star);
        }
        root.addView(row);
        note = text("", 16, b.noteDescriptionTextColor);
        root.addView(note);
        // A bare comment box: unlike the library, this builder offers no hint text or comment
        // colours for it.
        EditText comment = new EditText(activity);
        if (b.commentInputEnabled) {
            root.addView(comment);
        }
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        buttons.addView(button(b.neutralText, listener::onNeutralButtonClicked));
        buttons.addView(button(b.negativeText, listener::onNegativeButtonClicked));
        buttons.addView(button(b.positiveText,
                () -> listener.onPositiveButtonClicked(rating, comment.getText().toString())));
        root.addView(buttons);
        setContentView(root);
        setRating(b.defaultRating);
    }

    private TextView text(String s, int sp, int colorRes) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextSize(sp);
        t.setTextColor(colorRes == 0 ? Color.DKGRAY : getContext().getColor(colorRes));
        t.setGravity(Gravity.CENTER);
        return t;
    }

    private Button button(String s, Runnable action) {
        Button button = new Button(getContext());
        button.setText(s);
        button.setOnClickListener(v -> {
            action.run();
            dismiss();
        });
        return button;
    }

    /** Colours the stars up to the rating and shows that star's note. */
    private void setRating(int value) {
        rating = value;
        int on = b.starColor == 0 ? Color.rgb(255, 193, 7) : getContext().getColor(b.starColor);
        for (int i = 0; i < stars.size(); i++) {
            stars.get(i).setTextColor(i < value ? on : Color.LTGRAY);
        }
        note.setText(b.notes != null && value >= 1 && value <= b.notes.size() ? b.notes.get(value - 1) : "");
    }

    public static class Builder {
        private String positiveText, negativeText, neutralText;
        private List<String> notes;
        private int defaultRating, title, description, windowAnimation;
        private int starColor, noteDescriptionTextColor, titleTextColor, descriptionTextColor;
        private boolean commentInputEnabled = true, cancelable = true, canceledOnTouchOutside = true;

        public Builder setPositiveButtonText(String text) {
            positiveText = text;
            return this;
        }

        public Builder setNegativeButtonText(String text) {
            negativeText = text;
            return this;
        }

        public Builder setNeutralButtonText(String text) {
            neutralText = text;
            return this;
        }

        public Builder setNoteDescriptions(List<String> notes) {
            this.notes = notes;
            return this;
        }

        public Builder setDefaultRating(int rating) {
            defaultRating = rating;
            return this;
        }

        public Builder setTitle(int resId) {
            title = resId;
            return this;
        }

        public Builder setDescription(int resId) {
            description = resId;
            return this;
        }

        public Builder setCommentInputEnabled(boolean enabled) {
            commentInputEnabled = enabled;
            return this;
        }

        public Builder setStarColor(int colorRes) {
            starColor = colorRes;
            return this;
        }

        public Builder setNoteDescriptionTextColor(int colorRes) {
            noteDescriptionTextColor = colorRes;
            return this;
        }

        public Builder setTitleTextColor(int colorRes) {
            titleTextColor = colorRes;
            return this;
        }

        public Builder setDescriptionTextColor(int colorRes) {
            descriptionTextColor = colorRes;
            return this;
        }

        public Builder setWindowAnimation(int styleRes) {
            windowAnimation = styleRes;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceled) {
            canceledOnTouchOutside = canceled;
            return this;
        }

        /** The activity must implement RatingDialogListener: its methods get the buttons' clicks. */
        public AppRatingDialog create(Activity activity) {
            return new AppRatingDialog(activity, this);
        }
    }
}
