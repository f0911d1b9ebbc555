/*
 * Runnable posted after a phone registration succeeds; it reloads the signed-in user's account
 * through the activity's view model.
 */
package pe.velsatro.android.ui.logInWithExtraData;

import pe.velsatro.android.util.AuthHelper;

class UserDataLoader implements Runnable {

    final CheckUsuExtraDataActivity activity;

    UserDataLoader(CheckUsuExtraDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.viewModel.loadAccount(AuthHelper.getUserId());
    }
}
