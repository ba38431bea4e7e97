/*
 * Fragment base that builds a Hilt context wrapper on first attach and then fills the BaseFragment
 * service fields from the application's singleton component. Both onAttach overloads run the same
 * two steps in order, ensureComponentManager and then injectDependencies, so the wrapper exists
 * before injection and before getContext hands it out. This class sets the wrapper and both flags
 * once per instance and never resets them. getContext and onGetLayoutInflater expose wrapped
 * contexts to callers and to inflated views.
 */
package app.pages2;

import P5.l0_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.talderix.gooutdoors.services.OfflineWmaSyncService;
import com.talderix.gooutdoors.services.GameCheckService;
import com.talderix.gooutdoors.services.DataManager;
import com.talderix.gooutdoors.services.KeyDateRepository;
import com.talderix.gooutdoors.services.ApiService;
import com.talderix.gooutdoors.services.CustomerLicenseService;
import com.talderix.gooutdoors.services.DataSyncService;
import com.talderix.gooutdoors.services.BiometricPromptHelper;
import com.talderix.gooutdoors.services.EncryptionService;
import com.talderix.gooutdoors.utilities.AppUtilities;

import app.di.AppComponent;
import app.di.SingletonComponentImpl;
import home.BaseFragment;

public abstract class HiltBaseFragment extends BaseFragment {
    /**
     * Null until the first ensureComponentManager call; after that, the same wrapper is kept for
     * the rest of the instance's life.
     */
    public dagger.hilt.android.internal.managers.i componentContext;
    public boolean contextFixDisabled;
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        this.injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.i manager = this.componentContext;
        // The condition holds when no wrapper exists yet or when g_2.c of the wrapper is this same
        // activity. It is evaluated before ensureComponentManager, so a second attach is compared
        // against the wrapper made by the first.
        C9.l_2.m(manager == null || dagger.hilt.android.internal.managers.g_2.c(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.injectDependencies();
    }

    @Override
    public final Context getContext() {
        // A detached fragment reports null only while contextFixDisabled is false. When that flag
        // is true, the method keeps returning the wrapper from the earlier attach, because
        // ensureComponentManager does nothing once the field is set.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            this.ensureComponentManager();
            return this.componentContext;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater linflater = super.onGetLayoutInflater(bundle);
        // Cloning keeps the inflater's factories, while views inflated through it see a
        // Hilt-wrapped context tied to this fragment.
        return linflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(linflater, this));
    }

    @Override
    public final void injectDependencies() {
        if (!this.injectionDone) {
            // The flag is set before any provider runs. A reentrant or later call, such as the
            // second onAttach overload, therefore returns without injecting twice.
            this.injectionDone = true;
            HiltComponentHolder holder = (HiltComponentHolder)this.generatedComponent();
            // Only works when this instance is a GalteZoBottomSheetDialogFragment; any
            // other subclass throws ClassCastException here.
            BaseFragment fragment = (GalteZoBottomSheetDialogFragment)this;
            // Each service field is filled from a get call on one of the singleton component's
            // providers. Those providers, not this fragment, decide whether instances are shared.
            SingletonComponentImpl component = ((AppComponent)holder).dependencies;
            fragment.dataSyncService = (DataSyncService)component.dataSyncService.get();
            fragment.dataManager = (DataManager)component.dataManager.get();
            fragment.apiService = (ApiService)component.apiService.get();
            fragment.licenseService = (CustomerLicenseService)component.sessionService.get();
            fragment.encryptionService = (EncryptionService)component.encryptionService.get();
            fragment.biometricService = (BiometricPromptHelper)component.trackingService.get();
            KeyDateRepository keyDateRepository = (KeyDateRepository)component.notificationService.get();
            fragment.preferenceService = (GameCheckService)component.gameCheckService.get();
            fragment.userService = (OfflineWmaSyncService)component.gameService.get();
            fragment.utilities = (AppUtilities)component.utilities.get();
            fragment.navigationHelper = component.openRealm();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentContext == null) {
            // Both the wrapper and the flag come from the fragment's context at the first call,
            // and later calls leave them untouched even if that context changes.
            Context context = super.getContext();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixDisabled = l0_2.u(super.getContext());
        }
    }
}
