package app.di;

import component.Supplier;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import factory.ProviderFactory;

import provider.Provider;

import app.inject.DoubleCheckedProvider;

/**
 * Activity-level component. It keeps a reference to the app component and builds its provider
 * once, in the constructor.
 */
public final class ActivityComponent implements ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, Supplier {
    public final ActivityComponent self;
    public final Provider provider;
    public final AppComponent2 component;

    public ActivityComponent(AppComponent2 appComponent2) {
        this.self = this;
        this.component = appComponent2;
        // The factory is wrapped before being stored, so every use goes through the wrapper.
        this.provider = DoubleCheckedProvider.wrap(new ProviderFactory(6));
    }
}
