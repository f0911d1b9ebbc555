package store;

/**
 * Where the app was installed from: the installer's package name (null when it was installed
 * from elsewhere, e.g. by hand).
 */
public class Store {
    private final String installerPackage;

    public Store(String installerPackage) {
        this.installerPackage = installerPackage;
    }

    public String getInstallerPackage() {
        return installerPackage;
    }
}
