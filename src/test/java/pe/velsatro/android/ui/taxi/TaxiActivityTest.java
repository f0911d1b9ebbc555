/*
 * Drives TaxiActivity through a whole ride against TaxiServerStandIn, reached through the base URL
 * written to default preferences. The trip is stored in the in-test Firebase under
 * AppInitializer.tripReference. Every screen is started with TaxiActivity.startWithTrip from a
 * plain host activity, and its controller is kept so tearDown can end it before the server stops.
 * Tests move the trip by calling the server: driver chosen, at a point, accepted, arrived, trip
 * started or finished, or a failure. They then poll the UI, dialogs, map and stored trip with
 * TestSupport.waitFor, because these updates arrive asynchronously.
 */
package pe.velsatro.android.ui.taxi;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import client.taxiarrival.api.TaxiApiClient;
import client.taxiarrival.model.RateDriverRequest;
import client.taxiarrival.standin.TaxiServerStandIn;
import pe.velsatro.android.MyActivity;
import pe.velsatro.android.R;
import pe.velsatro.android.TestSupport;
import pe.velsatro.android.ui.report.taxi.ReportTaxiActivity;
import pe.velsatro.android.util.AppInitializer;
import pe.velsatro.android.vo.TaxiCompany;
import pe.velsatro.android.vo.firebase.taxi.DriverAndVehicle;
import pe.velsatro.android.vo.firebase.taxi.Egtt;
import pe.velsatro.android.vo.firebase.taxi.LastParameters;
import pe.velsatro.android.vo.firebase.taxi.PlaceForLastParameters;
import repository.ExtraDataRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The taxi screen from TaxiActivity.startWithTrip, with the dispatch stand-in moving the stored trip. */
@RunWith(RobolectricTestRunner.class)
public class TaxiActivityTest {
    private static final String UID = "taxi-user";
    private static final String DRIVER_PHONE = "987654321";
    /**
     * The drawn route is expected to end at this point's latitude.
     */
    private static final LatLng PICKUP = new LatLng(-12.0700, -77.0350);

