// Stand-in for the AppRating library's interface RatingDialogListener, which the host activity of
// an AppRatingDialog implements.
package com.stepstone.apprating.listener;

public interface RatingDialogListener {
    void onPositiveButtonClicked(int rate, String comment);

    void onNegativeButtonClicked();

    void onNeutralButtonClicked();
}
