/*
 * Filled by LoginViewModel from the phoneRegistration answer in the Realtime Database.
 */
package pe.velsatro.android.api.cloudfunctions;

/**
 * A cloud function's answer: status is "OK" or the name of the failure.
 */
public class Response {

    public String status;
}
