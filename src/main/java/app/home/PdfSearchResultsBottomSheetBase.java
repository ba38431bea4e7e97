/*
 * Hooks PdfSearchResultsBottomSheet into the app's dependency component as it attaches. Each
 * onAttach overload runs the parent attach, then builds a context wrapper once, then calls
 * injectFields. injectFields fills the InjectedBottomSheetFragment fields from the AppComponent's
 * dependencies, and only the first call does so. getContext and onGetLayoutInflater expose the
 * wrapper instead of the host context. Injection casts this to PdfSearchResultsBottomSheet, so
 * that is the only subclass that can use this base.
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
import com.talderix.gooutdoors.utilities.AppUtilities;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class PdfSearchResultsBottomSheetBase extends InjectedBottomSheetFragment {
    /**
     * Made once by ensureComponentManager; getContext hands out this wrapper.
     */
    public ContextWrapper componentContext;

    /**
     * When true, taken from FragmentGetContextFix.isFragmentGetContextFixDisabled, getContext
     * returns the wrapper even while the parent context is null.
     */
    public boolean contextReady;

    /**
     * Stays true after the first injectFields call, so later attaches skip injection.
     */
    public boolean injected = false;

    public PdfSearchResultsBottomSheetBase() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFields();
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
        injectFields();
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
        // The cloned inflater works against a wrapper tied to this fragment, so inflated views see
        // the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void injectFields() {
        if (!injected) {
            injected = true;
                        // Any runtime type other than PdfSearchResultsBottomSheet fails this cast
                        // with ClassCastException.
                        InjectedBottomSheetFragment fragment = (PdfSearchResultsBottomSheet) this;
            SingletonComponentImpl component = ((AppComponent) generatedComponent()).dependencies;
            // Both the ApiService here and the DataSyncService below are fetched into locals, not
            // stored on the fragment; the other services land in the fields named below.
            ApiService apiService = (ApiService) component.apiServiceProvider.get();
            fragment.biometricService = (BiometricPromptHelper) component.biometricPromptHelperProvider.get();
            fragment.preferences = (CustomerLicenseService) component.customerLicenseServiceProvider.get();
            fragment.dataManager = (DataManager) component.dataManagerProvider.get();
            DataSyncService dataSyncService = (DataSyncService) component.dataSyncServiceProvider.get();
            fragment.storage = (EncryptionService) component.encryptionServiceProvider.get();
            fragment.appUtilities = (AppUtilities) component.appUtilitiesProvider.get();
            // helper is filled from openRealm on the component rather than from a provider.
            fragment.helper = component.openRealm();
        }
    }

    public final void ensureComponentManager() {
        if (componentContext == null) {
            // Needs the parent attach first, since super.getContext() is null before it.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
