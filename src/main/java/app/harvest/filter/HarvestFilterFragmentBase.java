/*
 * Gives HarvestFilterFragment a Hilt context tied to this fragment and fills its service fields
 * from the singleton component. Each onAttach overload calls super, then initComponentManager to
 * build the wrapped context once, then injectDependencies to assign the fields once. getContext
 * returns the cached wrapper, and onGetLayoutInflater clones the inflater around a fresh wrapper,
 * so both lookups and inflated views resolve through this fragment.
 */
package app.harvest.filter;


import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.AppComponent;
import app.di.SingletonComponentImpl;
import app.home.BaseFragment;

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
import dagger.hilt.internal.Preconditions;

public abstract class HarvestFilterFragmentBase extends BaseFragment {
    /**
     * Null until initComponentManager first runs, and never cleared here, so it stays bound to the
     * first host.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * One-shot guard shared by both onAttach overloads, so fields are assigned on the first attach
     * only.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // z stays true when no wrapper exists yet or the wrapper's activity is the one now
        // attaching; only a wrapper from a different activity sets it false and makes checkState
        // throw IllegalStateException.
        boolean z = true;
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        // Once the host context is gone, this returns null instead of the stale wrapper, unless
        // the Hilt flag read at creation disabled that.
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
            // super.getContext() is used because the overridden getContext would call straight
            // back into this method.
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void injectDependencies() {
        if (this.injected) {
            return;
        }
        // Set before any provider is asked, so a second attach returns early, and a provider that
        // throws is not retried.
        this.injected = true;
        // Throws ClassCastException unless the component implements both
        // HarvestFilterFragmentInjector and AppComponent and this is a HarvestFilterFragment.
        HarvestFilterFragmentInjector component = (HarvestFilterFragmentInjector) generatedComponent();
        HarvestFilterFragment harvestFilterFragment = (HarvestFilterFragment) this;
        SingletonComponentImpl dependencies = ((AppComponent) component).dependencies;
        harvestFilterFragment.dataSyncService = (DataSyncService) dependencies.dataSyncService.get();
        harvestFilterFragment.dataManager = (DataManager) dependencies.dataManager.get();
        harvestFilterFragment.apiService = (ApiService) dependencies.apiService.get();
        // Provider names differ from field names: sessionService fills licenseService and
        // trackingService fills biometricService.
        harvestFilterFragment.licenseService = (CustomerLicenseService) dependencies.sessionService.get();
        harvestFilterFragment.encryptionService = (EncryptionService) dependencies.encryptionService.get();
        harvestFilterFragment.biometricService = (BiometricPromptHelper) dependencies.trackingService.get();
        KeyDateRepository keyDateRepository = (KeyDateRepository) dependencies.notificationService.get();
        harvestFilterFragment.preferenceService = (GameCheckService) dependencies.gameCheckService.get();
        harvestFilterFragment.userService = (OfflineWmaSyncService) dependencies.gameService.get();
        harvestFilterFragment.utilities = (AppUtilities) dependencies.utilities.get();
        // navigationHelper comes from calling openRealm() on the component, not from a provider's
        // get().
        harvestFilterFragment.navigationHelper = dependencies.openRealm();
    }
}
