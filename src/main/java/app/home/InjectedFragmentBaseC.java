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
import com.talderix.gooutdoors.utilities.AppUtilities;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.i;

/**
 * Bottom-sheet variant. injectFields casts this to PdfSearchResultsBottomSheet and fills fields on
 * InjectedBottomSheetFragment.
 */
public abstract class InjectedFragmentBaseC extends InjectedBottomSheetFragment {
    public i componentManager11;

    public boolean contextReady;

    public boolean injected11 = false;

    public InjectedFragmentBaseC() {
    }

    @Override
    public final void onAttach(Context context) {
        // Both onAttach overloads may run. The injected11 flag keeps injection to one pass.
        super.onAttach(context);
        ensureComponentManager();
        injectFields();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        i contextWrapper = componentManager11;
        // A repeat attach passes only while componentManager11 is unset or g_2.c of it is this
        // same activity.
        C9.l_2.m(contextWrapper == null || g_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFields();
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless contextReady was set when componentManager11 was
        // built.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager11;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get an inflater cloned around this bottom sheet.
        return layoutInflater.cloneInContext(new i(layoutInflater, this));
    }

    @Override
    public final void injectFields() {
        if (!injected11) {
            // The flag is set first, so injection runs at most once per instance.
            injected11 = true;
            FragmentEntryPointG entryPoint = (FragmentEntryPointG) b();
            InjectedBottomSheetFragment fragment = (PdfSearchResultsBottomSheet) this;
            AppComponent component = ((AppComponent2) entryPoint).appComponent;
            ApiService apiService = (ApiService) component.apiServiceProvider.get();
            fragment.biometricPromptHelper = (BiometricPromptHelper) component.biometricPromptHelperProvider.get();
            CustomerLicenseService customerLicenseService = (CustomerLicenseService) component.customerLicenseServiceProvider.get();
            fragment.dataManager = (DataManager) component.dataManagerProvider.get();
            fragment.dataSyncService = (DataSyncService) component.dataSyncServiceProvider.get();
            fragment.encryptionService = (EncryptionService) component.encryptionServiceProvider.get();
            fragment.appUtilities = (AppUtilities) component.appUtilitiesProvider.get();
            fragment.dependency = component.provideDependency();
        }
    }

    public final void ensureComponentManager() {
        // Built once. contextReady keeps the P5.l0_2.u result from that moment.
        if (componentManager11 == null) {
            componentManager11 = new i(super.getContext(), this);
            contextReady = P5.l0_2.u(super.getContext());
        }
    }
}
