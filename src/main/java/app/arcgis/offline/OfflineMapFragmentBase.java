package app.arcgis.offline;

import androidx.work.WorkManager;
import app.di.AppComponent;
import app.di.ScopedProviderD;

/**
 * Adds the map fragment's own fields to BaseFragment's injection: the shared helper provider and
 * the WorkManager. The flag limits this to once per instance.
 */
public abstract class OfflineMapFragmentBase extends app.home.BaseFragment {
    public boolean injected = false;

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        if (!injected) {
            // The flag is set before any lookup, so a provider that throws is not retried on a
            // later attach.
            injected = true;
            // generatedComponent() must be an AppComponent and this must be an OfflineMapFragment,
            // or a cast throws.
            AppComponent appComponent = (AppComponent) generatedComponent();
            OfflineMapFragment fragment = (OfflineMapFragment) this;
            // This one is read from the outer appComponent, not from its dependencies.
            fragment.setSharedHelper((ScopedProviderD) appComponent.lazyProvider1.get());
            fragment.workManager = (WorkManager) appComponent.dependencies.workManager.get();
        }
    }
}
