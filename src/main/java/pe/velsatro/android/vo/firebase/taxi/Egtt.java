/*
 * Holds one taxi trip's record as a bean that the Firestore and Realtime Database mappers read and
 * write through its getters and setters. Enum-typed fields (state, last state, payment type,
 * cancel reason and the two companies) are stored as their constant names through String
 * accessors. The enum-typed accessors carry both Exclude annotations, so the mappers skip them and
 * app code uses them instead. setState(State) records the previous state and appends a finished
 * trip to TaxiTripHistory once. updateEta keeps the later ETA for each leg, and
 * getStateGraphAdjacencyList describes which state may follow which.
 */
package pe.velsatro.android.vo.firebase.taxi;

import androidx.collection.ArraySet;

import com.google.firebase.firestore.Exclude;

import java.util.Map;

import pe.velsatro.android.util.AuthHelper;
import pe.velsatro.android.util.QueryResultMap;
import pe.velsatro.android.util.TaxiTripHistory;
import pe.velsatro.android.vo.TaxiCompany;


/**
 * No constructor is declared, so the mappers get the implicit public no-argument one, and the
 * starting values come from the field initializers below.
 */
public class Egtt {
    // Allowed transitions from each state to its following states
    @Exclude @com.google.firebase.database.Exclude
    public static Map<State, ArraySet<State>> getStateGraphAdjacencyList() {
        // A new map is built on every call, so a caller may change the returned map without
        // affecting later calls. The capacity of 20 only sizes the map: 18 states exist, and 8 of
        // them end up as keys.
        QueryResultMap<State, ArraySet<State>> simpleGraph = new QueryResultMap<>(20);
        // INTENDED is passed to getOrPut again further down. The code relies on getOrPut handing
        // back the set already stored under a key, so those later adds go into this same set.
        simpleGraph.getOrPut(State.INTENDED, new ArraySet<>(5)).add(State.USER_REGISTERED);

        // DRIVER_CHOSEN leads only to GOING_TO_PICKUP_POINT, and no state in this graph leads to
        // DRIVER_CHOSEN or to SEARCHING_NEAR_DRIVERS.
        simpleGraph.getOrPut(State.DRIVER_CHOSEN, new ArraySet<>(5)).add(State.GOING_TO_PICKUP_POINT);
        simpleGraph.getOrPut(State.INTENDED, new ArraySet<>(5)).add(State.SERVICE_REQUESTED);
        ArraySet<State> serviceRequestedChildren = simpleGraph.getOrPut(State.SERVICE_REQUESTED, new ArraySet<>(5)); {
            serviceRequestedChildren.add(State.SERVICE_REQUESTED_ON_ALL_COMPANIES_OF_THE_SAME_TYPE);
        }
        // With the lines that follow, this builds the main path INTENDED, SERVICE_REQUESTED,
        // SERVICE_REQUESTED_ON_ALL_COMPANIES_OF_THE_SAME_TYPE, GOING_TO_PICKUP_POINT,
        // DRIVER_WAITING, GOING_TO_DESTINATION, ARRIVED_TO_DESTINATION, TRIP_IS_FINISHED.
        // SERVICE_REQUESTED has no direct edge to GOING_TO_PICKUP_POINT.
        simpleGraph.getOrPut(State.SERVICE_REQUESTED_ON_ALL_COMPANIES_OF_THE_SAME_TYPE, new ArraySet<>(5)).add(State.GOING_TO_PICKUP_POINT);
        simpleGraph.getOrPut(State.GOING_TO_PICKUP_POINT, new ArraySet<>(5)).add(State.DRIVER_WAITING);
        simpleGraph.getOrPut(State.DRIVER_WAITING, new ArraySet<>(5)).add(State.GOING_TO_DESTINATION);
        simpleGraph.getOrPut(State.GOING_TO_DESTINATION, new ArraySet<>(5)).add(State.ARRIVED_TO_DESTINATION);
        simpleGraph.getOrPut(State.ARRIVED_TO_DESTINATION, new ArraySet<>(5)).add(State.TRIP_IS_FINISHED);

        // TRIP_IS_CANCELED can follow INTENDED, both request states, GOING_TO_PICKUP_POINT and
        // DRIVER_WAITING. It cannot follow GOING_TO_DESTINATION or any later state.
        ArraySet<State> intendedChildren = simpleGraph.getOrPut(State.INTENDED, new ArraySet<>(5)); {
            intendedChildren.add(State.TRIP_IS_CANCELED);
        }
        simpleGraph.getOrPut(State.SERVICE_REQUESTED, new ArraySet<>(5)).add(State.TRIP_IS_CANCELED);
        simpleGraph.getOrPut(State.SERVICE_REQUESTED_ON_ALL_COMPANIES_OF_THE_SAME_TYPE, new ArraySet<>(5)).add(State.TRIP_IS_CANCELED);
        simpleGraph.getOrPut(State.GOING_TO_PICKUP_POINT, new ArraySet<>(5)).add(State.TRIP_IS_CANCELED);
        simpleGraph.getOrPut(State.DRIVER_WAITING, new ArraySet<>(5)).add(State.TRIP_IS_CANCELED);

        // CANCELLED_BY_COMPANY can follow every state from SERVICE_REQUESTED through
        // ARRIVED_TO_DESTINATION, which reaches later than TRIP_IS_CANCELED does, but it cannot
        // follow INTENDED.
        ArraySet<State> serviceRequestedChildren2 = simpleGraph.getOrPut(State.SERVICE_REQUESTED, new ArraySet<>(5)); {
            serviceRequestedChildren2.add(State.CANCELLED_BY_COMPANY);
        }
        simpleGraph.getOrPut(State.SERVICE_REQUESTED_ON_ALL_COMPANIES_OF_THE_SAME_TYPE, new ArraySet<>(5)).add(State.CANCELLED_BY_COMPANY);
        simpleGraph.getOrPut(State.GOING_TO_PICKUP_POINT, new ArraySet<>(5)).add(State.CANCELLED_BY_COMPANY);
        simpleGraph.getOrPut(State.DRIVER_WAITING, new ArraySet<>(5)).add(State.CANCELLED_BY_COMPANY);
        simpleGraph.getOrPut(State.GOING_TO_DESTINATION, new ArraySet<>(5)).add(State.CANCELLED_BY_COMPANY);
        simpleGraph.getOrPut(State.ARRIVED_TO_DESTINATION, new ArraySet<>(5)).add(State.CANCELLED_BY_COMPANY);
        // NO_NEARBY_DRIVERS_FOUND can follow either request state, while CANCELLED_FOR_TIMEOUT
        // follows only the all-companies one. That state ends with five children:
        // GOING_TO_PICKUP_POINT, TRIP_IS_CANCELED, CANCELLED_BY_COMPANY, NO_NEARBY_DRIVERS_FOUND
        // and CANCELLED_FOR_TIMEOUT.
        ArraySet<State> serviceRequestedChildren1 = simpleGraph.getOrPut(State.SERVICE_REQUESTED, new ArraySet<>(5)); {
            serviceRequestedChildren1.add(State.NO_NEARBY_DRIVERS_FOUND);
        }
        simpleGraph.getOrPut(State.SERVICE_REQUESTED_ON_ALL_COMPANIES_OF_THE_SAME_TYPE, new ArraySet<>(5)).add(State.NO_NEARBY_DRIVERS_FOUND);
        simpleGraph.getOrPut(State.SERVICE_REQUESTED_ON_ALL_COMPANIES_OF_THE_SAME_TYPE, new ArraySet<>(5)).add(State.CANCELLED_FOR_TIMEOUT);

        // States that are not keys, such as TRIP_IS_FINISHED, DRIVER_RATED, USER_REGISTERED and
        // every cancel state, have no outgoing edges. Map.get returns null for them rather than an
        // empty set.
        return simpleGraph;
    }

