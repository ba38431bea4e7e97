/*
 * Hooks TestPagesFragment into the app's dependency component as it attaches. Each onAttach
 * overload runs the parent attach, then builds a context wrapper once, then calls
 * injectDependencies. injectDependencies fills the BaseDialogFragment fields from the
 * AppComponent's dependencies on its first call only. getContext and onGetLayoutInflater give out
 * that wrapper instead of the host context. Unlike the other bases, nothing here is filled from
 * openRealm.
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
import com.talderix.gooutdoors.services.OfflineWmaSyncService;
import com.talderix.gooutdoors.utilities.AppUtilities;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class TestPagesFragmentBase extends BaseDialogFragment {
    /**
     * The wrapper made once by ensureComponentManager and returned by getContext.
     */
    public ContextWrapper componentContext;

    /**
     * Copied from FragmentGetContextFix.isFragmentGetContextFixDisabled. When it is true,
     * getContext keeps returning the wrapper even while the parent context is null.
     */
    public boolean contextReady;

    /**
     * Once true it stays true, so only the first attach injects.
     */
    public boolean injected = false;

    public TestPagesFragmentBase() {
    }

    @Override
    public final void onAttach(Context context) {
        // If both overloads run, the second injectDependencies call finds injected already true
        // and does nothing.
        super.onAttach(context);
        ensureComponentManager();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A repeat attach passes only while componentContext is unset or FragmentComponentManager.findActivity of it is this
        // same activity.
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
        // Views inflated by the clone see a wrapper tied to this fragment rather than the host
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void injectDependencies() {
        if (!injected) {
            injected = true;
                        // Only a TestPagesFragment passes this cast; any other subclass throws
                        // ClassCastException.
                        BaseDialogFragment fragment = (TestPagesFragment) this;
            SingletonComponentImpl component = ((AppComponent) generatedComponent()).dependencies;
            // ApiService and BiometricPromptHelper are fetched into locals; only the services from
            // the next line on are stored on the fragment.
            ApiService apiService = (ApiService) component.apiServiceProvider.get();
            BiometricPromptHelper biometricPromptHelper = (BiometricPromptHelper) component.biometricPromptHelperProvider.get();
            fragment.licenseService = (CustomerLicenseService) component.customerLicenseServiceProvider.get();
            fragment.dataManager = (DataManager) component.dataManagerProvider.get();
            fragment.dataSyncService = (DataSyncService) component.dataSyncServiceProvider.get();
            fragment.encryptionService = (EncryptionService) component.encryptionServiceProvider.get();
            fragment.userService = (OfflineWmaSyncService) component.offlineWmaSyncServiceProvider.get();
            fragment.utilities = (AppUtilities) component.appUtilitiesProvider.get();
        }
    }

    public final void ensureComponentManager() {
        if (componentContext == null) {
            // Depends on the parent attach having run, because super.getContext() is null before
            // it.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
