/*
 * Fields are public so the JSON maps onto them directly; both lists start empty rather than null,
 * so a new object can take entries at once.
 */
package pe.velsatro.android.vo.publictransport;

import java.util.ArrayList;
import java.util.List;

/**
 * What the real-time analytics remember between calls (kept as JSON in the
 * "PREF_REALTIME_RELATED_DATA" preferences): when the last trip request and the route-shape
 * screen started, and which trips were already logged for each.
 */
public class RealTimeRelatedData {

    public long tripRequestTime;

    public long routeShapeCreatedTime;

    public List<String> alreadyLoggedTrip = new ArrayList<>();

    public List<String> alreadyLoggedTripOnRouteShape = new ArrayList<>();
}
