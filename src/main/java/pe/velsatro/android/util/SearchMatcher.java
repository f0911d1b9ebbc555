/*
 * Scores each route against a search term by three ranked rules and returns the matching indexes
 * sorted by score.
 */
package pe.velsatro.android.util;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import pe.velsatro.android.model.Route;

/**
 * Matches a typed text against the routes' codes and names.
 */
public class SearchMatcher {

    /**
     * The routes that match term, best first, as pairs (score, index in routes). A route code
     * equal to the term scores 3, one starting with it 2, and a code, name or company containing
     * it 1; routes that don't match are left out. Equal scores keep the routes' order.
     */
    public static ArrayList<Pair<Integer, Integer>> match(String term, List<Route> routes) {
        ArrayList<Pair<Integer, Integer>> matches = new ArrayList<>();
        // Trimmed and lowercased with Locale.ROOT, so matching does not depend on the device
        // language; a null or blank term returns no matches.
        String t = term == null ? "" : term.trim().toLowerCase(Locale.ROOT);
        if (t.isEmpty()) {
            return matches;
        }
        for (int i = 0; i < routes.size(); i++) {
            Route route = routes.get(i);
            String code = lower(route.getShortName());
            int score = 0;
            // Only the first rule that applies counts, so each route appears once, with its
            // highest score; the term "a1" against the code "a10" scores 2.
            if (code.equals(t)) {
                score = 3;
            } else if (code.startsWith(t)) {
                score = 2;
            } else if (code.contains(t) || lower(route.getLongName()).contains(t) || lower(route.getAgencyName()).contains(t)) {
                score = 1;
            }
            if (score > 0) {
                matches.add(new Pair<>(score, i));
            }
        }
        // Collections.sort is stable, so routes with equal scores stay in list order. The
        // subtraction cannot overflow because scores are 1 to 3.
        Collections.sort(matches, (a, b) -> b.first - a.first);
        return matches;
    }

    private static String lower(String s) {
        // Null fields become "", which never contains a non-empty term.
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }
}
