/*
 * Hooks ListViewFragment into the app's dependency component when it attaches. Each onAttach
 * overload runs the parent attach, then builds a context wrapper once, then injects. Injection
 * copies services from the AppComponent's dependencies into the inherited BaseFragment fields, but
 * only on the first pass because of the injected flag. getContext and onGetLayoutInflater return
 * or inflate against that wrapper instead of the host context. Injection casts this to
 * ListViewFragment, so that is the only subclass that can use this base.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.AppComponent;
import app.di.SingletonComponentImpl;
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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class InjectedFragmentWithExtra extends BaseFragment {
    /**
     * The wrapper created once by ensureComponentManager and returned by getContext.
     */
    public ContextWrapper componentContext;

    /**
     * Taken from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is made.
     * When it is true, getContext does not fall back to null while the parent context is null.
     */
    public boolean contextReady;

    /**
     * Set on the first injection and never cleared, so a second onAttach does not refetch
     * services.
     */
    public boolean injected = false;

    public InjectedFragmentWithExtra() {
    }

    @Override
    public final void onAttach(Context context) {
        // Both onAttach overloads may run. The injected flag makes the second injection a no-op.
        super.onAttach(context);
        ensureComponentManager();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A repeat attach passes only while componentContext is unset or FragmentComponentManager.findActivity of it is this same
        // activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless contextReady was set when componentContext was
        // built.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapper tied to this fragment rather than the bare host
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void injectDependencies() {
        if (!injected) {
            injected = true;
                        // Any runtime type other than ListViewFragment fails here with
                        // ClassCastException.
                        ListViewFragment fragment = ((ListViewFragment) this);
            // generatedComponent must be an AppComponent; each get below pulls one service from
            // the providers on its dependencies field.
            SingletonComponentImpl component = ((AppComponent) generatedComponent()).dependencies;
            fragment.apiService = (ApiService) component.apiServiceProvider.get();
            fragment.biometricService = (BiometricPromptHelper) component.biometricPromptHelperProvider.get();
            fragment.licenseService = (CustomerLicenseService) component.customerLicenseServiceProvider.get();
            fragment.dataManager = (DataManager) component.dataManagerProvider.get();
            fragment.dataSyncService = (DataSyncService) component.dataSyncServiceProvider.get();
            fragment.encryptionService = (EncryptionService) component.encryptionServiceProvider.get();
            GameCheckService gameCheckService = (GameCheckService) component.gameCheckServiceProvider.get();
            fragment.keyDateRepository = (KeyDateRepository) component.keyDateRepositoryProvider.get();
            fragment.userService = (OfflineWmaSyncService) component.offlineWmaSyncServiceProvider.get();
            fragment.utilities = (AppUtilities) component.appUtilitiesProvider.get();
            // navigationHelper is the result of openRealm on the component rather than a provider
            // lookup.
            fragment.navigationHelper = component.openRealm();
        }
    }

    public final void ensureComponentManager() {
        if (componentContext == null) {
            // Uses the parent's context, which only exists after the parent onAttach, so each
            // onAttach overload calls super before this.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
