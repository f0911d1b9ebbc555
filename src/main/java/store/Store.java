package store;

/**
 * The store the app was installed from, as StoreManager hands it out.
 */
public class Store {
}
