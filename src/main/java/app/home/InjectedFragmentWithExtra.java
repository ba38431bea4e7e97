package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.FragmentScopedService;
import com.talderix.gooutdoors.services.ApiService;
import com.talderix.gooutdoors.services.BiometricPromptHelper;
import com.talderix.gooutdoors.services.CustomerLicenseService;
import com.talderix.gooutdoors.services.DataManager;
import com.talderix.gooutdoors.services.DataSyncService;
import com.talderix.gooutdoors.services.EncryptionService;
import com.talderix.gooutdoors.services.GameCheckService;
import com.talderix.gooutdoors.services.KeyDateRepository;
import com.talderix.gooutdoors.services.OfflineWmaSyncService;
import com.talderix.gooutdoors.utilities.AppUtilities;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.i;

/**
 * Like the other injected bases, but casts this to ListViewFragment. It also fills
 * fragmentScopedService in addition to the shared service fields.
 */
public abstract class InjectedFragmentWithExtra extends BaseFragment {
    public i componentManager9;

    public boolean contextReady;

    public boolean injected9 = false;

    public InjectedFragmentWithExtra() {
    }

    @Override
    public final void onAttach(Context context) {
        // Both onAttach overloads may run. The injected9 flag makes the second injection a no-op.
        super.onAttach(context);
        ensureComponentManager();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        i contextWrapper = componentManager9;
        // A repeat attach passes only while componentManager9 is unset or g_2.c of it is this same
        // activity.
        C9.l_2.m(contextWrapper == null || g_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless contextReady was set when componentManager9 was
        // built.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager9;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get an inflater cloned around this fragment.
        return layoutInflater.cloneInContext(new i(layoutInflater, this));
    }

    @Override
    public final void injectDependencies() {
        if (!injected9) {
            // The flag is set first, so injection runs at most once per instance.
            injected9 = true;
            FragmentEntryPointB entryPoint = (FragmentEntryPointB) b();
            ListViewFragment fragment = ((ListViewFragment) this);
            AppComponent2 fragmentComponent = (AppComponent2) entryPoint;
            AppComponent component = fragmentComponent.appComponent;
            fragment.apiService = (ApiService) component.apiServiceProvider.get();
            fragment.biometricPromptHelper = (BiometricPromptHelper) component.biometricPromptHelperProvider.get();
            fragment.customerLicenseService = (CustomerLicenseService) component.customerLicenseServiceProvider.get();
            fragment.dataManager = (DataManager) component.dataManagerProvider.get();
            fragment.dataSyncService = (DataSyncService) component.dataSyncServiceProvider.get();
            fragment.encryptionService = (EncryptionService) component.encryptionServiceProvider.get();
            GameCheckService gameCheckService = (GameCheckService) component.gameCheckServiceProvider.get();
            fragment.keyDateRepository = (KeyDateRepository) component.keyDateRepositoryProvider.get();
            fragment.offlineWmaSyncService = (OfflineWmaSyncService) component.offlineWmaSyncServiceProvider.get();
            fragment.appUtilities = (AppUtilities) component.appUtilitiesProvider.get();
            fragment.dependency = component.provideDependency();
            // This field comes from the AppComponent2 entry point itself, not from the shared
            // AppComponent like the fields above.
            fragment.fragmentScopedService = (FragmentScopedService) fragmentComponent.fragmentScopedServiceProvider.get();
        }
    }

    public final void ensureComponentManager() {
        // Built once. contextReady keeps the P5.l0_2.u result from that moment.
        if (componentManager9 == null) {
            componentManager9 = new i(super.getContext(), this);
            contextReady = P5.l0_2.u(super.getContext());
        }
    }
}
