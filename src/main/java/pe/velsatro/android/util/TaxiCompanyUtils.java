/*
 * Compares by identity, which works because enum constants are single instances; a null company
 * gives false.
 */
package pe.velsatro.android.util;

import pe.velsatro.android.vo.TaxiCompany;

public class TaxiCompanyUtils {

    /**
     * Companies integrated through the Nexus dispatch platform, as opposed to those with their own
     * integration (QAY, MOVILPE).
     */
    public static boolean isIntegratedCompany(TaxiCompany taxiCompany) {
        return taxiCompany == TaxiCompany.NEXUS;
    }
}
