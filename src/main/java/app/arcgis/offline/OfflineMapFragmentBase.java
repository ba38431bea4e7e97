package app.arcgis.offline;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.ScopedProviderF;
import com.talderix.gooutdoors.services.BiometricPromptHelper;
import com.talderix.gooutdoors.services.DataManager;
import com.talderix.gooutdoors.services.DataSyncService;
import com.talderix.gooutdoors.services.ApiService;
import com.talderix.gooutdoors.services.CustomerLicenseService;
import com.talderix.gooutdoors.services.EncryptionService;
import com.talderix.gooutdoors.services.GameCheckService;
import com.talderix.gooutdoors.services.KeyDateRepository;
import com.talderix.gooutdoors.services.OfflineWmaSyncService;
import com.talderix.gooutdoors.utilities.AppUtilities;

/**
 * The attach, context and inflater hooks are final, so subclasses cannot bypass component setup or
 * injection.
 */
public abstract class OfflineMapFragmentBase extends app.home.BaseFragment {
    public dagger.hilt.android.internal.managers.i componentManager;
    public boolean injected = false;
    public boolean usesLegacyContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Both onAttach overloads run the same two steps in the same order: create the manager,
        // then inject.
        createComponentManager();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.i componentManager = this.componentManager;
        // The check passes on a first attach, or on a re-attach to the same activity; a different
        // activity fails it.
        C9.l_2.m(
                componentManager == null || dagger.hilt.android.internal.managers.g_2.c(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        createComponentManager();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is null and usesLegacyContext is false.
        if (super.getContext() == null && !usesLegacyContext) {
            return null;
        }

        createComponentManager();
        // In every other case callers receive componentManager instead of the host context.
        return componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext leaves the original inflater unchanged; only the clone carries the
        // context built from this fragment.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void injectDependencies() {
        // Both onAttach overloads call this method; the flag limits injection to once per
        // instance.
        if (!injected) {
            // The flag is set before any lookup, so a provider that throws is not retried on a
            // later attach.
            injected = true;
            // generatedComponent() must be an AppComponent and this must be an OfflineMapFragment,
            // or a cast throws.
            LayerListener layerListener = (LayerListener) generatedComponent();
            OfflineMapFragment fragment = (OfflineMapFragment) this;

            AppComponent appComponent = (AppComponent) layerListener;

            AppComponent2 component = appComponent.dependencies;

            // Each field takes the provider named on its own line; several names differ, for
            // example licenseService comes from sessionService.
            fragment.dataSyncService = (DataSyncService) component.dataSyncService.get();
            fragment.dataManager = (DataManager) component.dataManager.get();
            fragment.apiService = (ApiService) component.apiService.get();
            fragment.licenseService = (CustomerLicenseService) component.sessionService.get();
            fragment.encryptionService = (EncryptionService) component.encryptionService.get();
            fragment.biometricService = (BiometricPromptHelper) component.trackingService.get();
            // Resolved but not assigned to a field.
            KeyDateRepository keyDateRepository = (KeyDateRepository) component.keyDateRepository.get();
            fragment.preferenceService = (GameCheckService) component.gameCheckService.get();
            fragment.userService = (OfflineWmaSyncService) component.gameService.get();
            fragment.utilities = (AppUtilities) component.utilities.get();
            fragment.navigationHelper = component.openRealm();
            // This one is read from the outer appComponent, not from its dependencies.
            fragment.sharedHelper = (ScopedProviderF) appComponent.lazyProvider1.get();
            fragment.workManager = (W0.F_2) component.workManager.get();
        }
    }

    public final void createComponentManager() {
        // Created once only; later attaches neither replace it nor recompute usesLegacyContext.
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesLegacyContext = P5.l0_2.u(super.getContext());
        }
    }
}
