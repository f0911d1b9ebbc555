/*
 * Turns a route description JSON string into a RouteDetails holding an alias, an agency name and
 * two arrays of colors. getRouteDetailsFromDesc reads each key in its own try block and ignores
 * JSON errors. A null, malformed or partial description therefore still yields an object, with
 * null text for missing keys and empty arrays for missing colors. Color values arrive as
 * comma-separated strings, which stringToListOfColors turns into packed int colors, skipping blank
 * or unparseable pieces.
 */
package org.quaroria.util;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteDetails {

    public static final String ALIAS_JSON_KEY = "alias";
    public static final String AGENCY_JSON_KEY = "agency_name";
    public static final String BAR_COLORS_JSON_KEY = "colores_franjas_hexa";
    public static final String BACKGROUND_COLORS_JSON_KEY = "colores_fondo_hexa";

    private String alias, agency_name;
    private int[] barColors, backgroundColors;

    public static RouteDetails getRouteDetailsFromDesc(String desc) {
        // Starts as an empty object, so a null or unparseable desc still gives lookups that throw
        // and are caught below.
        JSONObject routeDescObject = new JSONObject();
        if (desc != null) {
            try {
                routeDescObject = new JSONObject(desc);
            } catch (JSONException ignored) {
            }
        }

        String alias = null;
        try {
            alias = (String) routeDescObject.get(ALIAS_JSON_KEY);
        } catch (JSONException ignored) {
        }

        String barColorsString = null;
        try {
            barColorsString = (String) routeDescObject.get(BAR_COLORS_JSON_KEY);
        } catch (JSONException ignored) {
        }

        // A null string, as when the key is absent, gives a zero-length array rather than null.
        int[] barColors = stringToListOfColors(barColorsString);

        String backgroundColorsString = null;
        try {
            backgroundColorsString = (String) routeDescObject.get(BACKGROUND_COLORS_JSON_KEY);
        } catch (JSONException ignored) {
        }

        int[] background_colors = stringToListOfColors(backgroundColorsString);

        String agency_name = null;
        try {
            // getString turns non-string values into text, unlike the casts used for the other
            // keys.
            agency_name = routeDescObject.getString(AGENCY_JSON_KEY);
        } catch (JSONException ignored) {
        }

        final RouteDetails routeDetails = new RouteDetails();
        routeDetails.setAlias(alias);
        routeDetails.setBarColors(barColors);
        routeDetails.setBackgroundColors(background_colors);
        routeDetails.setAgency_name(agency_name);
        return routeDetails;
    }

    public static int[] stringToListOfColors(@Nullable String barColorsString) {

        // The capacity is only a starting size; any number of colors is accepted.
        List<Integer> listOfBarColors = new ArrayList<>(5);

        if (barColorsString != null) {
            final String[] barColorsSpl = barColorsString.split(",");
            for (String aux : barColorsSpl) {
                final String trimmedAux = aux.trim();
                // For example " #FF0000, ,bad" gives one color: the blank piece is skipped, and
                // "bad" makes parseColor throw, which is printed and dropped.
                try {
                    if (!TextUtils.isEmpty(trimmedAux)) {
                        final int barColor = Color.parseColor(trimmedAux);
                        listOfBarColors.add(barColor);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }

        // Unboxes the list into a primitive array sized to the colors that parsed.
        int actualIndex = 0;
        final int[] barColors = new int[listOfBarColors.size()];
        for (int aux : listOfBarColors) {
            barColors[actualIndex] = aux;
            actualIndex++;
        }
        return barColors;
    }

    public String getAgency_name() {
        return agency_name;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * Returns the stored array itself, so changes made by a caller show up in this object.
     */
    public int[] getBackgroundColors() {
        return backgroundColors;
    }

    public int[] getBarColors() {
        return barColors;
    }

    public void setAgency_name(String agency_name) {
        this.agency_name = agency_name;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBackgroundColors(int[] backgroundColors) {
        this.backgroundColors = backgroundColors;
    }

    public void setBarColors(int[] barColors) {
        this.barColors = barColors;
    }
}
