/*
 * An immutable pair of a drawable resource id and a display name, read through its final fields.
 */
package pe.velsatro.android.vo;

import androidx.annotation.DrawableRes;

/**
 * How a taxi company is shown: its logo and its name.
 */
public class DrawableTaxiCompany {
    @DrawableRes
    public final int logoDrawable;
    public final String name;

    public DrawableTaxiCompany(@DrawableRes int logoDrawable, String name) {
        this.logoDrawable = logoDrawable;
        this.name = name;
    }
}
