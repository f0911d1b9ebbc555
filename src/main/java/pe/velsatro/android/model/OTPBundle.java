package pe.velsatro.android.model;

/**
 * The state of a route search kept across a screen's re-creation (MyActivity's otpBundle).
 */
public class OTPBundle {
}
