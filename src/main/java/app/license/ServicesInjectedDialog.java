/*
 * Base for dialogs that get their services from a Hilt singleton component instead of creating
 * them. Each onAttach overload first makes sure a component-backed context wrapper exists, then
 * copies services from the component's providers into fields of the concrete dialog, once per
 * instance. getContext and onGetLayoutInflater hand out that wrapper in place of the plain host
 * context, so views and callers resolve through it. The wrapper, its flag and the injected guard
 * are plain instance fields shared by all these methods.
 */
package app.license;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.AppComponent;
import app.di.SingletonComponentImpl;
import app.home.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import com.talderix.gooutdoors.services.ApiService;
import com.talderix.gooutdoors.services.BiometricPromptHelper;
import com.talderix.gooutdoors.services.CustomerLicenseService;
import com.talderix.gooutdoors.services.DataManager;
import com.talderix.gooutdoors.services.DataSyncService;
import com.talderix.gooutdoors.services.EncryptionService;
import com.talderix.gooutdoors.services.OfflineWmaSyncService;
import com.talderix.gooutdoors.utilities.AppUtilities;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Services Injected Dialogs
 */
public abstract class ServicesInjectedDialog extends BaseDialogFragment {
    // region Fields

    public boolean injected = false;
    public ContextWrapper hiltManager;
    public boolean injectedFlag;

    // endregion

    // region Override onAttach and  getContext

    @Override
    public final void onAttach(Context context) {
        // injected makes injection run once per instance, so a later attach only keeps the
        // existing manager.
        super.onAttach(context);
        ensureManager();
        injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper built during an earlier attach must belong to this same activity; attaching to
        // another activity fails the check instead of reusing the old wrapper.
        Preconditions.checkState(hiltManager == null || FragmentComponentManager.findActivity(hiltManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureManager();
        injectDependencies();
    }

    @Override
    public final Context getContext() {
        // With no base context, null comes back only when the flag read in ensureManager is false;
        // when it is true, the existing wrapper is returned, or ensureManager is asked to build
        // one.
        if (super.getContext() == null && !injectedFlag) {
            return null;
        }
        ensureManager();
        return hiltManager;
    }

    // endregion

    // region LayoutInflater

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater originalInflater;
        // The host inflater is cloned against a wrapper around itself and this dialog, so inflated
        // views get that wrapper as their context.
        return (originalInflater = super.onGetLayoutInflater(savedInstanceState)).cloneInContext(
                FragmentComponentManager.createContextWrapper(originalInflater, this)
        );
    }

    // endregion

    // region injectDependencies and ensureManager

    @Override
    public final void injectDependencies() {
        if (!injected) {
            injected = true;
            HiltComponentHolder holder = (HiltComponentHolder) generatedComponent();
            // This cast requires the concrete subclass to be LicenseLookupFragment; the provider
            // results below are written straight into its fields.
            LicenseLookupFragment _Dialog = (LicenseLookupFragment) this;
            SingletonComponentImpl appComponent = ((AppComponent) holder).dependencies;
            // resolved without being stored on this dialog
            ApiService apiService = (ApiService) appComponent.apiService.get();
            DataSyncService dataSyncService = (DataSyncService) appComponent.dataSyncService.get();
            _Dialog.dataSyncService = dataSyncService;
            // resolved without being stored on this dialog
            DataManager dataManager = (DataManager) appComponent.dataManager.get();
            // The provider named sessionService supplies the license service.
            CustomerLicenseService licenseService = (CustomerLicenseService) appComponent.sessionService.get();
            _Dialog.licenseService = licenseService;
            EncryptionService encryptionService = (EncryptionService) appComponent.encryptionService.get();
            _Dialog.encryptionService = encryptionService;
            // Resolved as a biometric helper but, like the API service, not stored.
            BiometricPromptHelper trackingService = (BiometricPromptHelper) appComponent.trackingService.get();

            OfflineWmaSyncService systemService = (OfflineWmaSyncService) appComponent.gameService.get();
            _Dialog.userService = systemService;
            AppUtilities utilities = (AppUtilities) appComponent.utilities.get();
            _Dialog.utilities = utilities;
        }
    }

    public final void ensureManager() {
        // The body runs only on the first call, so the wrapper and the flag read below are fixed
        // from the base context present at that moment.
        if (this.hiltManager == null) {
            Context activity = super.getContext();
            this.hiltManager = FragmentComponentManager.createContextWrapper(activity, this);
            this.injectedFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // endregion
}
