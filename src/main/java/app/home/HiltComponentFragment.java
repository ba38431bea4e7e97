/*
 * Attaches an intro-screen fragment to its dependency component and injects its one dataManager
 * field. Each onAttach overload runs the parent attach, then wraps the host context once, then
 * injects. generatedComponent creates the FragmentComponentManager on first use and reuses it
 * afterwards; inject reads the AppComponent through it. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory all go through this fragment's component, so the context
 * wrapper has to exist before a usable context is returned.
 */
package app.home;

import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.AppComponent;
import app.di.SingletonComponentImpl;
import app.intro2.IntroFragment;
import com.talderix.gooutdoors.services.DataManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * Onboarding base that builds its component entry point lazily and injects only
 * dataManager. inject casts this to OnboardingFragment.
 */
public abstract class HiltComponentFragment extends IntroFragment
        implements GeneratedComponentManager<Object> {

    /**
     * Holds the context wrapper from ensureComponentManager; the FragmentComponentManager itself
     * lives in componentCache.
     */
    public ContextWrapper componentManager;

    public boolean contextReady;

    public volatile FragmentComponentManager componentCache;

    /**
     * Used only by generatedComponent, to serialize the one-time creation of componentCache.
     */
    public final Object componentLock = new Object();

    /**
     * Set on the first inject call and never cleared, so dataManager is looked up at most once per
     * instance.
     */
    public boolean injected = false;

    public HiltComponentFragment() {
        super();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentManager;
        // A repeat attach passes only while componentManager is unset or FragmentComponentManager.findActivity of it is this same
        // activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: componentCache is volatile and built under componentLock, so
        // concurrent callers share one FragmentComponentManager.
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = new FragmentComponentManager(this);
                }
            }
        }
        return componentCache.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach this yields null unless contextReady was set when the wrapper
        // was built.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the parent's default factory in the fragment factory from the DI library, so
        // ViewModels requested through this fragment can receive injected dependencies; other
        // ViewModels still go to the parent's factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone get a wrapper tied to this fragment instead of the
        // plain host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Runs once; it needs the parent attach to have happened, since super.getContext() is
            // null before it.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            // The flag is raised before the lookup. Only an OnboardingFragment passes the cast on
            // the next line; any other subclass gets ClassCastException.
            injected = true;
                        ((OnboardingFragment) this).dataManager = (DataManager) ((AppComponent) generatedComponent()).dependencies.dataManagerProvider.get();
        }
    }
}
