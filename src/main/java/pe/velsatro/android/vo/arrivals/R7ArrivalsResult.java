/*
 * Wraps one map of results keyed by String, in the field resultsPerQuery.
 */
package pe.velsatro.android.vo.arrivals;

import pe.velsatro.android.util.QueryResultMap;

public class R7ArrivalsResult {
    public QueryResultMap<String, R7ArrivalResult> resultsPerQuery;
}
