/*
 * A single static check on star ratings, kept with the taxi screen helpers.
 */
package pe.velsatro.android.vo;

/**
 * Driver helpers for the taxi screen.
 */
public class DrawableDriver {

    /**
     * A rating the user gives is one to five stars.
     */
    public static boolean isValidRating(float rating) {
        // Both ends count: 1 and 5 pass, 0.5 and 5.5 fail. NaN also fails, because every
        // comparison with NaN is false.
        return rating >= 1 && rating <= 5;
    }
}
