/*
 * Lists the signed-in user's favourite places, read live from the Firebase Realtime Database.
 * onStart subscribes to the user's favourites query and onStop removes the subscription, so the
 * list refreshes only while the screen is visible. Each change delivers a full snapshot, and the
 * list is rebuilt from it. Two lists are filled in step: the places and their names in the
 * adapter. A tap at a position therefore refers to the same place in both. Tapping a favourite
 * sends it to MyActivity and closes this screen.
 */
package pe.velsatro.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;
import pe.velsatro.android.firebaseBeans.Place;
import pe.velsatro.android.util.AppInitializer;

/**
 * The signed-in user's favourite places (the active ones, as the place picker shows them);
 * choosing one shows it on the main screen (MyActivity's "PlaceToZoom").
 */
public class FavoritesActivity extends AppCompatActivity {
    /**
     * Has the same order and length as the adapter's rows, which lets a tapped row position index
     * this list directly.
     */
    private final List<Place> favorites = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView emptyText;
    private Query favoritesQuery;

    private final ValueEventListener favoritesListener = new ValueEventListener() {
        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            // Clears both lists before the rebuild, because each callback carries the whole set of
            // favourites, not just what changed.
            favorites.clear();
            adapter.clear();
            for (DataSnapshot child : snapshot.getChildren()) {
                Place place = child.getValue(Place.class);
                // Keeps only places with status "a" that have both coordinates, so every listed
                // place can be shown on the map.
                if (place != null && "a".equals(place.getStatus()) && place.getLat() != null && place.getLng() != null) {
                    favorites.add(place);
                    adapter.add(place.getName());
                }
            }
            adapter.notifyDataSetChanged();
            // The empty text shows whenever no place passed the filter.
            emptyText.setVisibility(favorites.isEmpty() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {
            Logger.error("Favorites not read: " + error.getMessage());
            emptyText.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_favorites);
        emptyText = findViewById(R.id.tvFavoritesEmpty);
        ListView list = findViewById(R.id.lvFavorites);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        // The tap position is used directly as an index into favorites, which holds only while the
        // two lists stay filled in step.
        list.setOnItemClickListener((parent, view, position, id) -> showOnMap(favorites.get(position)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        String userId = AppInitializer.getUserId();
        // When nobody is signed in there is no query to subscribe to, so only the empty text is
        // shown.
        if (userId == null) {
            emptyText.setVisibility(View.VISIBLE);
            return;
        }
        favoritesQuery = AppInitializer.getFavorites(userId);
        favoritesQuery.addValueEventListener(favoritesListener);
    }

    @Override
    protected void onStop() {
        // favoritesQuery is null when onStart returned early, so there is then no listener to
        // remove. Setting it back to null afterwards keeps a later stop from removing the listener
        // twice.
        if (favoritesQuery != null) {
            favoritesQuery.removeEventListener(favoritesListener);
            favoritesQuery = null;
        }
        super.onStop();
    }

    private void showOnMap(Place place) {
        Intent intent = new Intent(this, MyActivity.class);
        intent.putExtra("PlaceToZoom", place);
        // CLEAR_TOP together with SINGLE_TOP brings back a MyActivity that is already in the task
        // and hands it the place through onNewIntent, instead of starting a second copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
