/*
 * Exposes the hidden configuration's taxi, planner and general settings as LiveData for a screen
 * to observe, each taken from its own store in a HiddenConfigRepository obtained from the
 * application.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import pe.velsatro.android.vo.hiddenconfig.HiddenGeneralConfig;
import pe.velsatro.android.vo.hiddenconfig.HiddenPlannerConfig;
import pe.velsatro.android.vo.hiddenconfig.HiddenTaxiConfig;

/**
 * View model of the hidden configuration screen: the current configurations to render and the
 * repository whose stores save changes.
 */
public class HiddenConfigViewModel extends AndroidViewModel {

    /**
     * Obtained once in the constructor through getInstance. The three getters go through it on
     * every call and keep no LiveData of their own.
     */
    private final HiddenConfigRepository repository;

    public HiddenConfigViewModel(@NonNull Application application) {
        super(application);
        repository = HiddenConfigRepository.getInstance(application);
    }

    /**
     * Handed out so callers can reach the stores directly to save changes, since the LiveData
     * getters below only observe.
     */
    public HiddenConfigRepository getRepository() {
        return repository;
    }

    public LiveData<HiddenTaxiConfig> getTaxiConfig() {
        return repository.getTaxiConfigStore().getLiveData();
    }

    public LiveData<HiddenPlannerConfig> getPlannerConfig() {
        return repository.getPlannerConfigStore().getLiveData();
    }

    public LiveData<HiddenGeneralConfig> getGeneralConfig() {
        return repository.getGeneralConfigStore().getLiveData();
    }
}
