/*
 * Retained-scope component that keeps the singleton component and one retained lifecycle per
 * instance. activityComponentBuilder pairs the two components in a new ViewModelFactoryProvider.
 * getActivityRetainedLifecycle reads the lifecycle through a double-checked provider: the first
 * call builds it and later calls reuse it.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

import javax.inject.Provider;

import app.inject.DoubleCheckedProvider;

public final class ActivityComponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ComponentMarker {
    /**
     * Set to this in the constructor; it refers to the instance itself.
     */
    public final ActivityComponent self;
    /**
     * Holds the RetainedLifecycleImpl as an Object, so reads need a cast.
     */
    public final Provider provider;
    public final SingletonComponentImpl component;

    public ActivityComponent(SingletonComponentImpl singletonComponent) {
        this.self = this;
        this.component = singletonComponent;
        // The retained lifecycle is built once and then served to every caller.
        this.provider = DoubleCheckedProvider.wrap(RetainedLifecycleImpl::new);
    }

    /** Each activity gets its own activity component. */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Makes a fresh ViewModelFactoryProvider on each call, holding both the singleton
        // component and this retained component.
        return new ViewModelFactoryProvider(component, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Cast from Object is needed because the provider is untyped; it returns the instance the
        // wrapped provider keeps.
        return (ActivityRetainedLifecycle) provider.get();
    }
}
