/*
 * Debug screen that lists account, messaging, device, Firebase installation and build identifiers
 * as label/value rows, and edits hidden settings: taxi switch, planner URL, panic button,
 * ad-marker visibility and the interval preference. Config values flow from the view model's
 * observables into widgets through the render methods, and widget listeners write changed values
 * back to the repository stores. onCreate must set up the binding and the view model before
 * populateDebugInfo, which uses both. Values fetched asynchronously are shown with a placeholder
 * and filled in when their task completes.
 */
package pe.velsatro.android.ui.hiddenconfig;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;

import javax.inject.Inject;

import toast.ToastUtils;

import viewmodel.HiddenConfigViewModel;

import prefs.ConfigPrefs;

import pe.velsatro.android.R;
import pe.velsatro.android.ui.BaseActivity;
import pe.velsatro.android.util.AuthHelper;
import pe.velsatro.android.util.NavigationHelper;
import pe.velsatro.android.util.OneSignalHelper;
import pe.velsatro.android.vo.hiddenconfig.AdMarkerVisibility;
import pe.velsatro.android.vo.hiddenconfig.HiddenGeneralConfig;
import pe.velsatro.android.vo.hiddenconfig.HiddenPlannerConfig;
import pe.velsatro.android.vo.hiddenconfig.HiddenTaxiConfig;

import bindings.R7HiddenConfigBinding;
import bindings.R7HiddenConfigDataItemBinding;

import callbacks.ArpuMapCallbacks;

public class HiddenConfigActivity extends BaseActivity implements ArpuMapCallbacks {

	@Inject
	ViewModelProvider.Factory viewModelFactory;

    private HiddenConfigViewModel viewModel;
    private R7HiddenConfigBinding binding;

