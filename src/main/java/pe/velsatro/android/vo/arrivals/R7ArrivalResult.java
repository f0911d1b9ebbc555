package pe.velsatro.android.vo.arrivals;

/**
 * The arrivals answer for one query of an ArrivalsQuery, kept in R7ArrivalsResult by query key.
 */
public class R7ArrivalResult {
}
