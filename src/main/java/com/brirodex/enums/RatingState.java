package com.brirodex.enums;

/**
 * Whether the user has rated the app, saved by value.
 */
public enum RatingState {
    NOT_YET(0),
    RATED(1);

    private final int value;

    RatingState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unknown value reads as NOT_YET.
     */
    public static RatingState fromValue(int value) {
        return value == RATED.value ? RATED : NOT_YET;
    }
}
