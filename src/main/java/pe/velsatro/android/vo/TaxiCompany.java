/*
 * Since the constant names are stored on trips, renaming or removing a constant would stop it
 * matching trips stored under the old name.
 */
package pe.velsatro.android.vo;

/**
 * The taxi companies a trip can go to. The names are stored on the trip (Egtt).
 */
public enum TaxiCompany {
    QAY,
    MOVILPE,
    /**
     * A company integrated through the Nexus dispatch platform.
     */
    NEXUS
}
