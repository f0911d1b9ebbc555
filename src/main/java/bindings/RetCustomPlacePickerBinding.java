/*
 * Binds the place picker's views: a minimum characters hint, the default content with a current
 * location row and label, a search on map button, favorites and recent searches headers, a
 * realtime routes list, a searching progress bar, the suggestions area, and a place not found
 * button. All twelve fields are resolved by id in the constructor, in declaration order, and stay
 * fixed after that.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.velsatro.android.R;

/**
 * Binding for R.layout.ret_custom_place_picker; the views are found by id from the root.
 */
public class RetCustomPlacePickerBinding extends ViewDataBinding {

    public final TextView tvMinCharsHint;
    public final LinearLayout defaultContent;
    public final View shortQueryOptions;
    public final View currentLocationRow;
    public final TextView tvCurrentLocation;
    public final View btnSearchOnMap;
    public final View favoritesHeader;
    public final View recentSearchesHeader;
    public final LinearLayout realtimeRoutes;
    public final ProgressBar pbSearching;
    public final View suggestionsContent;
    public final View btnPlaceNotFound;

    public RetCustomPlacePickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each lookup walks the whole subtree under root. If an id occurs more than once, the
        // first match found is kept and the others are unreachable through this binding.
        tvMinCharsHint = root.findViewById(R.id.tvMinCharsHint);
        defaultContent = root.findViewById(R.id.defaultContent);
        shortQueryOptions = root.findViewById(R.id.shortQueryOptions);
        currentLocationRow = root.findViewById(R.id.currentLocationRow);
        tvCurrentLocation = root.findViewById(R.id.tvCurrentLocation);
        btnSearchOnMap = root.findViewById(R.id.btnSearchOnMap);
        favoritesHeader = root.findViewById(R.id.favoritesHeader);
        recentSearchesHeader = root.findViewById(R.id.recentSearchesHeader);
        realtimeRoutes = root.findViewById(R.id.realtimeRoutes);
        pbSearching = root.findViewById(R.id.pbSearching);
        suggestionsContent = root.findViewById(R.id.suggestionsContent);
        btnPlaceNotFound = root.findViewById(R.id.btnPlaceNotFound);
    }
}
