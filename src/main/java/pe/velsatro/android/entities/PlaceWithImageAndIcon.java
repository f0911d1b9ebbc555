/*
 * Plain holder with public fields and no checks; btns may be null or hold any number of buttons,
 * and each text or link may be null.
 */
package pe.velsatro.android.entities;

import java.util.List;

/**
 * A place shown on the map with an image and up to two link buttons.
 */
public class PlaceWithImageAndIcon {
    public String img;
    public List<Button> btns;

    /** A button of the place's dialog: its text and the link it opens. */
    public static class Button {
        public String txt;
        public String link;
    }
}
