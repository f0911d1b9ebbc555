/*
 * Retrofit builds the HTTP client from the annotated methods; create points it at one server's
 * base URL, and the caller runs each returned Call.
 */
package pe.velsatro.android.api.google;

import pe.velsatro.android.model.Server;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Place search (autocomplete) and place details in the Google Places web format, as the selected
 * server offers them under its base URL.
 */
public interface PlacesService {

    @GET("maps/api/place/autocomplete/json")
    Call<PlacePredictions> autocomplete(@Query("input") String input, @Query("language") String language);

    @GET("maps/api/place/details/json")
    Call<PlaceDetails> details(@Query("placeid") String placeId, @Query("language") String language);

    static PlacesService create(Server server) {
        String baseUrl = server.getBaseURL();
        // Retrofit throws on a base URL that lacks a trailing slash; with one, the relative paths
        // above are appended, so a base ending in /otp becomes /otp/ and autocomplete goes to
        // /otp/maps/api/place/autocomplete/json.
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        // Each call builds a new Retrofit instance, and Gson maps the JSON keys onto the response
        // classes' field names.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PlacesService.class);
    }
}