    /**
     * The container is cleared first so repeated calls do not duplicate rows; rows appear in the
     * order they are added.
     */
    private void populateDebugInfo() {

        binding.dataItemsContainer.removeAllViews();

        R7HiddenConfigDataItemBinding viewItem = addDataItem();
        viewItem.label.setText("FirebaseUserId");
        viewItem.value.setText(AuthHelper.getUserId());

        viewItem = addDataItem();
        viewItem.label.setText("UserEmail");
        viewItem.value.setText(AuthHelper.getCurrentUser() == null ? "" : AuthHelper.getCurrentUser().getEmail());

        viewItem = addDataItem();
        viewItem.label.setText("DisplayName");
        viewItem.value.setText(AuthHelper.getCurrentUser() == null ? "" : AuthHelper.getCurrentUser().getDisplayName());

        // A failed token request leaves this row empty, with no toast, unlike the installation
        // rows below.
        final R7HiddenConfigDataItemBinding firebaseTokenItem = addDataItem();
        firebaseTokenItem.label.setText("FirebaseToken");
        firebaseTokenItem.value.setText("");
        FirebaseUser currentFirebaseUser = AuthHelper.getCurrentUser();
        if (currentFirebaseUser != null) {
            // With forceRefresh set to false, Firebase returns the cached ID token unless it has
            // expired.
            currentFirebaseUser.getIdToken(false)
                    .addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                        @Override
                        public void onComplete(@NonNull Task<GetTokenResult> task) {
                            if (task.isSuccessful())
                                firebaseTokenItem.value
                                        .setText(task.getResult().getToken());
                        }
                    });
        }

        final R7HiddenConfigDataItemBinding pseudoIdItem = addDataItem();
        pseudoIdItem.label.setText("user_pseudo_id (firebase analytics)");
        pseudoIdItem.value.setText("");
        FirebaseAnalytics.getInstance(this).getAppInstanceId()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (task.isSuccessful())
                            pseudoIdItem.value.setText(task.getResult());
                    }
                });

        viewItem = addDataItem();
        viewItem.label.setText("OnesignalId");
        viewItem.value.setText(OneSignalHelper.getOneSignalId());

        viewItem = addDataItem();
        viewItem.label.setText("ANDROID_ID");
        // Any exception while reading ANDROID_ID is swallowed, leaving the value null, so the row
        // shows no text.
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception ignore) {}
        viewItem.value.setText(androidId);

        final R7HiddenConfigDataItemBinding installationIdItem = addDataItem();
        installationIdItem.label.setText("Firebase installation ID");
        installationIdItem.value.setText("...cargando");
        FirebaseInstallations.getInstance().getId()
                .addOnCompleteListener(task -> onInstallationIdResult(installationIdItem, task));

        final R7HiddenConfigDataItemBinding authTokenItem = addDataItem();
        authTokenItem.label.setText("FIS auth token");
        authTokenItem.value.setText("...cargando");
        // Passing true forces a fresh installation auth token instead of a cached one.
        FirebaseInstallations.getInstance().getToken(true)
                .addOnCompleteListener(task -> onAuthTokenResult(authTokenItem, task));

        // These two rows get labels only; their values stay as the inflated layout leaves them.
        R7HiddenConfigDataItemBinding deprecatedInstanceIdItem = addDataItem();
        deprecatedInstanceIdItem.label.setText("FirebaseInstanceId.getInstance().getId()");
        deprecatedInstanceIdItem = addDataItem();
        deprecatedInstanceIdItem.label.setText("FirebaseInstanceId.getInstance().getInstanceId()");

        // The version rows show fixed strings rather than values read from BuildConfig.
        viewItem = addDataItem();
        viewItem.label.setText("BuildConfig.VERSION_CODE");
        viewItem.value.setText("6110");

        viewItem = addDataItem();
        viewItem.label.setText("BuildConfig.VERSION_NAME");
        viewItem.value.setText("6.1.1.0");

        // Each emission re-renders the switch; setChecked fires the change listener only when the
        // state actually differs.
        viewModel.getTaxiConfig().observe(this, hiddenTaxiConfig -> renderTaxiConfig(hiddenTaxiConfig));

        binding.enableTaxiSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Read-modify-write of the whole taxi config, so other fields in the stored object
                // are kept.
                HiddenTaxiConfig taxiConfig = viewModel.getRepository().getTaxiConfigStore().get();
                taxiConfig.enableTaxi = b;
                viewModel.getRepository().getTaxiConfigStore().set(taxiConfig);
            }
        });

        viewModel.getPlannerConfig().observe(this, hiddenPlannerConfig -> renderPlannerConfig(hiddenPlannerConfig));

        binding.plannerUrlInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The URL is applied to the planner observable's latest value, not to a fresh read
                // from the store, and the result is then saved.
                HiddenPlannerConfig hiddenPlannerConfig = viewModel.getPlannerConfig().getValue();
                hiddenPlannerConfig.url = editable.toString();
                viewModel.getRepository().getPlannerConfigStore().set(hiddenPlannerConfig);
            }
        });

        viewModel.getGeneralConfig().observe(this, hiddenGeneralConfig -> renderGeneralConfig(hiddenGeneralConfig));

        binding.enablePanicButtonSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                HiddenGeneralConfig hiddenGeneralConfig = viewModel.getRepository().getGeneralConfigStore().get();
                hiddenGeneralConfig.enablePanicButton = b;
                viewModel.getRepository().getGeneralConfigStore().set(hiddenGeneralConfig);
            }
        });

        binding.adMarkersVisibilityGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                HiddenGeneralConfig hiddenGeneralConfig = viewModel.getRepository().getGeneralConfigStore().get();
                // The checked radio id is mapped back to an enum; an unknown id saves
                // USE_FIREBASE_CONFIG.
                hiddenGeneralConfig.adMarkersVisibility = adMarkerVisibilityFromId(checkedId);
                viewModel.getRepository().getGeneralConfigStore().set(hiddenGeneralConfig);
            }
        });

        final Context applicationContext = getApplicationContext();

        binding.intervalInput.setText("" + ConfigPrefs.getInterval(applicationContext));
        binding.intervalInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {

                // Text that is not a whole number, such as an empty field or "12a", is ignored and
                // the stored value stays. Every valid edit saves and shows a toast, so typing "60"
                // saves 6 and then 60.
                try {
                    long interval = Long.parseLong(editable.toString());
                    ConfigPrefs.setInterval(applicationContext, interval);
                    ToastUtils.show("Changed to " + interval, applicationContext);
                } catch (Exception e) {
                    // nothing to do
                }
            }
        });
    }

    private void bindClickListeners() {

        binding.firstButton.setOnClickListener(this::onFirstButtonClick);
        binding.secondButton.setOnClickListener(this::onSecondButtonClick);
        binding.thirdButton.setOnClickListener(this::onThirdButtonClick);
    }

    /**
     * On failure, the row keeps its "...cargando" placeholder and a toast is shown.
     */
    private void onInstallationIdResult(R7HiddenConfigDataItemBinding itemBinding, Task<String> task) {

        if (task.isSuccessful()) {
            itemBinding.value.setText(task.getResult());
        } else {
            ToastUtils.show("Unable to get Installation ID", this);
        }
    }

    private void onAuthTokenResult(R7HiddenConfigDataItemBinding itemBinding, Task<InstallationTokenResult> task) {

        // A successful task with a null result counts as a failure here.
        if (task.isSuccessful() && task.getResult() != null) {
            itemBinding.value.setText(task.getResult().getToken());
        } else {
            ToastUtils.show("Unable to get Installation auth token", this);
        }
    }

    private void renderTaxiConfig(HiddenTaxiConfig taxiConfig) {

        binding.enableTaxiSwitch.setChecked(taxiConfig.enableTaxi);
    }

    private void renderPlannerConfig(HiddenPlannerConfig hiddenPlannerConfig) {

        binding.plannerUrlInput.setText(hiddenPlannerConfig.url);
    }

    private void renderGeneralConfig(HiddenGeneralConfig hiddenGeneralConfig) {

        binding.enablePanicButtonSwitch.setChecked(hiddenGeneralConfig.enablePanicButton);
        binding.adMarkersVisibilityGroup.check(idForAdMarkerVisibility(hiddenGeneralConfig.adMarkersVisibility));
    }

    private void onFirstButtonClick(View view) {

        NavigationHelper.openFirstOption(this, false);
    }

    private void onSecondButtonClick(View view) {

        NavigationHelper.openSecondOption(this, false);
    }

    private void onThirdButtonClick(View view) {

        NavigationHelper.openThirdOption(this, false);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        binding = DataBindingUtil.setContentView(this, R.layout.r7_hidden_config);

        // The view model comes from the injected factory; populateDebugInfo observes it, so it
        // must run after this line.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HiddenConfigViewModel.class);

        populateDebugInfo();
        initOptions();

        initExtras();
        bindClickListeners();
    }

    /**
     * Compares each enum's radio id with checkedId; an unmatched id, for example -1 when no option
     * is checked, returns USE_FIREBASE_CONFIG.
     */
    public AdMarkerVisibility adMarkerVisibilityFromId(int checkedId) {

        for (AdMarkerVisibility adMarkerVisibility : AdMarkerVisibility.values()) {

            if (idForAdMarkerVisibility(adMarkerVisibility) == checkedId) {
                return adMarkerVisibility;
            }
        }
        return AdMarkerVisibility.USE_FIREBASE_CONFIG;
    }

    /**
     * Any value other than the two forced ones, including null, maps to the Firebase-config
     * option.
     */
    public int idForAdMarkerVisibility(AdMarkerVisibility adMarkerVisibility) {

        if (adMarkerVisibility == AdMarkerVisibility.FORCE_ALL_DISABLED) {

            return binding.forceAllDisabledOption.getId();
        }

        if (adMarkerVisibility == AdMarkerVisibility.FORCE_ALL_ENABLED) {

            return binding.forceAllEnabledOption.getId();
        }

        return binding.useFirebaseConfigOption.getId();
    }

    /**
     * Inflating with attachToRoot set to true adds the row to the container immediately; the
     * binding is returned so the caller can set its label and value.
     */
    public R7HiddenConfigDataItemBinding addDataItem() {

        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.r7_hidden_config_data_item,
                binding.dataItemsContainer, true);
    }

    private void initOptions() {

    }

    private void initExtras() {

    }

}
