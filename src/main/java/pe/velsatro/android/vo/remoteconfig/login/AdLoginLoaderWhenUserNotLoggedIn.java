/*
 * enable is false until remote config sets it, so the loader stays off by default.
 */
package pe.velsatro.android.vo.remoteconfig.login;

/**
 * Remote config "admob_login_screen": whether the login screen shows its ad loader when the user
 * goes on without signing in.
 */
public class AdLoginLoaderWhenUserNotLoggedIn {
    public boolean enable;
}
