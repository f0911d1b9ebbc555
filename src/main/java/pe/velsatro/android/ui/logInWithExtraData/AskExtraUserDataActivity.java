/*
 * Collects whatever sign-in profile data is still missing (ID document, first name, last name,
 * email) and then opens the next screen. onCreate runs initViews, setupIdTypeSpinner,
 * setupListeners and observeViewModel in that order. The view model reports each stored value: a
 * stored one sets its *Loaded flag, and checkAllLoaded leaves the screen once every flag is set,
 * while an empty one reveals its input. Text and spinner listeners set *Filled flags that drive
 * updateSubmitButton and bump per-field counters. On submit, missing values are saved, the
 * counters are sent as analytics events and goToNextScreen runs.
 */
package pe.velsatro.android.ui.logInWithExtraData;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.firebase.ui.auth.util.ui.fieldvalidators.EmailFieldValidator;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import repository.ExtraDataRepository;

import toast.ToastUtils;

import json.GsonProvider;

import logging.Logger;

import bindings.LoginExtraUserDataBinding2;

import callbacks.ArpuMapCallbacks;

import pe.velsatro.android.MyActivity;
import pe.velsatro.android.R;
import pe.velsatro.android.ui.BaseActivity;
import pe.velsatro.android.ui.taxi.TaxiActivity;
import pe.velsatro.android.util.AppInitializer;
import pe.velsatro.android.util.ActivityUtils;
import pe.velsatro.android.util.SafeStrings;
import pe.velsatro.android.util.AuthHelper;
import pe.velsatro.android.util.ConfigUtil;
import pe.velsatro.android.util.UiUtils;
import pe.velsatro.android.util.ScreenParamsProvider;
import pe.velsatro.android.vo.Resource;
import pe.velsatro.android.vo.Status;
import pe.velsatro.android.vo.remoteconfig.login.GenericScreenParams;

/**
 * Activity that hosts the extra-data form and its intro overlay.
 */
