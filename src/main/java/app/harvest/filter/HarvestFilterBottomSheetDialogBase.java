/*
 * Gives HarvestFilterBottomSheetDialog a Hilt context tied to this fragment and fills its service
 * fields from the singleton component. Each onAttach overload runs super, then
 * initComponentManager to build the wrapped context once, then injectFields to assign fields once.
 * getContext returns that wrapper, and onGetLayoutInflater clones the inflater around a fresh
 * wrapper, so inflated views resolve through this fragment too.
 */
package app.harvest.filter;


import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.AppComponent;
import app.di.SingletonComponentImpl;
import app.home.InjectedBottomSheetFragment;

import com.talderix.gooutdoors.services.ApiService;
import com.talderix.gooutdoors.services.BiometricPromptHelper;
import com.talderix.gooutdoors.services.CustomerLicenseService;
import com.talderix.gooutdoors.services.DataManager;
import com.talderix.gooutdoors.services.DataSyncService;
import com.talderix.gooutdoors.services.EncryptionService;
import com.talderix.gooutdoors.utilities.AppUtilities;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HarvestFilterBottomSheetDialogBase extends InjectedBottomSheetFragment {
    /**
     * Built lazily on first use and never reset here, so the first host's wrapper is kept.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectFields();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check fails only when a wrapper already exists and belongs to a different activity;
        // the first attach always passes because the wrapper is null.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectFields();
    }

    @Override
    public final Context getContext() {
        // After the host context is gone, null is returned instead of the old wrapper, unless the
        // Hilt flag disabled this behaviour.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void initComponentManager() {
        if (this.componentContext == null) {
            // The super call avoids the overridden getContext, which calls initComponentManager
            // and would loop.
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void injectFields() {
        if (this.injected) {
            return;
        }
        // Setting the guard first makes a second attach a no-op, and also means a throwing
        // provider is not retried.
        this.injected = true;
        // Both casts, and the one to HarvestFilterBottomSheetDialog below, throw
        // ClassCastException if the component or this object is of another type.
        HarvestFilterBottomSheetDialogInjector component = (HarvestFilterBottomSheetDialogInjector) generatedComponent();
        HarvestFilterBottomSheetDialog harvestFilterBottomSheetDialog = (HarvestFilterBottomSheetDialog) this;
        SingletonComponentImpl dependencies = ((AppComponent) component).dependencies;
        DataSyncService dataSyncService = (DataSyncService) dependencies.dataSyncService.get();
        harvestFilterBottomSheetDialog.dataManager = (DataManager) dependencies.dataManager.get();
        ApiService apiService = (ApiService) dependencies.apiService.get();
        // Providers and fields do not share names: sessionService fills preferences,
        // encryptionService fills storage, and the helper comes from openRealm() rather than a
        // provider.
        harvestFilterBottomSheetDialog.preferences = (CustomerLicenseService) dependencies.sessionService.get();
        harvestFilterBottomSheetDialog.storage = (EncryptionService) dependencies.encryptionService.get();
        harvestFilterBottomSheetDialog.biometricService = (BiometricPromptHelper) dependencies.trackingService.get();
        harvestFilterBottomSheetDialog.appUtilities = (AppUtilities) dependencies.utilities.get();
        harvestFilterBottomSheetDialog.helper = dependencies.openRealm();
    }
}
