/*
 * Gives the extra user data screen three LiveData values, each created on first request and filled
 * by a single Realtime Database read, and writes the ID number and ID type back. All reads and
 * writes go through AppInitializer references keyed by the signed-in user's id from AuthHelper.
 * With nobody signed in, the getters return LiveData that never receives a value and the save
 * methods do nothing. Saving does not update LiveData that has already been loaded.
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

import pe.velsatro.android.util.AppInitializer;
import pe.velsatro.android.util.AuthHelper;
import pe.velsatro.android.vo.Resource;

/**
 * View model of the extra user data screen: the signed-in user's first name, last name and ID
 * number as stored in the Realtime Database, and saving the ID document.
 */
public class ExtraUserDataViewModel extends AndroidViewModel {

    /**
     * Stored ID type for each position of R.array.card_id_array.
     */
    private static final String[] ID_TYPES = {"dni", "carnet_extranjeria", "pasaporte"};

    /**
     * Each stays null until its getter first runs, so the read happens once per view model even
     * across repeated observations.
     */
    private MutableLiveData<Resource<String>> idNumber;
    private MutableLiveData<Resource<String>> firstName;
    private MutableLiveData<Resource<String>> lastName;

    public ExtraUserDataViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Resource<String>> getIdNumber() {
        // Created and loaded only on the first call; later calls return the same LiveData without
        // reading again.
        if (idNumber == null) {
            idNumber = new MutableLiveData<>();
            String uid = AuthHelper.getUserId();
            if (uid != null) readOnce(AppInitializer.getThirdExtraDataRef(uid), idNumber);
        }
        return idNumber;
    }

    public LiveData<Resource<String>> getFirstName() {
        if (firstName == null) {
            firstName = new MutableLiveData<>();
            String uid = AuthHelper.getUserId();
            if (uid != null) readOnce(AppInitializer.getFirstExtraDataRef(uid), firstName);
        }
        return firstName;
    }

    public LiveData<Resource<String>> getLastName() {
        if (lastName == null) {
            lastName = new MutableLiveData<>();
            String uid = AuthHelper.getUserId();
            if (uid != null) readOnce(AppInitializer.getSecondExtraDataRef(uid), lastName);
        }
        return lastName;
    }

    /**
     * Loading first, then success with the stored text ("" when nothing is stored), or an error
     * when the read is cancelled.
     */
    private static void readOnce(DatabaseReference ref, MutableLiveData<Resource<String>> target) {
        // setValue must run on the main thread; the database also delivers its callbacks there, so
        // every update of target goes through setValue.
        target.setValue(Resource.loading(null));
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Object value = snapshot.getValue();
                // String.valueOf turns a stored number into text; e.g. 12345678 stored as a number
                // arrives as "12345678".
                target.setValue(Resource.success(value == null ? "" : String.valueOf(value)));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                target.setValue(Resource.error(null));
            }
        });
    }

    /**
     * Saves the ID type chosen at that position of the spinner, next to the ID number.
     */
    public void saveIdType(int position) {
        String uid = AuthHelper.getUserId();
        // Out-of-range positions such as -1 are dropped without a write; position 1 stores
        // carnet_extranjeria.
        if (uid == null || position < 0 || position >= ID_TYPES.length) {
            return;
        }
        // The type goes into an idType child beside the ID number's node, under that node's
        // parent.
        AppInitializer.getThirdExtraDataRef(uid).getParent().child("idType").setValue(ID_TYPES[position]);
    }

    public void saveIdNumber(String number) {
        String uid = AuthHelper.getUserId();
        if (uid == null) {
            return;
        }
        // Overwrites the stored number; the database treats a null value as deleting the node.
        AppInitializer.getThirdExtraDataRef(uid).setValue(number);
    }
}