    private TaxiServerStandIn server;
    private Activity host;
    /**
     * Holds every controller built by start, so tearDown can end their lifecycles. The reopen test
     * removes the first one itself.
     */
    private final List<ActivityController<TaxiActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FirebaseAuth.getInstance().signIn(UID, "ana@example.com", "Ana", "password");
        // Clearing the user's node removes any trip history from earlier tests; history() reads
        // that history from this node.
        FirebaseDatabase.getInstance().getReference("users").child(UID).removeValue();
        server = TaxiServerStandIn.start();
        // commit writes synchronously, so TaxiApiClient sees this server's URL as soon as a screen
        // starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(TaxiApiClient.BASE_URL_KEY, server.getBaseUrl()).commit();
        // A bare Activity to call startWithTrip on; the intent it starts is read back from its
        // shadow.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        TestSupport.idle();
    }

    @After
    public void tearDown() {
        for (ActivityController<TaxiActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    // ---- the jobs ----

    @Test
    public void requestAsksToShareDataNoResetsYesSearches() throws Exception {
        // open leaves the data-sharing question as the latest dialog.
        TaxiActivity taxi = open();
        AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(share).getMessage().toString().contains("con MovilPe y otros aliados"));
        // Declining sends the user back to MyActivity and stores no trip.
        share.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(MyActivity.class.getName(), TestSupport.nextStarted(taxi).getComponent().getClassName());
        assertNull(stored());

        // A fresh screen is opened for the yes branch; the first one stays in opened until
        // tearDown.
        taxi = open();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The request is asynchronous, so this waits for the stored trip to reach
        // SERVICE_REQUESTED; stored() stays null until a trip is written.
        TestSupport.waitFor(() -> stored() != null && stored().state() == Egtt.State.SERVICE_REQUESTED);
        assertEquals("Buscando Conductores", text(taxi, R.id.statusTitleText));
        assertEquals(View.VISIBLE, taxi.findViewById(R.id.loadingLayout).getVisibility());
        assertNotNull(stored().getRideRequestedTime());
    }

    @Test
    public void driverOnTheWayShowsDriverEtaMovingTaxiAndRoute() throws Exception {
        TaxiActivity taxi = searching();
        // driverChosen alone produces the awaiting-availability toast, before any acceptance.
        server.driverChosen(UID);
        TestSupport.waitFor(() -> "Esperando confirmación de disponibilidad".equals(ShadowToast.getTextOfLatestToast()));
        // The fourth argument sets the marker's rotation 90 higher: 30 is expected as 120 here,
        // and 60 as 150 later.
        server.driverAt(UID, -12.0600, -77.0300, 30f);
        // 450 shows as 7 min, and 900 later shows as 15 min, consistent with seconds divided by 60
        // and truncated (450 s = 7.5 min).
        server.driverAccepted(UID, null, "014440000", driver(), 450);
        TestSupport.waitFor(() -> "¡Todo Listo!".equals(text(taxi, R.id.statusTitleText)));
        assertEquals("Juan Carlos llega en: 7min...", text(taxi, R.id.statusSubtitleText));
        // driver() gives upper- and lower-case names; the screen title-cases them. The collapsed
        // view shows only the first given and first family name, "Juan Perez".
        assertEquals("Toyota Yaris", text(taxi, R.id.vehicleNameText));
        assertEquals("ABC-123", text(taxi, R.id.plateText));
        assertEquals("Juan Perez", text(taxi, R.id.driverNameText));

        // Two polylines are expected, and the first one runs from the driver's position to PICKUP.
        TestSupport.waitFor(() -> taxiMarker(taxi) != null && map(taxi).getPolylines().size() == 2);
        Marker marker = taxiMarker(taxi);
        assertEquals("7 min.", marker.getTitle());
        assertEquals(120f, marker.getRotation(), 0f);
        List<LatLng> route = map(taxi).getPolylines().get(0).getPoints();
        assertEquals(-12.0600, route.get(0).latitude, 1e-5);
        assertEquals(PICKUP.latitude, route.get(route.size() - 1).latitude, 1e-5);

        // A new position is animated rather than jumped to. The looper clock moves 5 s first, then
        // in 100 ms steps until the marker reaches the new latitude.
        server.driverAt(UID, -12.0650, -77.0320, 60f);
        advance(Duration.ofSeconds(5));
        TestSupport.waitFor(() -> {
            advance(Duration.ofMillis(100));
            return Math.abs(taxiMarker(taxi).getPosition().latitude + 12.0650) < 1e-5;
        });
        assertEquals(150f, taxiMarker(taxi).getRotation(), 0f);
    }

    @Test
    public void anotherCompanyAcceptingShowsItsNotice() throws Exception {
        TaxiActivity taxi = searching();
        // An acceptance naming another company (NEXUS) first shows a notice. The status stays on
        // searching until 2 s of looper time pass.
        server.driverAccepted(UID, "NEXUS", "014449999", driver(), 300);
        Dialog notice = waitForDialog("La búsqueda está tardando.");
        clickText(notice, "Entiendo");
        assertEquals("Buscando Conductores", text(taxi, R.id.statusTitleText));
        advance(Duration.ofSeconds(2));
        assertEquals("¡Todo Listo!", text(taxi, R.id.statusTitleText));
    }

    @Test
    public void driverWaitingShowsClockFirstNoticeThenFiveMinuteNotice() throws Exception {
        TaxiActivity taxi = searching();
        server.driverAccepted(UID, null, null, driver(), 60);
        // The driver reached the pickup point 4 min 56 s ago.
        server.driverArrived(UID, System.currentTimeMillis() - 296_000L);
        Dialog first = waitForDialog("Juan Carlos llegó a buscarte.");
        // Minutes are zero-padded: 296 s gives 04.
        assertEquals("04", text(taxi, R.id.minutesText));
        clickText(first, "Entiendo");
        // Dismissing the first notice brings up the your_driver_is_waiting dialog.
        waitForDialog(taxi.getString(R.string.your_driver_is_waiting, "Juan Carlos"));

        // The arrival was set 4 s short of 5 minutes, so this notice and "05" appear only once the
        // screen's clock passes that mark.
        Dialog fiveMinutes = waitForDialog("Ya pasaron 5 minutos desde que Juan Carlos llegó por ti.\n");
        assertEquals("05", text(taxi, R.id.minutesText));
        // The SMS option starts ACTION_SENDTO to the driver's phone.
        clickText(fiveMinutes, "Enviar sms a Juan Carlos");
        Intent sms = TestSupport.nextStarted(taxi);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:" + DRIVER_PHONE, sms.getData().toString());
    }

    @Test
    public void tripShowsDestinationEtaAndTheStartedDialogOnce() throws Exception {
        TaxiActivity taxi = searching();
        server.driverAccepted(UID, null, null, driver(), 60);
        server.driverArrived(UID, System.currentTimeMillis());
        server.tripStarted(UID, 900);
        Dialog started = waitForDialog("Destino: Jr. de la Unión 500");
        assertTrue(dialogTexts(started).contains(taxi.getString(R.string.your_trip_with_your_driver_to, "Juan Carlos")));
        // 900 is shown as 15 min to the destination.
        assertEquals(taxi.getString(R.string.you_arrive_in_x_mins_to_your_destination, "15 min"), text(taxi, R.id.destinationEtaText));

        // The started dialog is closed by its forwardButton, so it counts as seen before the
        // screen is destroyed.
        clickText(started, "forward");
        int shown = ShadowDialog.getShownDialogs().size();
        // opened.remove(0) ends the first screen so only the reopened one is live.
        opened.remove(0).pause().stop().destroy();
        TaxiActivity again = reopen();
        assertEquals(View.VISIBLE, again.findViewById(R.id.tripInfoLayout).getVisibility());
        // An unchanged shown-dialog count proves the reopened screen did not show the started
        // dialog again.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void finishedTripShowsCostsKeepsHistorySendsRatingAndGoesBack() throws Exception {
        TaxiActivity taxi = onTrip();
        // Amounts are in cents: 2500 shows as S/. 25.00, 300 as a 3.00 waiting fee and 200 as a
        // 2.00 toll. The S/. 20.00 line equals 2500 less 300 and 200. The 0 parking amount is left
        // out of the dialog.
        server.tripFinished(UID, 2500L, 300L, 200L, 0L);
        Dialog cost = waitForDialog("Costo incial de viaje");
        List<String> texts = dialogTexts(cost);
        assertTrue(texts.contains("S/. 25.00"));
        assertTrue(texts.contains("S/. 20.00"));
        assertTrue(texts.contains("Fee de espera") && texts.contains("S/. 3.00"));
        assertTrue(texts.contains("Costo de peaje") && texts.contains("S/. 2.00"));
        assertFalse(texts.contains("Costo de parqueo"));
        // The finished trip is already in the history before the cost dialog is accepted.
        assertEquals(2500L, (long) history().get(0).getFinalPriceInCents());
        clickText(cost, "accept");

        assertEquals(View.VISIBLE, taxi.findViewById(R.id.feedbackLayout).getVisibility());
        // Star index 4 is the fifth star and is sent as rating 5.
        star(taxi, 4).performClick();
        ((EditText) taxi.findViewById(R.id.feedbackEditText)).setText("Muy amable");
        taxi.findViewById(R.id.sendFeedbackButton).performClick();
        assertEquals(MyActivity.class.getName(), TestSupport.nextStarted(taxi).getComponent().getClassName());
        RateDriverRequest rating = server.getRating(UID);
        assertEquals(5f, rating.getRating(), 0f);
        assertEquals("Muy amable", rating.getComments());
        // Once the rating is sent, the stored trip is removed.
        assertNull(stored());
    }

    @Test
    public void finishedTripWithoutItsPriceYetShowsItsFees() throws Exception {
        TaxiActivity taxi = onTrip();
        // With a null final price, the cost dialog drops the initial-cost line and the price field
        // shows "Aún no recibido".
        server.tripFinished(UID, null, 300L, 0L, 0L);
        Dialog cost = waitForDialog("Fee de espera");
        assertFalse(dialogTexts(cost).contains("Costo incial de viaje"));
        assertEquals("Aún no recibido", ((TextView) taxi.findViewById(R.id.finalPriceText)).getText().toString());
    }

    @Test
    public void lowRatingWithoutCommentIsNotSent() throws Exception {
        TaxiActivity taxi = onTrip();
        server.tripFinished(UID, 2500L, null, null, null);
        clickText(waitForDialog("Costo incial de viaje"), "accept");
        // Star index 1 is a rating of 2. Without a comment, the screen refuses to send it and
        // shows a toast.
        star(taxi, 1).performClick();
        taxi.findViewById(R.id.sendFeedbackButton).performClick();
        assertEquals("Por favor comenta por qué colocaste ese rating", ShadowToast.getTextOfLatestToast());
        // Sleeping and idling give a wrongly sent rating time to reach the server before the null
        // check.
        Thread.sleep(200);
        TestSupport.idle();
        assertNull(server.getRating(UID));
        assertNotNull(stored());
    }

    @Test
    public void cancelOffersFourReasonsAndOtherSendsItsText() throws Exception {
        TaxiActivity taxi = searching();
        server.driverAccepted(UID, null, null, driver(), 300);
        TestSupport.waitFor(() -> "¡Todo Listo!".equals(text(taxi, R.id.statusTitleText)));
        taxi.findViewById(R.id.cancelTripButton).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts(reasons).containsAll(Arrays.asList(
                "Lo pedí por error", "Cambio de planes", "Se tarda demasiado", "Otro")));
        clickText(reasons, "Otro");
        Dialog other = ShadowDialog.getLatestDialog();
        ((EditText) other.findViewById(R.id.reasonEditText)).setText("Encontré quien me lleve");
        other.findViewById(R.id.sendButton).performClick();
        // The status switches to cancelling at once, before the server answers.
        assertEquals("Cancelando\nviaje", text(taxi, R.id.statusTitleText));

        Dialog done = waitForDialog("¡Viaje cancelado\ncon éxito!");
        // "Otro" is stored as CancelReason.OTHER, with the typed text as the description.
        assertEquals(Egtt.CancelReason.OTHER, stored().cancelReason());
        assertEquals("Encontré quien me lleve", stored().getCancelDescription());
        clickText(done, "Perfecto");
        assertEquals(MyActivity.class.getName(), TestSupport.nextStarted(taxi).getComponent().getClassName());
    }

    @Test
    public void buttonsCallSmsReportFindMeShowMoreAndBack() throws Exception {
        TaxiActivity taxi = searching();
        // Before acceptance there is no company phone, so calling only shows a toast. The
        // 014440000 passed on acceptance then becomes tel:014440000.
        taxi.findViewById(R.id.callCompanyButton).performClick();
        assertEquals("No se cuenta con el número de la empresa", ShadowToast.getTextOfLatestToast());
        server.driverAccepted(UID, null, "014440000", driver(), 300);
        TestSupport.waitFor(() -> "¡Todo Listo!".equals(text(taxi, R.id.statusTitleText)));

        assertEquals("tel:014440000", started(taxi, R.id.callCompanyButton).getData().toString());
        assertEquals("tel:" + DRIVER_PHONE, started(taxi, R.id.driverCallButton).getData().toString());
        assertEquals("smsto:" + DRIVER_PHONE, started(taxi, R.id.smsDriverButton).getData().toString());
        assertEquals(ReportTaxiActivity.class.getName(), started(taxi, R.id.reportButton).getComponent().getClassName());

        // After the new fix, findMe must add exactly one camera move, centred on that fix.
        TestSupport.standAt(TestSupport.fix(-12.0710, -77.0360));
        int moves = map(taxi).getCameraMoves().size();
        taxi.findViewById(R.id.findMeButton).performClick();
        TestSupport.idle();
        assertEquals(moves + 1, map(taxi).getCameraMoves().size());
        assertEquals(-12.0710, map(taxi).getCameraPosition().target.latitude, 1e-6);

        taxi.findViewById(R.id.showMoreButton).performClick();
        assertEquals(View.VISIBLE, taxi.findViewById(R.id.vehicleDetailsLayout).getVisibility());
        assertEquals("Juan Carlos Perez Diaz", text(taxi, R.id.driverNameText));
        taxi.findViewById(R.id.showLessButton).performClick();
        assertEquals(View.GONE, taxi.findViewById(R.id.vehicleDetailsLayout).getVisibility());

        assertEquals(MyActivity.class.getName(), started(taxi, R.id.backButton).getComponent().getClassName());
        // The back button opens MyActivity without finishing the taxi screen.
        assertFalse(taxi.isFinishing());
    }

    // ---- the error paths the jobs rest on ----

    @Test
    public void requestFailuresShowTheirDialogAndSearchAgain() throws Exception {
        TaxiActivity taxi = open();
        // While the server is not answering, the request fails with the connection dialog.
        // Answering is restored before the retry.
        server.setAnswering(false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Dialog failed = waitForDialog("Revisa tu conexión a internet y vuelve a intentarlo.");
        server.setAnswering(true);
        clickText(failed, "Volver a buscar");
        TestSupport.waitFor(() -> stored() != null && stored().state() == Egtt.State.SERVICE_REQUESTED);

        // Failures and notices are paired by index. After each "Volver a buscar", the stored trip
        // must return to SERVICE_REQUESTED.
        Runnable[] failures = {() -> server.noDriversFound(UID), () -> server.timedOut(UID), () -> server.cancelledByCompany(UID)};
        String[] notices = {"No se han encontrado conductores disponibles", "Está tardando más\nde lo normal...",
                "Servicio cancelado\nLa compañía de taxi ha cancelado el servicio."};
        for (int i = 0; i < failures.length; i++) {
            failures[i].run();
            clickText(waitForDialog(notices[i]), "Volver a buscar");
            TestSupport.waitFor(() -> stored() != null && stored().state() == Egtt.State.SERVICE_REQUESTED);
            assertEquals("Buscando Conductores", text(taxi, R.id.statusTitleText));
        }
    }

    @Test
    public void cancelThatFailsOffersRetry() throws Exception {
        TaxiActivity taxi = searching();
        server.driverAccepted(UID, null, null, driver(), 300);
        TestSupport.waitFor(() -> "¡Todo Listo!".equals(text(taxi, R.id.statusTitleText)));
        // With the server silent, the cancel fails and offers a retry that asks for the reason
        // again.
        server.setAnswering(false);
        taxi.findViewById(R.id.cancelTripButton).performClick();
        clickText(ShadowDialog.getLatestDialog(), "Cambio de planes");
        Dialog failed = waitForDialog("Error al cancelar viaje");
        server.setAnswering(true);
        clickText(failed, "Reintentar");
        clickText(ShadowDialog.getLatestDialog(), "Se tarda demasiado");
        waitForDialog("¡Viaje cancelado\ncon éxito!");
        // The stored reason is the one chosen on retry: "Se tarda demasiado" becomes
        // DRIVER_WAS_LATE.
        assertEquals(Egtt.CancelReason.DRIVER_WAS_LATE, stored().cancelReason());
    }

    // ---- helpers ----

    private static DriverAndVehicle driver() {
        // The casing here is what the screen's formatting is checked against: "JUAN CARLOS" shows
        // as Juan Carlos, and "TOYOTA" with "yaris" as Toyota Yaris.
        DriverAndVehicle driver = new DriverAndVehicle();
        driver.setDriverFNames("JUAN CARLOS");
        driver.setDriverLNames("PEREZ DIAZ");
        driver.setDriverPhone(DRIVER_PHONE);
        driver.setDriverRating(4.75f);
        driver.setVehicleBrand("TOYOTA");
        driver.setVehicleModel("yaris");
        driver.setVehiclePlate("ABC-123");
        return driver;
    }

    private static PlaceForLastParameters place(String line, double lat, double lon) {
        PlaceForLastParameters place = new PlaceForLastParameters();
        place.setFirstLine(line);
        place.setSecondLine("Lima");
        place.setLat(lat);
        place.setLon(lon);
        return place;
    }

    /** Opens the taxi screen as the extra-data screens do, with the trip the user is about to request in their repository. */
    private TaxiActivity open() throws InterruptedException {
        // The repository's trip is filled in place through getTrip, so the trip inside the
        // repository is what startWithTrip receives.
        ExtraDataRepository repository = new ExtraDataRepository();
        Egtt trip = repository.getTrip();
        trip.setTaxiCompanyChosenByUser(TaxiCompany.MOVILPE);
        trip.setPriceInCentsBeforeChoice(1250L);
        trip.setQuotationId(7L);
        trip.setIntendedTime(System.currentTimeMillis());
        LastParameters parameters = new LastParameters();
        parameters.setOrigin(place("Av. Arequipa 100", PICKUP.latitude, PICKUP.longitude));
        parameters.setDestination(place("Jr. de la Unión 500", -12.0460, -77.0300));
        trip.setLastParameters(parameters);
        return start(repository);
    }

    /** Opens the screen again on the stored trip. */
    private TaxiActivity reopen() throws InterruptedException {
        return start(new ExtraDataRepository());
    }

    private TaxiActivity start(ExtraDataRepository repository) throws InterruptedException {
        // Robolectric does not launch started activities, so the intent is captured from host and
        // built into a real activity.
        TaxiActivity.startWithTrip(host, repository);
        Intent intent = TestSupport.nextStarted(host);
        assertEquals(TaxiActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<TaxiActivity> controller = Robolectric.buildActivity(TaxiActivity.class, intent).setup();
        // Recording the controller before anything else can fail ensures tearDown still ends it.
        opened.add(controller);
        TestSupport.idle();
        return controller.get();
    }

    /** The screen once the user agreed to share their data and the ride was requested from MovilPe. */
    private TaxiActivity searching() throws InterruptedException {
        TaxiActivity taxi = open();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> stored() != null && stored().state() == Egtt.State.SERVICE_REQUESTED);
        return taxi;
    }

    private TaxiActivity onTrip() throws InterruptedException {
        TaxiActivity taxi = searching();
        server.driverAccepted(UID, null, null, driver(), 60);
        server.driverArrived(UID, System.currentTimeMillis());
        server.tripStarted(UID, 900);
        // Closing the started dialog leaves later cost dialogs as the latest ones.
        clickText(waitForDialog("Destino: Jr. de la Unión 500"), "forward");
        return taxi;
    }

    private static Egtt stored() {
        // The trip is read at its database path; the result is null when no trip is stored there.
        return TestSupport.read(AppInitializer.tripReference(UID)).getValue(Egtt.class);
    }

    private static List<Egtt> history() {
        List<Egtt> trips = new ArrayList<>();
        for (DataSnapshot child : TestSupport.read(FirebaseDatabase.getInstance().getReference("users").child(UID).child("taxiTripHistory")).getChildren()) {
            trips.add(child.getValue(Egtt.class));
        }
        return trips;
    }

    private static GoogleMap map(TaxiActivity taxi) {
        return ((SupportMapFragment) taxi.getSupportFragmentManager().findFragmentByTag("google_map")).getMap();
    }

    /** The flat marker that turns with the taxi's bearing. */
    private static Marker taxiMarker(TaxiActivity taxi) {
        for (Marker marker : map(taxi).getMarkers()) {
            // The taxi marker is the flat one with a non-zero rotation. The result is null until
            // such a marker is drawn, and a rotation of exactly 0 would not be found.
            if (marker.isFlat() && marker.getRotation() != 0f) return marker;
        }
        return null;
    }

    private static View star(TaxiActivity taxi, int index) {
        return ((ViewGroup) taxi.findViewById(R.id.ratingStarsLayout)).getChildAt(index);
    }

    private static Intent started(TaxiActivity taxi, int buttonId) {
        taxi.findViewById(buttonId).performClick();
        // Returns the intent the click started, or null if the click started nothing.
        return shadowOf(taxi).getNextStartedActivity();
    }

    private static void advance(Duration duration) {
        // Runs the tasks due on the main looper within the duration by moving Robolectric's clock,
        // with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static Dialog waitForDialog(String text) throws InterruptedException {
        AtomicReference<Dialog> found = new AtomicReference<>();
        TestSupport.waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            // Only a dialog still showing counts, so a dismissed dialog with the same text is
            // never returned.
            if (latest != null && latest.isShowing() && dialogTexts(latest).contains(text)) found.set(latest);
            return found.get() != null;
        });
        return found.get();
    }

    private static List<String> dialogTexts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        for (TextView view : TestSupport.views(dialog.getWindow().getDecorView(), TextView.class)) texts.add(view.getText().toString());
        return texts;
    }

    /** Clicks the view showing the text, or its nearest clickable parent; "accept"/"forward" name the dialogs' buttons by id. */
    private static void clickText(Dialog dialog, String text) {
        // The found view is often a non-clickable child, so the loop walks up to the nearest
        // parent with a click listener. If no parent up the chain has one, the walk fails.
        View view = "accept".equals(text) ? dialog.findViewById(R.id.acceptButton)
                : "forward".equals(text) ? dialog.findViewById(R.id.forwardButton)
                : TestSupport.findText(dialog.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        TestSupport.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
