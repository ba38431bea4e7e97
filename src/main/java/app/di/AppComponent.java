/*
 * Fragment-level Dagger Hilt component that keeps the singleton component and a view-model factory
 * provider. It builds eleven cached providers, each backed by a ServiceFactory that points back at
 * this component with its own selector from 0 to 10. Fragments get their default view-model
 * factory through getHiltInternalFactoryFactory, which hands the request to the view-model factory
 * provider.
 */
package app.di;

import app.arcgis.offline.SelectionCallback;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Because it implements Hilt's FragmentEntryPoint, Hilt asks this class for the fragments' default
 * view-model factory through getHiltInternalFactoryFactory.
 */
public final class AppComponent implements app.arcgis.offline.LayerListener, SelectionCallback, app.harvest.filter.HarvestFilterBottomSheetDialogInjector, app.harvest.filter.ENotchFragmentInjector, app.harvest.filter.HarvestFilterFragmentInjector, app.harvest.filter.HarvestTagLookupFragmentInjector, app.harvest.filter.HunterReportingFragmentInjector, app.license.HiltComponentHolder, app.pages2.HiltComponentHolder, FragmentComponent, GeneratedComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint {
  /**
   * This is the singleton component this fragment component was built with. It is assigned first
   * in the constructor.
   */
  public final SingletonComponentImpl dependencies;

  /**
   * Used only by getHiltInternalFactoryFactory, and asked for a new view-model factory on each
   * call.
   */
  public final ViewModelFactoryProvider activityComponentProvider;

  /**
   * lazyProvider0 through lazyProvider10 each use the selector equal to the number in their name.
   * For example, lazyProvider3 wraps ServiceFactory(this, 3, 0). The third argument is 0 for all
   * of them.
   */
  public final javax.inject.Provider lazyProvider0;

  public final javax.inject.Provider lazyProvider1;

  public final javax.inject.Provider lazyProvider2;

  public final javax.inject.Provider lazyProvider3;

  public final javax.inject.Provider lazyProvider4;

  public final javax.inject.Provider lazyProvider5;

  public final javax.inject.Provider lazyProvider6;

  public final javax.inject.Provider lazyProvider7;

  public final javax.inject.Provider lazyProvider8;

  public final javax.inject.Provider lazyProvider9;

  public final javax.inject.Provider lazyProvider10;

  /**
   * The retainedComponent argument is not stored in any field.
   */
  public AppComponent(SingletonComponentImpl singletonComponent, ActivityComponent retainedComponent, ViewModelFactoryProvider activityComponent) {
    dependencies = singletonComponent;
    // Both components are assigned before any provider is built, so the object passed to each
    // ServiceFactory below already holds them.
    activityComponentProvider = activityComponent;
    // Each provider is created lazily and cached; the second argument selects what it builds.
    lazyProvider0 = app.inject.DoubleCheckedProvider.wrap(new ServiceFactory(this, 0, 0));
    lazyProvider1 = app.inject.DoubleCheckedProvider.wrap(new ServiceFactory(this, 1, 0));
    lazyProvider2 = app.inject.DoubleCheckedProvider.wrap(new ServiceFactory(this, 2, 0));
    lazyProvider3 = app.inject.DoubleCheckedProvider.wrap(new ServiceFactory(this, 3, 0));
    lazyProvider4 = app.inject.DoubleCheckedProvider.wrap(new ServiceFactory(this, 4, 0));
    lazyProvider5 = app.inject.DoubleCheckedProvider.wrap(new ServiceFactory(this, 5, 0));
    lazyProvider6 = app.inject.DoubleCheckedProvider.wrap(new ServiceFactory(this, 6, 0));
    lazyProvider7 = app.inject.DoubleCheckedProvider.wrap(new ServiceFactory(this, 7, 0));
    lazyProvider8 = app.inject.DoubleCheckedProvider.wrap(new ServiceFactory(this, 8, 0));
    lazyProvider9 = app.inject.DoubleCheckedProvider.wrap(new ServiceFactory(this, 9, 0));
    lazyProvider10 = app.inject.DoubleCheckedProvider.wrap(new ServiceFactory(this, 10, 0));
  }

  /** The fragments' view-model factory (BaseFragment's default factory). */
  @Override
  public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // createViewModelFactory runs on every call, and only its internalFactoryFactory is returned.
    return activityComponentProvider.createViewModelFactory().internalFactoryFactory();
  }
}
