/*
 * Exposes two LiveData streams to the login screen and keeps two plain flags for it. loadAccount
 * is the entry point: it starts a lasting listener on the user's phone registration answer, then
 * reads the account once. The registration listener lives until the uid changes or the view model
 * is cleared. registering and registered hold only what the screen last set, and they start false
 * in each new view model.
 */
package pe.velsatro.android.ui.logInWithExtraData;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import pe.velsatro.android.api.cloudfunctions.Response;
import pe.velsatro.android.util.AppInitializer;
import pe.velsatro.android.vo.Resource;
import pe.velsatro.android.vo.firebase.AccountKit;

/**
 * View model of the login screen: the signed-in user's account, read from the Realtime Database
 * at users/{uid}/accountKit, and the state of the phone registration, whose answer the server
 * writes at users/{uid}/phoneRegistration ({status}).
 */
public class LoginViewModel extends AndroidViewModel {

    private final MutableLiveData<Resource<AccountKit>> account = new MutableLiveData<>();
    private final MutableLiveData<Resource<Response>> phoneRegistration = new MutableLiveData<>();
    private boolean registering;
    private boolean registered;
    private DatabaseReference registrationRef;
    private ValueEventListener registrationListener;

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reads the account once. The result arrives through getAccount: loading first, then success
     * with the account (null when none is stored), or an error when the read is cancelled.
     */
    public void loadAccount(String uid) {
        // A null uid leaves both LiveData untouched, so observers keep whatever they last saw.
        if (uid == null) {
            return;
        }
        account.setValue(Resource.loading(null));
        // Started before the read, so an answer that is already waiting is delivered even if the
        // account read fails.
        watchPhoneRegistration(uid);
        AppInitializer.getDatabase().getReference("users").child(uid).child("accountKit")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        account.setValue(Resource.success(snapshot.getValue(AccountKit.class)));
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        account.setValue(Resource.error(null));
                    }
                });
    }

    /**
     * Hears the phone registration's answers for this user: each answer is delivered once
     * through getPhoneRegistration, then removed.
     */
    private void watchPhoneRegistration(String uid) {
        DatabaseReference ref = AppInitializer.getDatabase().getReference("users").child(uid).child("phoneRegistration");
        if (registrationRef != null) {
            // The parent key of ref is the uid, so asking again for the same user keeps the
            // running listener instead of stacking a second one; a different user's listener is
            // removed first.
            if (uid.equals(registrationRef.getParent().getKey())) return;
            registrationRef.removeEventListener(registrationListener);
        }
        registrationRef = ref;
        // addValueEventListener returns the listener it was given, and it is kept so it can be
        // removed later.
        registrationListener = ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Response answer = snapshot.getValue(Response.class);
                // Null arrives when nothing is stored, including right after removeValue below, so
                // each answer reaches the LiveData once.
                if (answer == null) return;
                // Removing the answer means a later listener for this user does not receive the
                // same answer again.
                ref.removeValue();
                phoneRegistration.setValue(Resource.success(answer));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                phoneRegistration.setValue(Resource.error(null));
            }
        });
    }

    @Override
    protected void onCleared() {
        // Stops the lasting listener so no answers reach a LiveData that nobody observes any more.
        if (registrationRef != null) registrationRef.removeEventListener(registrationListener);
    }

    public LiveData<Resource<AccountKit>> getAccount() {
        return account;
    }

    public LiveData<Resource<Response>> getPhoneRegistration() {
        return phoneRegistration;
    }

    /**
     * Plain flags, saved nowhere; isVerifying and isVerified simply return them.
     */
    public void setRegistering(boolean registering) {
        this.registering = registering;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    /**
     * True while a phone registration is running.
     */
    public boolean isVerifying() {
        return registering;
    }

    /**
     * True once a phone registration succeeded.
     */
    public boolean isVerified() {
        return registered;
    }
}
