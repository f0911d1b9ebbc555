/*
 * Two public fields that a caller sets. Nothing here ties units to result, so readers should check
 * result before using units.
 */
package pe.velsatro.android.vo.arrivals;

import java.util.List;

import pe.velsatro.android.model.Unit;

/**
 * The anti-bus-racing result and, when it is OK and the request succeeded, the units found.
 */
public class ArrivalsWithValidationResult {

    public AntiBusRacingValidationResult result;

    public List<Unit> units;
}