    /**
     * Held as the enum, but the mappers see it only as a name string through getCancelReason and
     * setCancelReason(String).
     */
    private CancelReason cancelReason;
    private String cancelDescription;
    private String clientId;
    private Long driverArrivalTime;
    private Long driverChosenTime;
    private Long driverOnItsWayTime;
    private Long finalPriceEspera;
    private Long finalPriceInCents;
    private Long finalPriceParqueo;
    private Long finalPricePeaje;
    private Long intendedTime;
    /**
     * These boxed flags start as false, not null, and stay non-null unless null is passed to their
     * setters. setState unboxes alreadyAppendedToEgttHistory, so that one must stay non-null.
     */
    private Boolean isAlreadyShownGOING_TO_PICKUP_POINT = false;
    private Boolean isAlreadyShownDRIVER_IS_WAITING_alert = false;
    private Boolean isAlreadyShownGOING_TO_DESTINATION_alert = false;
    private Boolean alreadyAppendedToEgttHistory = false;

    private LastParameters lastParameters;
    private Long quotationId;
    private Long rideRequestedTime;
    private Double serviceRating;
    private String serviceComments;
    private String serviceType;

    private String firstCompanyWhoseDriverAcceptedPhoneNumber;

    /**
     * Starts as null and is written by setState(State), which copies the old state here, and by
     * setLastState.
     */
    private State lastState;
    /**
     * A new trip starts at INTENDED. The field becomes null only when a setState overload is given
     * null.
     */
    private State state = State.INTENDED;
    private PaymentType paymentType = PaymentType.CASH;

