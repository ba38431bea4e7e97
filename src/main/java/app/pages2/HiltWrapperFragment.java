/*
 * Fragment base that wraps its context for Hilt on first attach and then copies service instances
 * from the application's singleton component into the fields of this object, viewed as a
 * TidesFragment. Either onAttach overload calls ensureComponentManager before injectDependencies,
 * so the wrapper is ready before injection and before getContext returns it. componentContext,
 * contextFixDisabled and injectionDone are each written once per instance and not cleared by this
 * class. Inflated views receive a wrapped context through onGetLayoutInflater.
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

public abstract class HiltWrapperFragment extends BaseFragment {
    /**
     * Stays null until ensureComponentManager first runs, then holds the one wrapper this instance
     * uses from then on.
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
        // Passes when no wrapper has been built or when g_2.c of the existing wrapper is the
        // activity now attaching. Checking before ensureComponentManager means a repeat attach is
        // measured against the first one.
        C9.l_2.m(manager == null || dagger.hilt.android.internal.managers.g_2.c(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.injectDependencies();
    }

    @Override
    public final Context getContext() {
        // After detach, null comes back only if contextFixDisabled is false. Otherwise the cached
        // wrapper keeps being returned, since ensureComponentManager skips work once the wrapper
        // exists.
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
        // The clone shares the original inflater's factories but hands inflated views a context
        // wrapped for this fragment.
        return linflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(linflater, this));
    }

    @Override
    public final void injectDependencies() {
        if (!this.injectionDone) {
            // Marking injection done before reading any provider makes repeat or nested calls,
            // such as the second onAttach path, return at once.
            this.injectionDone = true;
            WrapperComponentHolder holder = (WrapperComponentHolder)this.generatedComponent();
            BaseFragment tidesFragment = (TidesFragment)this;
            // All fields below come from get calls on the singleton component's providers, whose
            // scoping decides whether instances are shared.
            SingletonComponentImpl component = ((AppComponent)holder).dependencies;
            tidesFragment.dataSyncService = (DataSyncService)component.dataSyncService.get();
            tidesFragment.dataManager = (DataManager)component.dataManager.get();
            tidesFragment.apiService = (ApiService)component.apiService.get();
            tidesFragment.licenseService = (CustomerLicenseService)component.sessionService.get();
            tidesFragment.encryptionService = (EncryptionService)component.encryptionService.get();
            tidesFragment.biometricService = (BiometricPromptHelper)component.trackingService.get();
            KeyDateRepository keyDateRepository = (KeyDateRepository)component.notificationService.get();
            tidesFragment.preferenceService = (GameCheckService)component.gameCheckService.get();
            tidesFragment.userService = (OfflineWmaSyncService)component.gameService.get();
            tidesFragment.utilities = (AppUtilities)component.utilities.get();
            tidesFragment.navigationHelper = component.openRealm();
        }
    }

    public final void ensureComponentManager() {
        // The wrapper and flag are derived from the context present at the first call only; a
        // later context change does not rebuild them.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixDisabled = l0_2.u(super.getContext());
        }
    }
}
