/*
 * Builds a Retrofit client of the geocoder that lives under a planner server's base URL, at the
 * "pelias/" path, and reads its JSON answers with Gson. The built PeliasService is kept and
 * returned by getService().
 */
package pe.lorrono.pelias;

import pe.velsatro.android.TMApp;
import pe.velsatro.android.model.Server;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the geocoder that the selected server offers under its base URL, at "pelias/".
 */
public class Pelias {

    private final PeliasService service;

    /**
     * Uses the app's selected server.
     */
    public Pelias() {
        // TMApp.getServer() returns null while the application context is not yet set, so this
        // constructor needs the application to be created first.
        this(TMApp.getServer());
    }

    public Pelias(Server server) {
        String baseUrl = server.getBaseURL();
        // Retrofit needs a base URL that ends in "/". A base ending in ".../api" becomes
        // ".../api/" and then ".../api/pelias/".
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        service = new Retrofit.Builder()
                .baseUrl(baseUrl + "pelias/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PeliasService.class);
    }

    public PeliasService getService() {
        return service;
    }
}