    private DriverAndVehicle driverAndVehicle;

    private TaxiCompany firstCompanyWhoseDriverAccepted;
    private TaxiCompany companyChosenByUser;

    private ShortEta pickupPointEta;
    private ShortEta destinationEta;

    private Long priceInCentsBeforeChoice;
    private MovilPeExtraInfo movilPeExtraInfo;
    private NexusExtraInfo nexusExtraInfo;
    private QayExtraInfo qayExtraInfo;

    /**
     * The constant names are what gets stored. Renaming or removing a constant makes valueOf in
     * the String setters throw IllegalArgumentException for any record that still holds the old
     * name.
     */
    public enum State {
        INTENDED,
        USER_REGISTERED,
        SERVICE_REQUESTED,
        SERVICE_REQUESTED_ON_ALL_COMPANIES_OF_THE_SAME_TYPE,
        SEARCHING_NEAR_DRIVERS,
        DRIVER_CHOSEN,
        GOING_TO_PICKUP_POINT,
        DRIVER_WAITING,
        GOING_TO_DESTINATION,
        ARRIVED_TO_DESTINATION,
        TRIP_IS_FINISHED,
        DRIVER_RATED,
        TRIP_IS_CANCELED,
        CANCELLED_FOR_TIMEOUT,
        NO_NEARBY_DRIVERS_FOUND,
        CANCELATION_FAILED,
        CANCELLED_BY_COMPANY,
        SERVICE_REQUESTED_NETWORK_FAILED
    }

    /**
     * Stored by name in the same way as State, and read back through valueOf in setPaymentType.
     */
    public enum PaymentType {
        CASH,
        CARD,
        OTHER
    }

    public enum CancelReason {
        CHANGE_OF_PLANS,
        DRIVER_WAS_LATE,
        I_ORDERED_BY_MISTAKE,
        TIME_OUT,
        OTHER
    }

    public String getCancelDescription() {
        return cancelDescription;
    }

    /**
     * Exposes the enum under the property name cancelReason as a string, for example "TIME_OUT".
     * cancelReason() returns the enum itself.
     */
    public String getCancelReason() {
        return cancelReason == null ? null : cancelReason.name();
    }

    @Exclude @com.google.firebase.database.Exclude
    public CancelReason cancelReason() {
        return cancelReason;
    }

    public String getClientId() {
        return clientId;
    }

