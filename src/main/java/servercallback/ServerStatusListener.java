package servercallback;

/**
 * Receives the outcome of a planner server check.
 */
public interface ServerStatusListener {

    /**
     * info_url is the address that was checked; showMessage and showProgress are the options the
     * check ran with; isValid tells whether the server answered.
     */
    void updateCustomServerState(String info_url, boolean showMessage, boolean showProgress, boolean isValid);
}
