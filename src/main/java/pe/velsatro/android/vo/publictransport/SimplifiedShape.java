/*
 * A list of SimpleLatLng, read in order along the path.
 */
package pe.velsatro.android.vo.publictransport;

import java.util.List;

/**
 * A trip's path. points is null when the shape could not be obtained.
 */
public class SimplifiedShape {

    public List<SimpleLatLng> points;
}