    public Long getDriverArrivalTime() {
        return driverArrivalTime;
    }

    public Long getDriverChosenTime() {
        return driverChosenTime;
    }

    public Long getDriverOnItsWayTime() {
        return driverOnItsWayTime;
    }

    public Long getFinalPriceEspera() {
        return finalPriceEspera;
    }

    public Long getFinalPriceInCents() {
        return finalPriceInCents;
    }

    public Long getFinalPriceParqueo() {
        return finalPriceParqueo;
    }

    public Long getFinalPricePeaje() {
        return finalPricePeaje;
    }

    public Boolean getAlreadyShownGOING_TO_PICKUP_POINT() {
        return isAlreadyShownGOING_TO_PICKUP_POINT;
    }

    public Boolean getAlreadyShownDRIVER_IS_WAITING_alert() {
        return isAlreadyShownDRIVER_IS_WAITING_alert;
    }

    public Boolean getAlreadyShownGOING_TO_DESTINATION_alert() {
        return isAlreadyShownGOING_TO_DESTINATION_alert;
    }

    public Boolean getAlreadyAppendedToEgttHistory() {
        return alreadyAppendedToEgttHistory;
    }

    public LastParameters getLastParameters() {
        return lastParameters;
    }

    public Long getQuotationId() {
        return quotationId;
    }

    public Long getRideRequestedTime() {
        return rideRequestedTime;
    }

    public String getServiceComments() {
        return serviceComments;
    }

