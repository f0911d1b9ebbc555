package pe.velsatro.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import dialog.DialogBuilder;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;

import prefs.PrefStore;

import realtime.RealTimeDataSource;

import geo.GeoUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.quaroria.api.model.Itinerary;
import org.quaroria.api.model.Leg;

import pe.velsatro.android.R;
import pe.velsatro.android.TMApp;
import pe.velsatro.android.model.Unit;
import pe.velsatro.android.services.ActivityRecognitionService;
import pe.velsatro.android.vo.arrivals.AntiBusRacingValidationResult;
import pe.velsatro.android.vo.arrivals.ArrivalsWithValidationResult;
import pe.velsatro.android.vo.publictransport.RealTimeRelatedData;
import pe.velsatro.android.vo.publictransport.SimpleLatLng;
import pe.velsatro.android.vo.publictransport.SimplifiedShape;
import pe.velsatro.android.vo.remoteconfig.AntiBusRacing;

import prefs.ConfigPrefs;

import bindings.AlertDialogBinding2;

import geo.RoutePoint;

public class NearUnitsRealTimeUtils {

    @Nullable
    public static Unit findNearestUnit(List<Unit> units, float minimumValidEta) {
        // Picks the lowest current ETA at or above minimumValidEta; on a tie the first unit wins.
        int index = 0;
        long earlierEta = Long.MAX_VALUE;
        int earlierAt = -1;

        for (Unit unit : units) {
            long unitEta = unit.getCurrentEta();
            if (unitEta >= minimumValidEta) {
                // Si la unidad tiene menos ETA y es válido pasar por esta unidad
                if (earlierEta > unitEta) {
                    earlierAt = index;
                    earlierEta = unitEta;
                }
            }
            index++;
        }

        // Revisamos si la unidad puede ser utilizada para resaltar la ruta
        if (earlierAt != -1) {
            // Only the chosen unit is checked: a null or negative average velocity returns null
            // with no fallback to the next best unit.
            Unit unit = units.get(earlierAt);
            Double avgVelocity = unit.getVelocidadPromedioUni();
            if (avgVelocity != null && avgVelocity >= 0) {
                return unit;
            }
        }

        return null;
    }

    @Nullable
    public static Unit findNearestUnitForLeg(List<Unit> units, Leg leg, @Nullable List<RoutePoint> shape) {
        // Only units with a current ETA of 0 or more qualify.
        return findNearestUnit(units, 0);
    }

    @Nullable
    public static Unit findSoonestUnit(List<Unit> units) {
        int index = 0;
        int earlierAt = -1;

        for (Unit unit : units) {
            // Abajo verifica si es el unit más cercano, si el índice aún no es válido (y puede ser 0)
            // o los ETA de la unidad actual vs lo anterior son menores.
            Double unitEta = unit.getEta();
            Double bestEta = earlierAt == -1 ? null : units.get(earlierAt).getEta();
            if (earlierAt == -1 || (unitEta != null && (bestEta == null || unitEta < bestEta))) {
                earlierAt = index;
            }
            index++;
        }

        if (earlierAt != -1) {
            return units.get(earlierAt);
        }

        return null;
    }

    public static List<List<Unit>> getUnitsForItineraries(List<Itinerary> itineraries, Location referenceLocation, RealTimeDataSource unusedCachedInfo){
        List<List<Unit>> itineraryUnitsList = new ArrayList<>();

        for (Itinerary epsItinerary : itineraries) {
            // First, get the first transit leg.
            int indexOfFirstTransitLeg = UiUtils.getFirstTransitLegIndex(epsItinerary.legs, -1);
            List<Unit> units = new ArrayList<>();

            // Si encuentra algún leg válido, recuperamos la información en vivo para dicho leg
            if (indexOfFirstTransitLeg != -1) {
                Leg fromLeg = epsItinerary.legs.get(indexOfFirstTransitLeg);
                if (isRealTimeLeg(fromLeg)) {
                    List<String> singleTripIds = new ArrayList<>(1);
                    singleTripIds.add(fromLeg.tripId);

                    // ItineraryList as source makes requestUnits skip analytics and the saving of
                    // logged trips.
                    units = NearUnitsRealTimeUtils.fetchUnits(
                            referenceLocation, fromLeg.from.lat, fromLeg.from.lon, singleTripIds, 2500,
                            unusedCachedInfo, Source.ItineraryList);
                }

                // fetchUnits returns null on failure; an empty list keeps exactly one entry per
                // itinerary, in itinerary order. Itineraries without a transit leg keep the
                // initial empty list.
                if (units == null) {
                    units = new ArrayList<>(1);
                }
            }

            itineraryUnitsList.add(units);
        }

        return itineraryUnitsList;
    }

