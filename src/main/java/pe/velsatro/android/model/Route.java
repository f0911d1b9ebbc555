/*
 * Read-only data: the fields have no setters and no constructor sets them, so deserialization
 * fills them.
 */
package pe.velsatro.android.model;

import java.io.Serializable;

/**
 * A transit route as the route service lists it. desc holds the route's JSON details (alias,
 * agency name, colours) read by RouteDetails.
 */
public class Route implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;

    private String id;

    private String shortName;

    private String longName;

    private String desc;

    private String agencyName;

    public String getId() {
        return id;
    }

    public String getShortName() {
        return shortName;
    }

    public String getLongName() {
        return longName;
    }

    public String getRouteDesc() {
        return desc;
    }

    public String getAgencyName() {
        return agencyName;
    }
}
