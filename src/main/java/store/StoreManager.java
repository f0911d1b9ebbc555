/*
 * Hands out one lazily created StoreManager, which always returns the same lazily created Store.
 */
package store;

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
        if (store == null) store = new Store();
        return store;
    }
}
