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
import com.talderix.gooutdoors.services.OfflineWmaSyncService;
import com.talderix.gooutdoors.utilities.AppUtilities;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.i;

/**
 * Dialog-fragment variant. injectDependencies casts this to TestPagesFragment and fills a smaller
 * set of fields than the fragment bases.
 */
public abstract class InjectedFragmentBaseB extends BaseDialogFragment {
    public i componentManager10;

    public boolean contextReady;

    public boolean injected10 = false;

    public InjectedFragmentBaseB() {
    }

    @Override
    public final void onAttach(Context context) {
        // Both onAttach overloads may run. The injected10 flag keeps injection to one pass.
        super.onAttach(context);
        ensureComponentManager();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        i contextWrapper = componentManager10;
        // A repeat attach passes only while componentManager10 is unset or g_2.c of it is this
        // same activity.
        C9.l_2.m(contextWrapper == null || g_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless contextReady was set when componentManager10 was
        // built.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager10;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get an inflater cloned around this dialog fragment.
        return layoutInflater.cloneInContext(new i(layoutInflater, this));
    }

    @Override
    public final void injectDependencies() {
        if (!injected10) {
            // The flag is set before any provider is resolved, so injection runs at most once.
            injected10 = true;
            FragmentEntryPointE entryPoint = (FragmentEntryPointE) b();
            BaseDialogFragment fragment = (TestPagesFragment) this;
            AppComponent component = ((AppComponent2) entryPoint).appComponent;
            fragment.apiService = (ApiService) component.apiServiceProvider.get();
            fragment.biometricPromptHelper = (BiometricPromptHelper) component.biometricPromptHelperProvider.get();
            CustomerLicenseService customerLicenseService = (CustomerLicenseService) component.customerLicenseServiceProvider.get();
            fragment.dataManager = (DataManager) component.dataManagerProvider.get();
            fragment.dataSyncService = (DataSyncService) component.dataSyncServiceProvider.get();
            EncryptionService encryptionService = (EncryptionService) component.encryptionServiceProvider.get();
            fragment.offlineWmaSyncService = (OfflineWmaSyncService) component.offlineWmaSyncServiceProvider.get();
            fragment.appUtilities = (AppUtilities) component.appUtilitiesProvider.get();
        }
    }

    public final void ensureComponentManager() {
        // Built once. contextReady keeps the P5.l0_2.u result from that moment.
        if (componentManager10 == null) {
            componentManager10 = new i(super.getContext(), this);
            contextReady = P5.l0_2.u(super.getContext());
        }
    }
}
