/*
 * Groups several single-arrival queries with a per-query result limit, and compares two groups
 * element by element in list order.
 */
package pe.velsatro.android.vo.arrivals;

import java.util.List;

public class ArrivalsQuery {
    public List<ArrivalQuery> queries;
    public int maxPerQuery;

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof ArrivalsQuery)) {
            return false;
        }
        ArrivalsQuery other = (ArrivalsQuery) o;

        if (Integer.compare(maxPerQuery, other.maxPerQuery) != 0) {
            return false;
        }
        // Returns unequal when exactly one side has a null list; past this check, both lists are
        // null or neither is.
        if (((queries == null) ? 1 : 0) != ((other.queries == null) ? 1 : 0)) {
            return false;
        }

        if (queries == null) {
            return true;
        }

        if (queries.size() != other.queries.size()) {
            return false;
        }

        // Positions must match in order: [a, b] does not equal [b, a].
        for (int i = 0; i < queries.size(); i++) {
            if (queries.get(i) == null && other.queries.get(i) == null) {
                continue;
            }
            // A non-null element compared with a null one reaches equals below, which returns
            // false for null.
            if (queries.get(i) == null && other.queries.get(i) != null) {
                return false;
            }
            if (!queries.get(i).equals(other.queries.get(i))) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses only fields that equals compares directly, so equal queries hash alike.
        int result = maxPerQuery;
        result = 31 * result + ((queries == null) ? -1 : queries.size());
        return result;
    }
}
