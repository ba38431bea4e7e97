/*
 * Base for fragments whose services come from a Hilt singleton component, following the same
 * attach-time steps as the dialog base. Attaching builds the component-backed context wrapper
 * once, then injectDependencies pulls each service from the component and assigns it to fields of
 * the concrete fragment, guarded so it runs once per instance. getContext returns the wrapper
 * rather than the host context, and the layout inflater is cloned into a wrapper, so views built
 * here see the same injection-aware context.
 */
package app.license;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.AppComponent;
import app.di.SingletonComponentImpl;
import app.home.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import com.talderix.gooutdoors.services.ApiService;
import com.talderix.gooutdoors.services.BiometricPromptHelper;
import com.talderix.gooutdoors.services.CustomerLicenseService;
import com.talderix.gooutdoors.services.DataManager;
import com.talderix.gooutdoors.services.DataSyncService;
import com.talderix.gooutdoors.services.EncryptionService;
import com.talderix.gooutdoors.services.GameCheckService;
import com.talderix.gooutdoors.services.KeyDateRepository;
import com.talderix.gooutdoors.services.OfflineWmaSyncService;
import com.talderix.gooutdoors.services.RealmManager;
import com.talderix.gooutdoors.utilities.AppUtilities;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Services injected fragment
 */
public abstract class ServicesInjectedFragment extends BaseFragment {

    // region Fields

    public boolean injected = false;
    public ContextWrapper hiltManager;
    public boolean injectedFlag;

    // endregion

    // region Override onAttach and  getContext

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // injected stays set after the first call, so a second attach rebuilds nothing and does
        // not inject again.
        ensureManager();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Passes when no wrapper exists yet or the existing one resolves to this activity; a
        // fragment attached again to a new activity fails here.
        Preconditions.checkState(hiltManager == null || FragmentComponentManager.findActivity(hiltManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureManager();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        // A detached fragment reports null unless injectedFlag is true, in which case the wrapper
        // from an earlier attach keeps being returned.
        if (super.getContext() == null && !injectedFlag) {
            return null;
        }
        ensureManager();
        return hiltManager;
    }

    // endregion

    // region LayoutInflater

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater originalInflater;
        // Inflated layouts get a context that wraps the host inflater together with this fragment,
        // rather than the plain host context.
        return (originalInflater = super.onGetLayoutInflater(savedInstanceState)).cloneInContext(
                FragmentComponentManager.createContextWrapper(originalInflater, this)
        );
    }

    // endregion

    // region injectDependencies and ensureManager

    @Override
    public final void injectDependencies() {
        if (!injected) {
            injected = true;
            // The component must also be an AppComponent, whose dependencies field holds the
            // providers read below.
            HiltComponentHolder holder = (HiltComponentHolder) generatedComponent();
            // Only a CustomerReservationsFragment subclass passes this cast; each service kept
            // below is assigned onto it.
            CustomerReservationsFragment _Fragment = (CustomerReservationsFragment) this;
            SingletonComponentImpl appComponent = ((AppComponent) holder).dependencies;
            ApiService apiService = (ApiService) appComponent.apiService.get();
            _Fragment.apiService = apiService;
            DataSyncService dataSyncService = (DataSyncService) appComponent.dataSyncService.get();
            _Fragment.dataSyncService = dataSyncService;
            DataManager dataManager = (DataManager) appComponent.dataManager.get();
            _Fragment.dataManager = dataManager;
            // The license service comes from the provider named sessionService, and the fragment's
            // userService field is filled from gameService further down.
            CustomerLicenseService licenseService = (CustomerLicenseService) appComponent.sessionService.get();
            _Fragment.licenseService = licenseService;
            EncryptionService encryptionService = (EncryptionService) appComponent.encryptionService.get();
            _Fragment.encryptionService = encryptionService;
            BiometricPromptHelper biometricService = (BiometricPromptHelper) appComponent.trackingService.get();
            _Fragment.biometricService = biometricService;
            // resolved without being stored on this fragment
            KeyDateRepository preferenceService = (KeyDateRepository) appComponent.notificationService.get();
            // resolved without being stored on this fragment
            GameCheckService gameCheckService = (GameCheckService) appComponent.gameCheckService.get();
            OfflineWmaSyncService systemService = (OfflineWmaSyncService) appComponent.gameService.get();
            _Fragment.userService = systemService;
            AppUtilities utilities = (AppUtilities) appComponent.utilities.get();
            _Fragment.utilities = utilities;
            // Unlike the others, the Realm manager comes from a component method call rather than
            // a provider, and is stored as navigationHelper.
            RealmManager navigationHelper = appComponent.openRealm();
            _Fragment.navigationHelper = navigationHelper;
        }
    }

    public final void ensureManager() {


        // Only the first call builds the wrapper; later calls leave both it and injectedFlag
        // unchanged, even if the base context has since changed.
        if (this.hiltManager == null) {
            Context activity = super.getContext();
            this.hiltManager = FragmentComponentManager.createContextWrapper(activity, this);
            this.injectedFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    // endregion
}
