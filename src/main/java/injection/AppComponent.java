/*
 * Builds and caches objects by reflection. provide returns the application for context types and a
 * cached instance for anything else, or makes one with newInstance, whose constructor arguments
 * come from provide in turn. A whole chain of dependencies is thus made and cached on the first
 * request. Callers must handle null, which stands for a type that can't be made.
 */
package injection;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import pe.velsatro.android.TMApp;
import pe.velsatro.android.vo.hiddenconfig.HiddenGeneralConfig;
import viewmodel.HiddenConfigRepository;

/**
 * The app's object graph: one instance of each injected class, made on first use through its
 * @Inject (or only) constructor, whose parameters are provided the same way; Context and
 * Application are the application. ViewModelProvider.Factory makes the screens' view models so.
 */
public class AppComponent {
    private static final String TAG = "AppComponent";
    private static AppComponent instance;

    private final Application application;
    private final Map<Class<?>, Object> singletons = new HashMap<>();

    /**
     * The component registers itself, so a constructor asking for AppComponent gets this graph
     * instead of a new one. It also registers the view-model Factory, an interface newInstance
     * would refuse.
     */
    private AppComponent(Application application) {
        this.application = application;
        singletons.put(AppComponent.class, this);
        singletons.put(ViewModelProvider.Factory.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // View models go straight to newInstance and are never cached: each create makes a
                // new one, while its constructor's arguments come cached from provide.
                T model = newInstance(modelClass);
                if (model == null) throw new IllegalArgumentException("Cannot create " + modelClass);
                return model;
            }
        });
    }

    public static synchronized AppComponent get() {
        // Bound to the running application: a new one (a new process) gets a new graph.
        if (instance == null || instance.application != TMApp.getInstance()) {
            instance = new AppComponent(TMApp.getInstance());
        }
        return instance;
    }

    /** The hidden settings' general part, as the hidden configuration screen saves it. */
    public LiveData<HiddenGeneralConfig> getHiddenConfig() {
        return HiddenConfigRepository.getInstance(application).getGeneralConfigStore().getLiveData();
    }

    /** The instance of type, or null when it can't be made (e.g. an interface nothing provides). */
    public synchronized Object provide(Class<?> type) {
        // All three resolve to the same application object, which is never put in the cache.
        if (type == Context.class || type == Application.class || type == TMApp.class) {
            return application;
        }
        if (type == client.taxiarrival.api.TaxiApi.class) {
            // Built for the taxi back-end set in the settings; null while none is set.
            return client.taxiarrival.api.TaxiApiClient.get(application);
        }
        // A type that can't be made isn't cached, so each later call tries again.
        Object value = singletons.get(type);
        if (value == null) {
            value = newInstance(type);
            if (value != null) singletons.put(type, value);
        }
        return value;
    }

    private <T> T newInstance(Class<T> type) {
        // Interfaces and abstract classes can't be instantiated; only cached instances supply
        // them.
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            Log.w(TAG, "Nothing provides " + type.getName());
            return null;
        }
        Constructor<?> chosen = null;
        // An @Inject constructor wins wherever it comes in the list; without one, the public
        // constructor with the fewest parameters is taken, the first on a tie. Example:
        // unannotated (A, B) and (C) give (C).
        for (Constructor<?> constructor : type.getConstructors()) {
            if (constructor.isAnnotationPresent(Inject.class)) {
                chosen = constructor;
                break;
            }
            if (chosen == null || constructor.getParameterTypes().length < chosen.getParameterTypes().length) {
                chosen = constructor;
            }
        }
        if (chosen == null) {
            Log.w(TAG, "No public constructor in " + type.getName());
            return null;
        }
        Class<?>[] parameterTypes = chosen.getParameterTypes();
        Object[] arguments = new Object[parameterTypes.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            // Each parameter is provided in turn through the cache; one that can't be made is
            // passed as null.
            arguments[i] = provide(parameterTypes[i]);
        }
        try {
            // An exception from the constructor, or a null passed for a primitive parameter, ends
            // in null here.
            return type.cast(chosen.newInstance(arguments));
        } catch (Exception e) {
            Log.w(TAG, "Cannot make " + type.getName(), e);
            return null;
        }
    }
}
