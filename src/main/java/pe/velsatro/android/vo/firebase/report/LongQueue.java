/*
 * A report that names a transit line by the enum constant's name. The id used for a line is the
 * constant's ordinal, found by a linear search over the enum, and validation only asks that the
 * name match a constant.
 */
package pe.velsatro.android.vo.firebase.report;

/**
 * A long queue at a station of a mass transit line.
 */
public class LongQueue extends BaseReport {

    /**
     * The lines a queue can be reported for. LineActivity tags one button with each constant and
     * uses the ordinal as the type's id.
     */
    public enum TransportType {
        /**
         * Ordinals serve as ids, so reordering or inserting constants changes the id of existing
         * lines. New lines keep the old ids only when added at the end.
         */
        Metro,
        Metropolitano,
        CorredorAzul,
        CorredorMorado,
        CorredorRojo,
        CorredorAmarrillo
    }

    private String transportType;

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    /**
     * The ordinal of the type with that name, or null for a name that is no type.
     */
    public static Long getTransportTypeIdFromString(String name) {
        for (TransportType type : TransportType.values()) {
            // name() is compared exactly, case included: "Metro" gives 0, while "metro" or null
            // match nothing and give null.
            if (type.name().equals(name)) {
                return (long) type.ordinal();
            }
        }
        return null;
    }

    /**
     * The line is needed.
     */
    public static String getValidateReporteMsj(LongQueue report) {
        // Going through the lookup rejects both a null type and a name that matches no constant.
        if (getTransportTypeIdFromString(report.getTransportType()) == null) {
            return "Elige la línea de transporte";
        }
        return CORRECT_REPORT;
    }
}
