/*
 * Filled by ConfigPrefs.getCustomPlace. A new default Gson serialises the public fields and leaves
 * null ones out, so with no alarm set the JSON is an empty object.
 */
package pe.velsatro.android.vo.toflutter;

import com.google.gson.Gson;

import pe.velsatro.android.vo.alarm.LatLonClean;

/**
 * A custom alarm as the Flutter side sends and reads it: where to wake the user and the place's
 * name.
 */
public class CustomAlarmDataForFlutter {
    public LatLonClean destination;
    public String placeName;

    public String toJson() {
        return new Gson().toJson(this);
    }
}
