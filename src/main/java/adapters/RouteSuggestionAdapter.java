/*
 * Backs an autocomplete field for routes: typing runs the Filter on a background thread, which
 * snapshots the shared route list, asks SearchMatcher for matches and keeps them in its order;
 * publishResults then swaps the shown list and redraws. Rows show the short name plus the long
 * name when there is one, while a picked suggestion puts only the short name into the field.
 * Because routes is a copy-on-write list that may still be growing, each pass sees whatever routes
 * exist at that moment.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pe.velsatro.android.model.Route;
import pe.velsatro.android.util.SearchMatcher;

/**
 * Route suggestions of a route-name field: the routes whose code or name match the typed text,
 * best first. The route list may still be filling when the adapter is made.
 */
public class RouteSuggestionAdapter extends BaseAdapter implements Filterable {

    private final Activity activity;
    private final CopyOnWriteArrayList<Route> routes;
    /**
     * Only ever replaced whole by publishResults, never changed in place, so reads between filter
     * passes see one stable list.
     */
    private List<Route> shown = new ArrayList<>();

    public RouteSuggestionAdapter(Activity activity, CopyOnWriteArrayList<Route> routes) {
        this.activity = activity;
        this.routes = routes;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions yield null instead of an exception.
        return position < shown.size() ? shown.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        Route route = shown.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(
                route.getLongName() == null ? route.getShortName() : route.getShortName() + " - " + route.getLongName());
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Route> found = new ArrayList<>();
                // A null constraint gives an empty result.
                if (constraint != null) {
                    // Copied first so the indexes SearchMatcher returns and the get below refer to
                    // the same snapshot even if routes grows meanwhile.
                    List<Route> all = new ArrayList<>(routes);
                    for (Pair<Integer, Integer> match : SearchMatcher.match(constraint.toString(), all)) {
                        // match.second is used as an index into the snapshot; match.first is not
                        // read here.
                        found.add(all.get(match.second));
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                shown = results.values == null ? new ArrayList<>() : (List<Route>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((Route) resultValue).getShortName();
            }
        };
    }
}