    public Double getServiceRating() {
        return serviceRating;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getLastState() {
        return lastState == null ? null : lastState.name();
    }

    public String getState() {
        return state == null ? null : state.name();
    }

    public String getPaymentType() {
        return paymentType == null ? null : paymentType.name();
    }

    public DriverAndVehicle getDriverAndVehicle() {
        return driverAndVehicle;
    }

    public Long getIntendedTime() {
        return intendedTime;
    }

    public void setCancelDescription(String cancelDescription) {
        this.cancelDescription = cancelDescription;
    }

    /**
     * Excluded so that the mappers only use the String overload. Both setters write the same
     * field.
     */
    @Exclude @com.google.firebase.database.Exclude
    public void setCancelReason(CancelReason cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setDriverArrivalTime(Long driverArrivalTime) {
        this.driverArrivalTime = driverArrivalTime;
    }

    public void setDriverChosenTime(Long driverChosenTime) {
        this.driverChosenTime = driverChosenTime;
    }

    public void setDriverOnItsWayTime(Long driverOnItsWayTime) {
        this.driverOnItsWayTime = driverOnItsWayTime;
    }

    public void setFinalPriceEspera(Long finalPriceEspera) {
        this.finalPriceEspera = finalPriceEspera;
    }

    public void setFinalPriceInCents(Long finalPriceInCents) { this.finalPriceInCents = finalPriceInCents; }

    public void setFinalPriceParqueo(Long finalPriceParqueo) {
        this.finalPriceParqueo = finalPriceParqueo;
    }

    public void setFinalPricePeaje(Long finalPricePeaje) { this.finalPricePeaje = finalPricePeaje; }

    public void setAlreadyShownGOING_TO_PICKUP_POINT(Boolean alreadyShownGOING_TO_PICKUP_POINT) {
        isAlreadyShownGOING_TO_PICKUP_POINT = alreadyShownGOING_TO_PICKUP_POINT;
    }

    public void setAlreadyShownDRIVER_IS_WAITING_alert(Boolean alreadyShownDRIVER_IS_WAITING_alert) {
        isAlreadyShownDRIVER_IS_WAITING_alert = alreadyShownDRIVER_IS_WAITING_alert;
    }

    public void setAlreadyShownGOING_TO_DESTINATION_alert(Boolean alreadyShownGOING_TO_DESTINATION_alert) {
        isAlreadyShownGOING_TO_DESTINATION_alert = alreadyShownGOING_TO_DESTINATION_alert;
    }

    public void setAlreadyAppendedToEgttHistory(Boolean alreadyAppendedToEgttHistory) {
        this.alreadyAppendedToEgttHistory = alreadyAppendedToEgttHistory;
    }

    public void setLastParameters(LastParameters lastParameters) {
        this.lastParameters = lastParameters;
    }

    public void setQuotationId(Long quotationId) {
        this.quotationId = quotationId;
    }

    public void setRideRequestedTime(Long rideRequestedTime) {
        this.rideRequestedTime = rideRequestedTime;
    }

    public void setServiceRating(Double serviceRating) {
        this.serviceRating = serviceRating;
    }

    public void setServiceComments(String serviceComments) {
        this.serviceComments = serviceComments;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setDriverAndVehicle(DriverAndVehicle driverAndVehicle) {
        this.driverAndVehicle = driverAndVehicle;
    }

    /**
     * Enum.valueOf throws IllegalArgumentException on a name that is not a CancelReason constant,
     * so such a stored value makes the read fail. Null clears the field.
     */
    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason == null ? null : Egtt.CancelReason.valueOf(cancelReason);
    }

    public void setLastState(String lastState) {
        this.lastState = lastState == null ? null : State.valueOf(lastState);
    }

    // Remembers the previous state; a finished trip is appended to the history only once
    @Exclude @com.google.firebase.database.Exclude
    public void setState(State state) {
        // This has to run before the next line because it saves the old state. For example,
        // setState(DRIVER_WAITING) from GOING_TO_PICKUP_POINT leaves lastState as
        // GOING_TO_PICKUP_POINT. Passing the current state again makes lastState equal to state.
        this.lastState = this.state;
        this.state = state;

        // A second setState(TRIP_IS_FINISHED) skips this block, and so does a record whose flag
        // was read back as true. The flag is set only after TaxiTripHistory.add returns, so if add
        // throws, the flag stays false.
        if (!getAlreadyAppendedToEgttHistory() && this.state == State.TRIP_IS_FINISHED) {
            TaxiTripHistory.add(this, AuthHelper.getUserId());
            setAlreadyAppendedToEgttHistory(true);
        }
    }

    /**
     * This overload is not excluded, so the mappers can call it. Unlike setState(State), it does
     * not move the old value into lastState and does not append to the history.
     */
    public void setState(String state) {
        this.state = state == null ? null : Egtt.State.valueOf(state);
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType == null ? null : Egtt.PaymentType.valueOf(paymentType);
    }

    public void setIntendedTime(Long intendedTime) {
        this.intendedTime = intendedTime;
    }

    public String getFirstCompanyWhoseDriverAcceptedPhoneNumber() {
        return firstCompanyWhoseDriverAcceptedPhoneNumber;
    }

    /**
     * Returns the company's enum name. The TaxiCompany-typed accessors below read and write this
     * same field but are hidden from the mappers.
     */
    public String getFirstCompanyWhoseDriverAccepted() {
        return firstCompanyWhoseDriverAccepted == null ? null : firstCompanyWhoseDriverAccepted.name();
    }

    public String getCompanyChosenByUser() {
        return companyChosenByUser == null ? null : companyChosenByUser.name();
    }

    public void setFirstCompanyWhoseDriverAcceptedPhoneNumber(String firstCompanyWhoseDriverAcceptedPhoneNumber) {
        this.firstCompanyWhoseDriverAcceptedPhoneNumber = firstCompanyWhoseDriverAcceptedPhoneNumber;
    }

    public void setFirstCompanyWhoseDriverAccepted(String firstCompanyWhoseDriverAccepted) {
        this.firstCompanyWhoseDriverAccepted = firstCompanyWhoseDriverAccepted == null ? null : TaxiCompany.valueOf(firstCompanyWhoseDriverAccepted);
    }

    /**
     * The name differs from setFirstCompanyWhoseDriverAccepted, but it writes the same field, so
     * whichever setter runs last wins.
     */
    @Exclude @com.google.firebase.database.Exclude
    public void setFirstTaxiCompanyWhoseDriverAccepted(TaxiCompany firstCompanyWhoseDriverAccepted) {
        this.firstCompanyWhoseDriverAccepted = firstCompanyWhoseDriverAccepted;
    }

    @Exclude @com.google.firebase.database.Exclude
    public TaxiCompany getFirstTaxiCompanyWhoseDriverAccepted() {
        return firstCompanyWhoseDriverAccepted;
    }

    @Exclude @com.google.firebase.database.Exclude
    public void setTaxiCompanyChosenByUser(TaxiCompany taxiCompanyChosenByUser) {
        this.companyChosenByUser = taxiCompanyChosenByUser;
    }

    @Exclude @com.google.firebase.database.Exclude
    public TaxiCompany getTaxiCompanyChosenByUser() {
        return companyChosenByUser;
    }

    /**
     * Gives app code the enum form of state and lastState, while getState and getLastState provide
     * the string form that gets stored.
     */
    @Exclude @com.google.firebase.database.Exclude
    public State state() {
        return state;
    }

    @Exclude @com.google.firebase.database.Exclude
    public State lastState() {
        return lastState;
    }

    public void setCompanyChosenByUser(String companyChosenByUser) {
        // An unknown company name makes TaxiCompany.valueOf throw IllegalArgumentException, and
        // null clears the field.
        this.companyChosenByUser = companyChosenByUser == null ? null : TaxiCompany.valueOf(companyChosenByUser);
    }

    public ShortEta getPickupPointEta() {
        return pickupPointEta;
    }

    public void setPickupPointEta(ShortEta pickupPointEta) {
        this.pickupPointEta = pickupPointEta;
    }

    public ShortEta getDestinationEta() {
        return destinationEta;
    }

    public void setDestinationEta(ShortEta destinationEta) {
        this.destinationEta = destinationEta;
    }

    public Long getPriceInCentsBeforeChoice() {
        return priceInCentsBeforeChoice;
    }

    public void setPriceInCentsBeforeChoice(Long priceInCentsBeforeChoice) {
        this.priceInCentsBeforeChoice = priceInCentsBeforeChoice;
    }

    public MovilPeExtraInfo getMovilPeExtraInfo() {
        return movilPeExtraInfo;
    }

    public void setMovilPeExtraInfo(MovilPeExtraInfo movilPeExtraInfo) {
        this.movilPeExtraInfo = movilPeExtraInfo;
    }

    public NexusExtraInfo getNexusExtraInfo() {
        return nexusExtraInfo;
    }

    public void setNexusExtraInfo(NexusExtraInfo nexusExtraInfo) {
        this.nexusExtraInfo = nexusExtraInfo;
    }

    public QayExtraInfo getQayExtraInfo() {
        return qayExtraInfo;
    }

    public void setQayExtraInfo(QayExtraInfo qayExtraInfo) {
        this.qayExtraInfo = qayExtraInfo;
    }

    // Keeps the later ETA for the leg matching the given state
    @Exclude @com.google.firebase.database.Exclude
    public void updateEta(ShortEta eta, State state) {
        // A null ETA leaves both stored ETAs unchanged.
        if (eta == null) {
            return;
        }

        // Only GOING_TO_PICKUP_POINT and GOING_TO_DESTINATION select a leg, so any other state, or
        // null, ignores the ETA. The first ETA for a leg is always kept. For example, with a
        // stored time of 100, a new time of 120 replaces it, while 90 or 100 keeps the stored one,
        // because a tie does not pass the strict comparison.
        if(state == State.GOING_TO_PICKUP_POINT) {
            if (getPickupPointEta() == null || getPickupPointEta().getTime() < eta.getTime()) {
                setPickupPointEta(eta);
            }
        } else if (state == State.GOING_TO_DESTINATION) {
            if (getDestinationEta() == null || getDestinationEta().getTime() < eta.getTime()) {
                setDestinationEta(eta);
            }
        }
    }
}
