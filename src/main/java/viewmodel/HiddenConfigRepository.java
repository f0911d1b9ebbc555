/*
 * Gives one process-wide repository with three stores, one for each hidden configuration class,
 * all in the same "HiddenConfig" preferences under separate keys. Each store reads its JSON value
 * on demand, falls back to a default-constructed object, writes changes back and publishes them
 * through its LiveData. Because the repository is a singleton, every screen observes the same
 * LiveData instances.
 */
package viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import pe.velsatro.android.vo.hiddenconfig.HiddenGeneralConfig;
import pe.velsatro.android.vo.hiddenconfig.HiddenPlannerConfig;
import pe.velsatro.android.vo.hiddenconfig.HiddenTaxiConfig;

/**
 * The three hidden configuration objects, each kept as JSON in the "HiddenConfig" preferences and
 * published through a LiveData that every screen of the process shares.
 */
public class HiddenConfigRepository {

    private static HiddenConfigRepository instance;

    private final Store<HiddenTaxiConfig> taxiConfigStore;
    private final Store<HiddenPlannerConfig> plannerConfigStore;
    private final Store<HiddenGeneralConfig> generalConfigStore;

    private HiddenConfigRepository(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences("HiddenConfig", Context.MODE_PRIVATE);
        taxiConfigStore = new Store<>(prefs, "taxi_config", HiddenTaxiConfig.class);
        plannerConfigStore = new Store<>(prefs, "planner_config", HiddenPlannerConfig.class);
        generalConfigStore = new Store<>(prefs, "general_config", HiddenGeneralConfig.class);
    }

    public static synchronized HiddenConfigRepository getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the context passed on the first call may be
            // an activity.
            instance = new HiddenConfigRepository(context);
        }
        return instance;
    }

    public Store<HiddenTaxiConfig> getTaxiConfigStore() {
        return taxiConfigStore;
    }

    public Store<HiddenPlannerConfig> getPlannerConfigStore() {
        return plannerConfigStore;
    }

    public Store<HiddenGeneralConfig> getGeneralConfigStore() {
        return generalConfigStore;
    }

    /**
     * One stored object. get() returns a fresh copy that the caller may change and hand to set().
     */
    public static class Store<T> {

        private final Gson gson = new Gson();
        private final SharedPreferences prefs;
        private final String key;
        private final Class<T> type;
        private final MutableLiveData<T> liveData;

        Store(SharedPreferences prefs, String key, Class<T> type) {
            this.prefs = prefs;
            this.key = key;
            this.type = type;
            // The LiveData starts with the stored value, or the defaults, which are read
            // synchronously when the repository is first created.
            liveData = new MutableLiveData<>(get());
        }

        /**
         * A missing or unreadable value gives the class's defaults.
         */
        public T get() {
            String json = prefs.getString(key, null);
            T value = null;
            if (json != null) {
                try {
                    // Malformed JSON is caught and treated like a missing value.
                    value = gson.fromJson(json, type);
                } catch (RuntimeException e) {
                    value = null;
                }
            }
            if (value == null) {
                try {
                    // newInstance needs an accessible no-argument constructor. A class without one
                    // makes get() throw an IllegalStateException when nothing usable is stored.
                    value = type.newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            return value;
        }

        /**
         * Saves the value and publishes it. A value equal to the published one is not published
         * again (a screen may have changed the published object itself), so a screen that renders
         * the value and saves on every change does not loop.
         */
        public void set(T value) {
            String json = gson.toJson(value);
            // The write is skipped when the stored JSON already matches. A screen that changed the
            // published object in place still gets its change written, because the stored JSON is
            // older.
            if (!json.equals(prefs.getString(key, null))) {
                prefs.edit().putString(key, json).apply();
            }
            // The comparison uses JSON rather than references, so the same object changed in place
            // serialises equal to itself and is not published again. setValue must be called on
            // the main thread.
            if (!json.equals(gson.toJson(liveData.getValue()))) {
                liveData.setValue(value);
            }
        }

        public LiveData<T> getLiveData() {
            return liveData;
        }
    }
}