    /**
     * Stored logged-trip lists and times live under this preferences name; renaming it starts from
     * empty data.
     */
    private static SharedPreferences getRealTimePrefs() {
        return TMApp.appContext.getSharedPreferences("PREF_REALTIME_RELATED_DATA", Context.MODE_PRIVATE);
    }

    public static PrefStore<RealTimeRelatedData> getRealTimeDataStore() {
        return new PrefStore<>(new Gson(), getRealTimePrefs(), RealTimeRelatedData.class, new RealTimeRelatedData());
    }

    public static RealTimeRelatedData getRealTimeRelatedData() {
        return getRealTimeDataStore().get();
    }

    private static void showValidationError(AntiBusRacingValidationResult validationError, AlertDialogBinding2 binding, final Activity activity) {
        // Any result without its own text, OK included, shows the generic reason.
        String extraMessage = validationError == AntiBusRacingValidationResult.NO_RECENT_LOCATION ? "Permite y activa tu ubicación" :
                validationError == AntiBusRacingValidationResult.COULDNT_FIND_SHAPE ? "Conéctate a internet" :
                        validationError == AntiBusRacingValidationResult.MOCK_LOCATION ? "No se pueden usar ubicaciones mock" :
                                validationError == AntiBusRacingValidationResult.ON_SHAPE_AND_IN_VEHICLE ? "Al parecer ya vas en algún vehículo de la misma ruta" :
                                        "Razon desconocida";

        binding.secondaryButton.setVisibility(View.GONE);
        binding.extraContent.setVisibility(View.GONE);
        binding.iconContainer.setVisibility(View.VISIBLE);
        binding.titleText.setText("No se pueden mostrar buses en tiempo real");
        binding.messageText.setText(extraMessage);
        binding.confirmButton.setText("Entendido");
        binding.iconImage.setImageResource(2131231424);
        binding.headerLayout.setBackgroundColor(0);
    }

    private static void logDialogOpen(AlertDialogBinding2 binding, Activity activity) {
        FirebaseAnalytics.getInstance(activity).logEvent("bus_racing_validation_dialog_open", null);
    }

    private static void dismissDialog(AlertDialog dialog, View halfBySpotifyIdk) {
        dialog.dismiss();
    }

    private static void bindDismissButton(AlertDialogBinding2 binding, final Activity activity, final AlertDialog dialog) {
        binding.confirmButton.setOnClickListener(btn -> dismissDialog(dialog, btn));
    }

    // Returns whether this leg should show the shape or bus units based on which agency it is for.
    public static boolean isRealTimeLeg(Leg leg) {
        // Validamos si la agencia del leg se encuentra registrada para real-time, si encuentra dicha
        // agencia retornamos "verdadero"
        for (String enabledAgency : AppInitializer.getRealTimeAgencies()) {
            // An agency match returns true before the route is looked at, so such legs qualify
            // even with a null routeId.
            if (enabledAgency.equals(leg.agencyId)) {
                return true;
            }
        }

        // Retornamos "falso" si el leg no tiene ruta.
        if(leg.routeId == null){
            return false;
        }

        // Route ids are matched with ':' replaced by "__", e.g. "1:ABC" is compared against
        // "1__ABC".
        String routeId = leg.routeId.replace(":", "__");

        // Segundo, buscamos si se encuentra listado en las routas habilitadas para el real-time.
        // Si se encuentra en la ruta habilitada, retornamos verdadero.
        List<String> enabledRouteIds = AppInitializer.getRealTimeRoutes();
        // When no route list is configured, only the agency check can enable a leg.
        if (enabledRouteIds != null) {
            for (String enabledRouteId : enabledRouteIds) {
                if (enabledRouteId.equals(routeId)) {
                    return true;
                }
            }
        }

        // Otherwise return false, not enabled for real-time.
        return false;
    }

