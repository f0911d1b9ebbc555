// Stand-in for Play services' Api (com.google.android.gms.common.api): an API that a GoogleApiClient is built with (LocationServices.API, ActivityRecognition.API); the client serves them all alike.
package com.google.android.gms.common.api;

public final class Api {
}