public class AskExtraUserDataActivity extends BaseActivity
        implements ArpuMapCallbacks {

    /**
     * Destination chosen by goToNextScreen; onCreate sets it to TAXI.
     */
    public enum NextActivity { MAIN, TAXI }

    @Inject ViewModelProvider.Factory viewModelFactory;

    /**
     * Upper bound on the ID number length, applied through a LengthFilter and also used in the
     * validity check of the ID field.
     */
    private int maxInputLength = 8;
    /**
     * The value -1 selects exact-length mode, where the ID must have exactly maxInputLength
     * characters (DNI, 8). Any other value selects range mode, minInputLength..maxInputLength, for
     * example 4..12.
     */
    private int minInputLength = -1;
    /**
     * Reference to this activity for use inside lambdas, anonymous listeners and Glide.
     */
    private Activity activity = this;

    private LoginExtraUserDataBinding2 binding;
    private NextActivity nextScreen;
    private ExtraUserDataViewModel viewModel;
    /**
     * Loaded flags become true when the view model reports a stored value or when saveAndContinue
     * saves the typed one; checkAllLoaded needs all four.
     */
    private AtomicBoolean nameLoaded = new AtomicBoolean(false);
    private AtomicBoolean lastNameLoaded = new AtomicBoolean(false);
    private AtomicBoolean documentLoaded = new AtomicBoolean(false);
    /**
     * True when the signed-in Firebase user already has a non-blank email, which also skips the
     * uniqueness check and the email update.
     */
    private AtomicBoolean emailPresent = new AtomicBoolean(false);
    /**
     * Filled flags hold whether each visible input currently passes its own check;
     * updateSubmitButton reads them.
     */
    private AtomicBoolean nameFilled    = new AtomicBoolean(false);
    private AtomicBoolean lastNameFilled = new AtomicBoolean(false);
    private AtomicBoolean documentFilled = new AtomicBoolean(false);
    private AtomicBoolean emailValid     = new AtomicBoolean(false);
    /**
     * Number of touches that started on the spinner; sent with the spinner analytics event.
     */
    private int spinnerOpenCount = 0;
    /**
     * Number of user selections on the spinner, excluding the initial automatic one.
     */
    private int spinnerChooseCount = 0;

    /**
     * Display name pre-filled into the name field, sent as "prevalue" together with its space
     * count.
     */
    private String previousName;
    /**
     * Label for the chosen ID type as sent in analytics; the default matches spinner position 0.
     */
    private String idType = "dni";
    private int spinnerIndex = 0;

    /**
     * Per-field interaction counters updated by the text listeners and sent by sendInputAnalytics.
     */
    private int nameClickWhileFocus = 0;
    private int nameClickToFocus = 0;
    private int nameDeleteCount = 0;
    /**
     * Holds Long.MAX_VALUE until onLastStringTyped reports a time; passed to logTypingTime at
     * submit.
     */
    private Long nameLastTyped = Long.MAX_VALUE;

    private int lastNameClickWhileFocus = 0;
    private int lastNameClickToFocus = 0;
    private int lastNameDeleteCount = 0;
    private Long lastNameLastTyped = Long.MAX_VALUE;

    private int documentClickWhileFocus = 0;
    private int documentClickToFocus = 0;
    private int documentDeleteCount = 0;
    private Long documentLastTyped = Long.MAX_VALUE;

    private int emailClickWhileFocus = 0;
    private int emailClickToFocus = 0;
    private int emailDeleteCount = 0;
    private Long emailLastTyped = Long.MAX_VALUE;

    private FirebaseUser currentUser;
    /**
     * Remote config instance returned by ConfigUtil, read by bindScreenContent for the intro and
     * safety screen JSON.
     */
    private FirebaseRemoteConfig keyboardListener;

    private boolean pendingFlag = false;
    /**
     * Required flags are set when the view model reports an empty stored value; they decide which
     * fields get analytics events.
     */
    private boolean documentRequired = false;
    private boolean nameRequired = false;
    private boolean lastNameRequired = false;
    /**
     * Created in initViews, which runs before setupListeners, because the email listener calls it
     * on every change.
     */
    private EmailFieldValidator emailValidator;
    @Inject ExtraDataRepository repository;

    /**
     * Enabling is done by swapping two buttons rather than toggling one: exactly one of btnSubmit
     * and btnSubmitDisabled is visible after each call.
     */
    private void toggleSubmitVisibility(boolean enabled) {
        if (enabled) {
            binding.btnSubmit.setVisibility(View.VISIBLE);
            binding.btnSubmitDisabled.setVisibility(View.GONE);
        } else {
            binding.btnSubmit.setVisibility(View.GONE);
            binding.btnSubmitDisabled.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wires the submit button, the ID type spinner and the four tracked text inputs.
     */
    private void setupListeners() {
        binding.btnSubmit.setOnClickListener(v -> {
            logEvent("btn", "btn_submit");
            // Email uniqueness is only checked when the user had no email. An empty list of
            // sign-in methods means no account uses the address. A failed lookup is only logged,
            // so the tap has no visible effect.
            if (!emailPresent.get()) {
                String email = binding.etEmail.getText().toString().trim();
                FirebaseAuth.getInstance()
                        .fetchSignInMethodsForEmail(email)
                        .addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                java.util.List<String> methods = task.getResult().getSignInMethods();
                                if (methods.size() == 0) {
                                    saveAndContinue();
                                } else {
                                    ToastUtils.show("Email ya existe, intente nuevamente", getApplicationContext());
                                }
                            } else {
                                Logger.logError("Error getting sign in methods for user", task.getException());
                            }
                        });
            } else {
                saveAndContinue();
            }
        });

        // Counts each press on the spinner; returning false lets the spinner still handle the
        // touch and open.
        binding.spinnerIdType.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                spinnerOpenCount++;
            }
            return false;
        });

        // The first selection event is not counted as a user choice.
        final AtomicBoolean spinnerFirstLoad = new AtomicBoolean(true);
        // Reconfigures the ID field whenever a type is chosen; user choices also clear the field
        // and log an event.
        binding.spinnerIdType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Clearing the typed number keeps a value entered under the previous type's rules
                // out of the new type.
                if (!spinnerFirstLoad.get()) {
                    spinnerChooseCount++;
                    binding.etIdNumber.setText("");
                }
                // Position 0 takes exactly 8 numeric characters; positions 1 and 2 take 4 to 12
                // characters of any text.
                if (position == 0) {
                    maxInputLength = 8;
                    minInputLength = -1;
                    binding.etIdNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    binding.tvIdHint.setText("digite los 8 dígitos de su DNI");

                } else if (position == 1 || position == 2) {
                    maxInputLength = 12;
                    minInputLength = 4;
                    binding.etIdNumber.setInputType(InputType.TYPE_CLASS_TEXT);
                    binding.tvIdHint.setText("digite los dígitos necesarios");
                }
                // Position-to-label mapping: 0 is dni, 1 is carnet_extranjeria, 2 is pasaporte;
                // spinnerIndex keeps the raw position.
                if (!spinnerFirstLoad.get()) {
                    idType = "dni";
                    if (position == 1) idType = "carnet_extranjeria";
                    if (position == 2) idType = "pasaporte";
                    spinnerIndex = position;

                    Bundle params = new Bundle();
                    params.putString("item_type", "spinner");
                    params.putString("item_name", "spinner_id");
                    params.putString("spinner_choose",  idType);
                    params.putInt("spinner_index", spinnerIndex);

                    logEventWithBundle("spinner", "spinner_id",params);
                }
                spinnerFirstLoad.set(false);
                // The filter is reset on every selection, including the initial one, so the
                // 8-character limit holds before any user choice.
                binding.etIdNumber.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(maxInputLength)
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        // The email field's validity is recomputed on every change and immediately reflected in
        // the submit button.
        trackTextInput(
                binding.etEmail,
                "text_box", "email",
                new TextInputListener() {
                    @Override
                    public void onEditClick(EditTExtClickType type) {
                        if (type == EditTExtClickType.click_while_focus) emailClickWhileFocus++;
                        else if (type == EditTExtClickType.click_to_focus) emailClickToFocus++;
                    }
                    @Override public void afterTextChanged(Editable s) {
                        emailValid.set(emailValidator.validate(s.toString()));
                        updateSubmitButton();
                    }
                    @Override
                    public void onDeleteString() {
                        emailDeleteCount++;
                    }
                    @Override
                    public void onLastStringTyped(Long ms) {
                        emailLastTyped = ms;
                    }
                    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
                }
        );
        // ID number tracking. Validation runs in onTextChanged and reads the min/max set by the
        // spinner listener.
        trackTextInput(
                binding.etIdNumber,
                "text_box", "spinner_idtype_value",
                new TextInputListener() {
                    @Override
                    public void onEditClick(EditTExtClickType type) {
                        if (type == EditTExtClickType.click_while_focus) {
                            documentClickWhileFocus++;
                        } else if (type == EditTExtClickType.click_to_focus) {
                            documentClickToFocus++;
                        }
                    }
                    @Override
                    public void afterTextChanged(Editable s) { /* no-op */ }
                    @Override
                    public void onDeleteString() {
                        documentDeleteCount++;
                    }
                    @Override
                    public void onLastStringTyped(Long ms) {
                        documentLastTyped = ms;
                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String text = s.toString();
                        // Exact mode example: 7 digits leave the hint visible and the field
                        // unfilled, while the 8th digit hides the keyboard and the hint and marks
                        // the field filled.
                        if (minInputLength == -1) {
                            if (text.length() == maxInputLength) {
                                // The keyboard is hidden only if some view has focus; without a
                                // focused view there is no window token to pass.
                                View view = activity.getCurrentFocus();
                                if (view != null) {
                                    InputMethodManager imm = (InputMethodManager)
                                            getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                }
                                binding.tvIdHint.setVisibility(View.GONE);
                                documentFilled.set(true);
                                updateSubmitButton();
                            } else {
                                binding.tvIdHint.setVisibility(View.VISIBLE);
                                documentFilled.set(false);
                                updateSubmitButton();
                            }
                        } else {
                            // Range mode example with 4..12: "AB1" fails, while "AB12" through 12
                            // characters pass; the LengthFilter stops input beyond 12.
                            if (text.length() >= minInputLength && text.length() <= maxInputLength) {
                                binding.tvIdHint.setVisibility(View.GONE);
                                documentFilled.set(true);
                                updateSubmitButton();
                            } else {
                                binding.tvIdHint.setVisibility(View.VISIBLE);
                                documentFilled.set(false);
                                updateSubmitButton();
                            }
                        }
                    }
                }
        );

        trackTextInput(
                binding.etName,
                "text_box", "nombre",
                new TextInputListener() {
                    @Override
                    public void onEditClick(EditTExtClickType type) {
                        if (type == EditTExtClickType.click_while_focus) nameClickWhileFocus++;
                        else if (type == EditTExtClickType.click_to_focus) nameClickToFocus++;
                    }
                    @Override
                    public void afterTextChanged(Editable s) {

                    // Any non-empty text counts as filled, including text made only of spaces; the
                    // value saved later is trimmed.
                    nameFilled.set(!TextUtils.isEmpty(s.toString()));
                        updateSubmitButton();
                    }
                    @Override
                    public void onDeleteString() {
                        nameDeleteCount++;
                    }
                    @Override
                    public void onLastStringTyped(Long ms) {
                        nameLastTyped = ms;
                    }
                    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
                }
        );

        trackTextInput(
                binding.etLastName,
                "text_box", "apellido",
                new TextInputListener() {
                    @Override
                    public void onEditClick(EditTExtClickType type) {
                        if (type == EditTExtClickType.click_while_focus) lastNameClickWhileFocus++;
                        else if (type == EditTExtClickType.click_to_focus) lastNameClickToFocus++;
                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Same rule as the name field: any non-empty untrimmed text enables this
                        // part of the check.
                        lastNameFilled.set(!TextUtils.isEmpty(s.toString()));
                        updateSubmitButton();
                    }
                    @Override
                    public void onDeleteString() {
                        lastNameDeleteCount++;
                    }
                    @Override
                    public void onLastStringTyped(Long ms) {
                        lastNameLastTyped = ms;
                    }
                    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
                }
        );
    }
    /**
     * Subscribes to the three stored values. The name and last-name layouts are hidden right after
     * subscribing. LiveData delivers values only once the activity is started, so the hide always
     * happens before onNameLoaded or onLastNameLoaded can reveal them.
     */
    private void observeViewModel() {

        viewModel.getIdNumber().observe(this,
                res -> {
                    onDocumentLoaded(res);
                }   );
        binding.nameLayout.setVisibility(View.GONE);

        viewModel.getFirstName().observe(this,
                res -> { onNameLoaded(res); }
        );
        binding.lastNameLayout.setVisibility(View.GONE);

        viewModel.getLastName().observe(this,
                this::onLastNameLoaded
        );

    }
    /**
     * Leaves the screen without showing the form only when every value was already stored. It is
     * called from initViews, each loaded callback and onStart, so whichever arrives last triggers
     * navigation.
     */
    private void checkAllLoaded() {
        if (documentLoaded.get()
                && lastNameLoaded.get()
                && nameLoaded.get()
                && emailPresent.get()

        ) {
            goToNextScreen();
        }
    }
    /**
     * Finishing removes this screen from the back stack once the next one is started.
     */
    private void goToNextScreen() {
        if (nextScreen == NextActivity.TAXI) {
            TaxiActivity.startWithTrip(this, repository);
        } else {
            startActivity(new Intent(this, MyActivity.class));
        }
        this.finish();
    }
    /**
     * Fills the spinner from the card_id_array resource and starts with the disabled submit button
     * shown.
     */
    private void setupIdTypeSpinner() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this,
                R.array.card_id_array,
                android.R.layout.simple_spinner_item
        );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerIdType.setAdapter(adapter);
        toggleSubmitVisibility(false);
    }
    /**
     * Sends one input_interaction event per field that was shown: the spinner and ID number when
     * the document was required, and the email when it was missing. Name and last name each get
     * one when required. Every event carries the typed value and the click and delete counters.
     */
    private void sendInputAnalytics() {
        Bundle analyticsParams = new Bundle();

        if (documentRequired) {
            logTypingTime("text_box", "spinner_idtype_value",binding.etIdNumber.getText().toString(),documentLastTyped);
            Bundle spinnerParams = new Bundle();
            spinnerParams.putString("item_type", "spinner");
            spinnerParams.putString("item_name", "spinner_id");
            spinnerParams.putInt("spinner_open_count", spinnerOpenCount);
            spinnerParams.putInt("spinner_choose_count", spinnerChooseCount);
            spinnerParams.putString("spinner_choose", SafeStrings.orEmpty(idType));
            spinnerParams.putInt("spinner_index", spinnerIndex);
            spinnerParams.putString("process", SafeStrings.orEmpty(processName));
            spinnerParams.putString("sub_process", SafeStrings.orEmpty(subProcessName));
            analytics.logEvent("input_interaction", spinnerParams);

            Bundle documentParams = new Bundle();
            documentParams.putString("item_type", "text_box");
            documentParams.putString("item_name", "spinner_idtype_value");
            documentParams.putString("submit", binding.etIdNumber.getText().toString());
            documentParams.putInt("click_whileFocus_count", documentClickWhileFocus);
            documentParams.putInt("click_toFocus_count", documentClickToFocus);
            documentParams.putInt("delete_string_count", documentDeleteCount);
            documentParams.putString("prevalue", "");
            documentParams.putInt("space_prevalue", 0);
            documentParams.putString("process", SafeStrings.orEmpty(processName));
            documentParams.putString("sub_process", SafeStrings.orEmpty(subProcessName));
            analytics.logEvent("input_interaction", documentParams);
        }

        if (!emailPresent.get()) {
            logTypingTime("text_box", "email",binding.etEmail.getText().toString(),emailLastTyped);
            Bundle emailParams = new Bundle();
            emailParams.putString("item_type", "text_box");
            emailParams.putString("item_name", "email");
            emailParams.putString("submit", binding.etEmail.getText().toString());
            emailParams.putInt("click_whileFocus_count", emailClickWhileFocus);
            emailParams.putInt("click_toFocus_count", emailClickToFocus);
            emailParams.putInt("delete_string_count", emailDeleteCount);
            emailParams.putString("prevalue", "");
            emailParams.putInt("space_prevalue", 0);
            emailParams.putString("process", SafeStrings.orEmpty(processName));
            emailParams.putString("sub_process", SafeStrings.orEmpty(subProcessName));
            analytics.logEvent("input_interaction", emailParams);
        }

        if (nameRequired) {
            logTypingTime("text_box", "nombre",binding.etName.getText().toString(),nameLastTyped);
            Bundle nameParams = new Bundle();
            nameParams.putString("item_type", "text_box");
            nameParams.putString("item_name", "nombre");
            nameParams.putString("submit", binding.etName.getText().toString());
            nameParams.putInt("click_whileFocus_count", nameClickWhileFocus);
            nameParams.putInt("click_toFocus_count", nameClickToFocus);
            nameParams.putInt("delete_string_count", nameDeleteCount);
            // Only the name event carries a real prevalue, the pre-filled display name; the other
            // fields send an empty prevalue and 0 spaces.
            nameParams.putString("prevalue", previousName);
            nameParams.putInt("space_prevalue", countSpaces(previousName));
            nameParams.putString("process", SafeStrings.orEmpty(processName));
            nameParams.putString("sub_process", SafeStrings.orEmpty(subProcessName));
            analytics.logEvent("input_interaction", nameParams);
        }

        if (lastNameRequired) {
            logTypingTime("text_box", "apellido",binding.etLastName.getText().toString(),lastNameLastTyped);
            Bundle lastNameParams = new Bundle();
            lastNameParams.putString("item_type", "text_box");
            lastNameParams.putString("item_name", "apellido");
            lastNameParams.putString("submit", binding.etLastName.getText().toString());
            lastNameParams.putInt("click_whileFocus_count", lastNameClickWhileFocus);
            lastNameParams.putInt("click_toFocus_count", lastNameClickToFocus);
            lastNameParams.putInt("delete_string_count", lastNameDeleteCount);
            lastNameParams.putString("prevalue", "");
            lastNameParams.putInt("space_prevalue", 0);
            lastNameParams.putString("process", SafeStrings.orEmpty(processName));
            lastNameParams.putString("sub_process", SafeStrings.orEmpty(subProcessName));
            analytics.logEvent("input_interaction", lastNameParams);
        }
    }
    /**
     * Counts spaces inside the trimmed name. Example: " Ana María  Pérez " trims to "Ana María
     * Pérez", and removing spaces drops 3 characters, so the result is 3. A null name gives 0.
     */
    private int countSpaces(String originalName) {
        if (originalName == null) {
            return 0;
        }
        String trimmed = originalName.trim();
        String noSpaces = trimmed.replace(" ", "");
        return trimmed.length() - noSpaces.length();
    }
    /**
     * Hides the document and email inputs until needed, resolves the Firebase user and shows the
     * intro overlay. The validator is created first because later listeners depend on it.
     */
    private void initViews() {
        emailValidator = new EmailFieldValidator(binding.emailInputLayout);
        binding.etIdNumber.setVisibility(View.GONE);
        binding.spinnerIdType.setVisibility(View.GONE);
        binding.tvIdHint.setVisibility(View.GONE);
        binding.etEmail.setVisibility(View.GONE);

        currentUser = AuthHelper.getCurrentUser();
        // Without a signed-in user, CheckUsuExtraDataActivity is started and the rest of initViews
        // is skipped, including the intro overlay. onCreate still continues with the spinner,
        // listeners and observers.
        if (currentUser == null) {
            startActivity(new Intent(activity, CheckUsuExtraDataActivity.class));
            return;
        }
        if (currentUser.getEmail() == null || TextUtils.isEmpty(currentUser.getEmail().trim())) {
            emailPresent.set(false);
            binding.etEmail.setVisibility(View.VISIBLE);
        } else {
            emailPresent.set(true);
        }

        // At this point usually only emailPresent can be set, so this rarely navigates; it matters
        // when the loaded flags were already set.
        checkAllLoaded();
        binding.extraDataIntro.getRoot().setVisibility(View.VISIBLE);

        bindScreenContent();

        binding.extraDataIntro.btnContinue.setOnClickListener(this::onContinueClicked);


    }
    /**
     * Only SUCCESS results are acted on; other statuses leave the flags and views unchanged. Empty
     * data shows the spinner, ID field and hint and marks the document required. Otherwise the
     * stored document counts as loaded.
     */
    private void onDocumentLoaded(Resource res) {
        if (res == null) {
            return;
        }
        if (res.status.equals(Status.SUCCESS)) {
            if (TextUtils.isEmpty((CharSequence) res.data)) {
                documentRequired = true;
                binding.etIdNumber.setVisibility(View.VISIBLE);
                binding.spinnerIdType.setVisibility(View.VISIBLE);
                binding.tvIdHint.setVisibility(View.VISIBLE);
            } else {
                documentLoaded.set(true);
                checkAllLoaded();
            }
        }
    }

    /**
     * An empty stored first name makes the name field required and pre-fills it with the Firebase
     * display name. That name is also kept in previousName for analytics.
     */
    private void onNameLoaded(Resource res) {
        if (res == null) {
            return;
        }

        if (res.status.equals(Status.SUCCESS)) {
            if (TextUtils.isEmpty((CharSequence) res.data)) {
                if (currentUser != null) {
                    binding.etName.setText(currentUser.getDisplayName());
                    previousName = currentUser.getDisplayName();
                }
                binding.nameLayout.setVisibility(View.VISIBLE);
                nameRequired = true;
            } else {
                nameLoaded.set(true);
                checkAllLoaded();
            }
        }
    }

    /**
     * An empty stored last name reveals an empty last-name field; a stored one counts as loaded.
     */
    private void onLastNameLoaded(Resource res) {
        if (res == null) {
            return;
        }
        if (res.status.equals(Status.SUCCESS)) {
            if (TextUtils.isEmpty((CharSequence) res.data)) {
                binding.lastNameLayout.setVisibility(View.VISIBLE);
                lastNameRequired = true;
            } else {
                lastNameLoaded.set(true);
                checkAllLoaded();
            }
        }
    }

    /**
     * Hides the intro overlay, so the following trackScreenView reports the form screen instead of
     * the intro.
     */
    private void onContinueClicked(View v) {
        binding.extraDataIntro.getRoot().setVisibility(View.GONE);
        trackScreenView();
    }

    /**
     * Remote config callback; the boolean is ignored and the intro and safety content is rebuilt
     * from the current config.
     */
    private void onKeyboardVisibilityChanged(boolean opened) {
        bindScreenContent();
    }

    /**
     * Saves only the values that were not already stored and marks each as loaded. These flags are
     * set before the email update, so if the update fails, a second submit does not save them
     * again.
     */
    private void saveAndContinue() {
        if (!lastNameLoaded.get()) {
            AppInitializer.saveLastName(binding.etLastName.getText().toString().trim());
            binding.etLastName.setVisibility(View.GONE);
            lastNameLoaded.set(true);
        }
        if (!nameLoaded.get()) {
            AppInitializer.saveFirstName(binding.etName.getText().toString().trim());
            binding.etName.setVisibility(View.GONE);
            nameLoaded.set(true);
        }
        if (!documentLoaded.get()) {
            // The ID type is stored as the spinner position (0, 1 or 2), and the number is stored
            // trimmed.
            viewModel.saveIdType(binding.spinnerIdType.getSelectedItemPosition());
            viewModel.saveIdNumber(binding.etIdNumber.getText().toString().trim());
            documentLoaded.set(true);
            binding.spinnerIdType.setVisibility(View.GONE);
            binding.etIdNumber.setVisibility(View.GONE);
        }
        if (!emailPresent.get()) {
            String email = binding.etEmail.getText().toString().trim();
            // Analytics and navigation wait for the email update; on failure the user stays on the
            // form with a toast.
            currentUser.updateEmail(email).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    sendInputAnalytics();
                    goToNextScreen();
                } else {
                    Logger.logError("Error updating user email", task.getException());
                    ToastUtils.show("No se pudo actualizar el email, intente nuevamente", getApplicationContext());
                }
            });
            // Returning here keeps the synchronous navigation below from running before the
            // asynchronous email update finishes.
            return;
        }

        sendInputAnalytics();

        goToNextScreen();

    }

    /**
     * Parses two JSON blobs from remote config into GenericScreenParams: the intro overlay and the
     * safety section. A missing blob or a parse failure falls back to a default instance whose
     * null texts become empty strings.
     */
    private void bindScreenContent() {
        Gson gson = GsonProvider.get(activity);

        GenericScreenParams sParams = null;
        String json = ScreenParamsProvider.getIntroScreenJson(keyboardListener);
        if (json != null) {
            try { sParams = gson.fromJson(json, GenericScreenParams.class); }
            catch (Exception e) { Logger.logException(e); }
        }
        if (sParams == null) sParams = new GenericScreenParams();
        binding.extraDataIntro.btnContinue.setText(SafeStrings.orEmpty(sParams.buttonText));
        binding.extraDataIntro.tvBody.setText(SafeStrings.orEmpty(sParams.body));
        binding.extraDataIntro.tvTitle.setText(SafeStrings.orEmpty(sParams.title));
        // Glide rejects loads for a destroyed activity, so image loading stops here once the
        // activity is no longer alive. This covers both images.
        if (!ActivityUtils.isActivityAlive(activity)) return;
        String imageUrl = UiUtils.resolveImageUrl(sParams.imageUrl, activity);
        Glide.with(activity)
                .load(imageUrl)
                .placeholder(R.drawable.ic_apanel_01)
                .into(binding.extraDataIntro.ivImage);

        GenericScreenParams tParams = null;
        json = ScreenParamsProvider.getSafetyScreenJson(keyboardListener);
        if (json != null) {
            try {
                tParams = gson.fromJson(json, GenericScreenParams.class);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        if (tParams == null) tParams = new GenericScreenParams();
        binding.tvSafety.setText(SafeStrings.orEmpty(tParams.body));
        imageUrl = UiUtils.resolveImageUrl(tParams.imageUrl, activity);
        Glide.with(activity)
                .load(imageUrl)
                .placeholder(R.drawable.safety)
                .into(binding.ivSafety);
    }

    /**
     * Each field passes if its value was already stored or its input is currently valid. Example:
     * a stored name and document, an empty last name and a valid email keep the button disabled
     * until the last name gets any character.
     */
    private void updateSubmitButton() {
        boolean allFilled = (lastNameLoaded.get() || lastNameFilled.get())
                && (nameLoaded.get()     || nameFilled.get())
                && (documentLoaded.get() || documentFilled.get())
                && (emailPresent.get()   || emailValid.get());
        toggleSubmitVisibility(allFilled);
    }
    /**
     * Reports the intro screen while the overlay is visible and the form screen otherwise.
     */
    private void trackScreenView() {
        if (binding.extraDataIntro.getRoot().getVisibility() == View.VISIBLE) {
            setScreen("s_signUp_id_datos_adicionales", "p_signUp", "");
        } else {
            setScreenFromTrackingParams("s_signUp_id");
        }
    }

    /**
     * The order matters: binding and viewModel must exist before initViews, and initViews creates
     * the email validator used by setupListeners. The observers are attached last, after the
     * layouts are configured.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.login_extra_user_data);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ExtraUserDataViewModel.class);

        nextScreen = NextActivity.TAXI;
        AppInitializer.init(getApplicationContext());

        // Keeps the returned remote config for bindScreenContent; the callback rebinds content
        // when it fires.
        keyboardListener = ConfigUtil.fetchRemoteConfig(this::onKeyboardVisibilityChanged);

        initViews();

        setupIdTypeSpinner();

        setupListeners();

        observeViewModel();

    }

    /**
     * Re-reports the current screen each time the activity comes to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        trackScreenView();
    }

    /**
     * Re-checks on every start so a return to this activity with all values stored leaves at once.
     */
    @Override
    protected void onStart() {
        super.onStart();
        checkAllLoaded();
    }

}
