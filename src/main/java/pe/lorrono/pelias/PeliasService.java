/*
 * Declares the geocoder's forward search (by text) and reverse search (by coordinates). Both limit
 * the number of results with size and answer a Result.
 */
package pe.lorrono.pelias;

import pe.lorrono.pelias.gson.Result;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The geocoder's search and reverse calls; both answer a GeoJSON feature collection.
 */
public interface PeliasService {

    @GET("v1/search")
    Call<Result> getSearch(@Query("text") String text, @Query("size") int size);

    /**
     * The coordinates are sent as the point.lat and point.lon query parameters.
     */
    @GET("v1/reverse")
    Call<Result> getReverse(@Query("point.lat") double lat, @Query("point.lon") double lon,
                            @Query("size") int size);
}
