package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.AppComponent;
import app.di.AppComponent2;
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
 * Base for PdfViewerFragment, which injectDependencies casts this to. It fills the BaseFragment
 * service fields once, on first attach.
 */
public abstract class InjectedFragmentBaseD extends BaseFragment {
    public i componentManager12;

    public boolean contextReady;

    public boolean injected12 = false;

    public InjectedFragmentBaseD() {
    }

    @Override
    public final void onAttach(Context context) {
        // Both onAttach overloads may run. The injected12 flag makes the second injection a no-op.
        super.onAttach(context);
        ensureComponentManager();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        i contextWrapper = componentManager12;
        // A repeat attach passes only while componentManager12 is unset or g_2.c of it is this
        // same activity.
        C9.l_2.m(contextWrapper == null || g_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless contextReady was set when componentManager12 was
        // built.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager12;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get an inflater cloned around this fragment.
        return layoutInflater.cloneInContext(new i(layoutInflater, this));
    }

    @Override
    public final void injectDependencies() {
        if (!injected12) {
            // The flag is set before any provider is resolved, so injection runs at most once.
            injected12 = true;
            ActivityEntryPointB entryPoint = (ActivityEntryPointB) b();
            BaseFragment fragment = (PdfViewerFragment) this;
            AppComponent component = ((AppComponent2) entryPoint).appComponent;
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
            // dependency comes from a direct component method, not a provider.
            fragment.dependency = component.provideDependency();
        }
    }

    public final void ensureComponentManager() {
        // Built once. contextReady keeps the P5.l0_2.u result from that moment and is never
        // recomputed.
        if (componentManager12 == null) {
            componentManager12 = new i(super.getContext(), this);
            contextReady = P5.l0_2.u(super.getContext());
        }
    }
}
