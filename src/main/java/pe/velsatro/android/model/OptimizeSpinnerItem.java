/*
 * Immutable holder of one label; CharSequence lets it carry styled text, not just a plain String.
 */
package pe.velsatro.android.model;

/**
 * One choice of what a route search optimizes for, as the settings list shows it.
 */
public class OptimizeSpinnerItem {
    private final CharSequence displayName;

    public OptimizeSpinnerItem(CharSequence displayName) {
        this.displayName = displayName;
    }

    public CharSequence getDisplayName() {
        return displayName;
    }
}
