/*
 * shouldReset returns a compile-time constant, so whether the next upgrade asks again is decided
 * by editing POLICY_CHANGED_IN_THIS_VERSION before building.
 */
package pe.velsatro.android.util;

/**
 * Whether an upgrade asks for the privacy policy again (MyActivity then drops the stored
 * acceptance): the policy changed with this version, so it does.
 */
public class PrivacyPolicyPrefs {
    private static final boolean POLICY_CHANGED_IN_THIS_VERSION = true;

    public static boolean shouldReset() {
        return POLICY_CHANGED_IN_THIS_VERSION;
    }
}
