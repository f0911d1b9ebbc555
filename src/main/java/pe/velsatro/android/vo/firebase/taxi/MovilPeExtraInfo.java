package pe.velsatro.android.vo.firebase.taxi;

/**
 * What the back-end keeps on the trip for a ride dispatched through MovilPe. The app only stores and
 * reads it back with the trip.
 */
public class MovilPeExtraInfo {
}
