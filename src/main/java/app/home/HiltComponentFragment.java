package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.AppComponent2;
import app.intro2.IntroFragment;
import com.talderix.gooutdoors.services.BiometricPromptHelper;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.i;

/**
 * Onboarding base that builds its component entry point lazily and injects only
 * biometricPromptHelper. inject casts this to OnboardingFragment.
 */
public abstract class HiltComponentFragment extends IntroFragment
        implements p7.b_2 {

    public i componentManager;

    public boolean contextReady;

    public volatile g_2 componentCache;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltComponentFragment() {
        super();
    }

    @Override
    public final void onAttach(Context context) {
        // Both onAttach overloads may run. The injected flag keeps injection to one pass.
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        i contextWrapper = componentManager;
        // A repeat attach passes only while componentManager is unset or g_2.c of it is this same
        // activity.
        C9.l_2.m(contextWrapper == null || g_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final Object b() {
        // Double-checked creation: componentCache is volatile and built under componentLock, so
        // concurrent callers share one g_2.
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = new g_2(this);
                }
            }
        }
        return componentCache.b();
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless contextReady was set when componentManager was
        // built.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final androidx.lifecycle.m0_2 getDefaultViewModelProviderFactory() {
        return P5.l0_2.p(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(new i(layoutInflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new i(super.getContext(), this);
            contextReady = P5.l0_2.u(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            // The flag is set before b() runs, so a nested call cannot inject twice.
            injected = true;
            ServiceEntryPoint entryPoint = (ServiceEntryPoint) b();
            ((OnboardingFragment) this).biometricPromptHelper = (BiometricPromptHelper) ((AppComponent2) entryPoint).appComponent.biometricPromptHelperProvider.get();
        }
    }
}