    /**
     * This method is blocking and may take a few seconds to run.
     */
    @NonNull
    public static ArrivalsWithValidationResult getArrivalsWithValidation(
            @Nullable Location referenceLocation,
            double latFrom, double lonFrom, String tripId, RealTimeDataSource unusedCachedInfo, Source source
    ) {
        // Validamos el comportamiento con el anti-bus-racing, para ello enviamos el viaje id
        AntiBusRacingValidationResult validation = validateBusRacing(referenceLocation, unusedCachedInfo, tripId);
        // Preparamos el modelo con el resultado de la validación (permite/deniega nuestro anti-bus-racing)
        ArrivalsWithValidationResult result = new ArrivalsWithValidationResult();
        // Units are set only when validation passes; a failed request still leaves the result OK
        // with null units, so callers must check both.
        result.result = validation;

        // Si tiene éxito la validación de ANTI-BUS-RACING, entonces cargamos la información de las unidades en vivo (disponibles)
        if (validation == AntiBusRacingValidationResult.OK) {
            result.units = NearUnitsRealTimeUtils.requestUnits(referenceLocation, latFrom, lonFrom, Collections.singletonList(tripId), 3500, source);
        }

        return result;
    }

    /**
     * This method is blocking and may take a few seconds.
     */
    @Nullable
    public static List<Unit> fetchUnits(
            @Nullable Location referenceLocation,
            double latFrom, double lonFrom, List<String> tripIds,
            long timeoutInMs, RealTimeDataSource unusedCachedInfo, Source source
    ) {
        // Trips failing validation are dropped; if every trip fails, the request still goes out
        // with an empty idVia.
        ArrayList<String> anyOkTripId = new ArrayList<>();

        for (String tripId : tripIds) {
            // Validamos en el ANTI-BUS-RACING para cada viaje de id y almacenamos (anyOkTripId)
            // los viajes id que sí tienen un resultado satisfactorio
            AntiBusRacingValidationResult validation = validateBusRacing(referenceLocation, unusedCachedInfo, tripId);
            if (validation == AntiBusRacingValidationResult.OK) {
                anyOkTripId.add(tripId);
            }
        }

        // Solicitamos la información de las unidades (buses) en tiempo-real, que se encuentra desplazando.
        return NearUnitsRealTimeUtils.requestUnits(referenceLocation, latFrom, lonFrom, anyOkTripId, timeoutInMs, source);
    }

