package store;

import android.content.Context;

import pe.velsatro.android.TMApp;

/**
 * Knows the store the app was installed from.
 */
public class StoreManager {
    private static StoreManager instance;
    private Store store;

    public static synchronized StoreManager getInstance() {
        if (instance == null) instance = new StoreManager();
        return instance;
    }

    public synchronized Store getStore() {
        if (store == null) {
            Context context = TMApp.appContext;
            String installer = null;
            try {
                installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            } catch (IllegalArgumentException e) {
                // not installed through a package manager we can ask
            }
            store = new Store(installer);
        }
        return store;
    }
}
