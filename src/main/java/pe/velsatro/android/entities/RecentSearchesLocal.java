/*
 * Wraps the list so the whole set is stored as one object; it starts empty.
 */
package pe.velsatro.android.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * The places the user searched, kept on the device.
 */
public class RecentSearchesLocal {
    public List<RecentSearchLocal> list = new ArrayList<>();
}
