// Stand-in for Play services' Api (com.google.android.gms.common.api): names an API that a GoogleApiClient is built with (LocationServices.API, ActivityRecognition.API).
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