    @Nullable
    private static List<Unit> requestUnits(
            @Nullable Location referenceLocation,
            double latFrom, double lonFrom, List<String> tripIds,
            long timeoutInMs, Source source
    ) {
        List<Unit> units = new ArrayList<>();

        // Promesa que recibe la respuesta de la API con la información de los vehículos en tiempo-real
        RequestFuture<JSONObject> future = RequestFuture.newFuture();

        // Unimos los ids del viaje separados por comas; la lista se codifica una sola vez en la URL.
        String tripIdsParam = "";
        for (String tripId : tripIds) {
            // The first id is added without a separator, e.g. ids "a" and "b" give "a,b"; an empty
            // trip list leaves the parameter empty and the request is still sent.
            if (tripIdsParam.length() == 0) {
                tripIdsParam += tripId;
            } else {
                tripIdsParam += "," + tripId;
            }
        }

        // Realizamos la solicitud de las unidades para los tripId.
        try {
            // Default coordinates, used when the user does not have its location available.
            Double latUser = -11.0;
            Double lonUser = -77.0;
            if (referenceLocation != null) {
                latUser = referenceLocation.getLatitude();
                lonUser = referenceLocation.getLongitude();
            }

            // The comma-joined ids are URL-encoded once as a whole, so the commas reach the URL as
            // %2C and an id like "1:123" as "1%3A123".
            String url = TMApp.getNearestUnitUrl()
                    + "?idVia=" + URLEncoder.encode(tripIdsParam, "UTF-8")
                    + "&lat=" + latUser + "&lon=" + lonUser
                    + "&sLat=" + latFrom + "&sLon=" + lonFrom;

            // Definimos el request de la solicitud a la API, con los parámetros "viaje id"
            // (que es la lista de ruta id con el que se envía a la API)
            JsonObjectRequest request = new JsonObjectRequest(url, null,
                    future, future);
            RequestManager.getInstance().getRequestQueue().add(request);

            // Blocks the calling thread for up to timeoutInMs; timeout, interruption, request
            // failure and a missing status or results key all end in the catch blocks below.
            JSONObject object = future.get(timeoutInMs, TimeUnit.MILLISECONDS);

            // Any status other than 'OK' is logged.
            String status = object.getString("status");
            if (status.equals("OK")) {
                JSONArray results = object.getJSONArray("results");
                for (int i = 0; i < results.length(); i++) {
                    JSONObject result = results.getJSONObject(i);
                    Unit unit = new Unit();
                    unit.setFromJsonObject(result);

                    units.add(unit);
                }
            } else {
                Log.e("OTP", "Nearest unit status: " + status);
            }

            // Los ETA negativos mayores a -22 se consideran cero; recolectamos los ids de viaje resueltos.
            ArraySet<String> tripIdsSolved = new ArraySet<>(5);
            for (Unit unit : units) {
                // Only ETAs strictly between -22 and 0 are clamped, e.g. -5 becomes 0.0 while -22
                // or -30 stay as they are; units with a null ETA are kept untouched.
                if (unit.getEta() != null && unit.getEta() < 0 && unit.getEta() > -22) {
                    unit.setEta(0.0);
                }
                // The set collapses several units of the same trip, so one analytics event is sent
                // per trip and not per unit.
                tripIdsSolved.add(unit.getIdVia());
            }

            // Si el demandante proviene desde la lista de itinerarios, no logueamos real-time info.
            if (source != Source.ItineraryList) {
                // Logueamos analíticas del posicionamiento (en tiempo-real) del bus, para ello recuperamos
                // la información de los datos en vivo.
                RealTimeRelatedData realTimeRelatedData = getRealTimeRelatedData();
                for (String tripId : tripIdsSolved) {
                    // Solicitamos desde el RouteShape, si el ID del viaje ya existe en los datos en vivo.
                    if (source == Source.RouteShape) {
                        // True when the trip is not yet in the route-shape list, so each trip id
                        // is logged at most once while it stays in that stored list.
                        boolean alreadyExists = !realTimeRelatedData.alreadyLoggedTripOnRouteShape.contains(tripId);
                        if (alreadyExists) {
                            realTimeRelatedData.alreadyLoggedTripOnRouteShape.add(tripId);
                            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(TMApp.appContext);
                            Bundle bundle = new Bundle();
                            bundle.putDouble("sLat", latFrom);
                            bundle.putDouble("sLon", lonFrom);
                            bundle.putString("tripId", tripId);
                            // The time field that does not apply to this source is sent as 0, so
                            // both keys are always present in the event.
                            bundle.putLong("trip_request_time", 0L);
                            bundle.putLong("route_shape_time", realTimeRelatedData.routeShapeCreatedTime);
                            analytics.logEvent("real_time_obtained", bundle);
                        }
                    } else if (!realTimeRelatedData.alreadyLoggedTrip.contains(tripId)) {
                        realTimeRelatedData.alreadyLoggedTrip.add(tripId);
                        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(TMApp.appContext);
                        Bundle bundle = new Bundle();
                        bundle.putDouble("sLat", latFrom);
                        bundle.putDouble("sLon", lonFrom);
                        bundle.putString("tripId", tripId);
                        bundle.putLong("trip_request_time", realTimeRelatedData.tripRequestTime);
                        bundle.putLong("route_shape_time", 0L);
                        analytics.logEvent("real_time_obtained", bundle);
                    }
                }

                // Saved even when no event fired, so the lists of logged trips persist across
                // calls and suppress repeated events.
                saveRealTimeData(realTimeRelatedData);
            }
            // A non-OK status still returns an empty list here, while a caught exception returns
            // null, so callers can tell "no units" from "request failed".
            return units;
        } catch (TimeoutException te) {
            te.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Registramos el tiempo de solicitud.
     *
     * @param tripRequestTime el tipo Long sobre el registro de la hora tripRequestTime
     */
    public static void setTripRequestTime(Long tripRequestTime) {
        RealTimeRelatedData realTimeRelatedData = getRealTimeRelatedData();

        // Si el tripRequestTime es diferente de nulo, asignamos el variable (y reiniciamos el log de analítica).
        if (tripRequestTime != null) {
            // A new request time resets the logged trips so each trip can be logged again for it;
            // null leaves both fields unchanged but the data is still saved.
            realTimeRelatedData.tripRequestTime = tripRequestTime;
            realTimeRelatedData.alreadyLoggedTrip = new ArrayList<>();
        }

        // Guardamos real-time-data
        saveRealTimeData(realTimeRelatedData);
    }

    public static void saveRealTimeData(RealTimeRelatedData realTimeRelatedData) {
        getRealTimeDataStore().save(realTimeRelatedData);
    }

    /**
     * Shows a dialog when real time data cannot be obtained for any reason.
     *
     * @param validationError the {@link AntiBusRacingValidationResult} object with the error to display.
     * @param activity        the activity to show the dialog.
     */
    public static void showBusRacingDialog(AntiBusRacingValidationResult validationError, final Activity activity) {
        new DialogBuilder<AlertDialogBinding2>(activity, R.layout.alert_dialog,
                (binding, a) -> showValidationError(validationError, binding, a),
                (binding, a) -> logDialogOpen(binding, a),
                (binding, a, dialog) -> bindDismissButton(binding, a, dialog)
        );
    }

    public enum Source {
        /**
         * RouteShape keeps its own logged-trip list and sends route_shape_time; ItineraryList
         * sends no events.
         */
        MainFragment, MainFragmentMultiple, RouteShape, ItineraryList, BcpActivity
    }

    public static AntiBusRacingValidationResult validateBusRacing(@Nullable Location referenceLocation, RealTimeDataSource unusedCachedInfo, String tripId) {
        AntiBusRacing antiBusRacing = ConfigUtil.getConfig(unusedCachedInfo.context, "anti_bus_racing", new AntiBusRacing(), AntiBusRacing.class);

        // With the check disabled in remote config every trip passes, and none of the location or
        // shape checks run.
        if (!antiBusRacing.enable) {
            return AntiBusRacingValidationResult.OK;
        }

        boolean hasRecentCsv = !TextUtils.isEmpty(ActivityRecognitionService.getRecognitionCsvData(unusedCachedInfo.context));
        long now = System.currentTimeMillis();
        // Config holds seconds, e.g. 120 becomes 120000 ms; the last in-vehicle time must be newer
        // than now minus that span.
        long msForInVehicle = antiBusRacing.inVehicleSeconds * 1000L;
        // Without any recorded activity, the configured default decides whether the user counts as
        // in a vehicle.
        boolean isInVehicle = hasRecentCsv
                ? (ActivityRecognitionService.getLastInVehicleTime(unusedCachedInfo.context) > (now - msForInVehicle))
                : antiBusRacing.defaultIsInVehicle;

        // Users not in a vehicle always pass; only in-vehicle users are checked against the trip
        // shape.
        if (isInVehicle) {
            Location location = referenceLocation;
            // The passed location wins; the last stored location is only a fallback.
            if (location == null) {
                location = ConfigPrefs.getLastLocation(unusedCachedInfo.context);
                if (location == null) {
                    return AntiBusRacingValidationResult.NO_RECENT_LOCATION;
                }
            }
            // isFromMockProvider exists from API 18, so older devices skip the mock check. It runs
            // before the age check, so a mock location is reported as mock even when stale.
            if (Build.VERSION.SDK_INT >= 18 ? location.isFromMockProvider() : false) {
                return AntiBusRacingValidationResult.MOCK_LOCATION;
            }
            // A location older than maxLocationAgeInMillis is treated the same as having none.
            if (location.getTime() < now - antiBusRacing.maxLocationAgeInMillis) {
                return AntiBusRacingValidationResult.NO_RECENT_LOCATION;
            }
            SimplifiedShape simplifiedShape = unusedCachedInfo.getShape(tripId);
            // Without shape points the trip cannot be checked and real-time data is denied.
            if (simplifiedShape.points == null) {
                return AntiBusRacingValidationResult.COULDNT_FIND_SHAPE;
            }

            List<LatLng> points = new ArrayList<>(simplifiedShape.points.size());
            for (SimpleLatLng ll : simplifiedShape.points) {
                points.add(ll.toGoogleLatLng());
            }
            // Being within the configured tolerance of the trip's path while in a vehicle denies
            // real-time data for that trip.
            boolean onShapeAndInVehicle = GeoUtils.isLocationOnPath(new LatLng(
                    location.getLatitude(), location.getLongitude()), points, true,
                    antiBusRacing.toleranceOnShapeInMeters);
            if (onShapeAndInVehicle) {
                return AntiBusRacingValidationResult.ON_SHAPE_AND_IN_VEHICLE;
            }
        }

        return AntiBusRacingValidationResult.OK;
    }
}
