package app.di;

import app.arcgis.offline.SelectionCallback;
import app.home.HomeDetailInjector;
import app.home.HomeTabInjector;
import app.home.HomeCardInjector;
import app.home.HomePanelInjector;
import app.home.HomeSheetInjector;
import app.home.HomeListInjector;

import app.license.FragmentComponent;
import app.license.LicenseViewInjector;

/**
 * One instance of this class implements every injector and entry-point interface listed, so each
 * of them is served by the same set of providers.
 */
public final class AppComponent implements app.maps2.MapsActivityInjector, app.maps2.MapsFragmentInjector, app.arcgis.offline.LayerListener, SelectionCallback, app.obletro.ui.ObleTroActivityInjector, app.obletro.ui.ObleTroFragmentInjector, app.galtezo.GalteZoActivityInjector, app.galtezo.GalteZoFragmentInjector, app.galtezo.GalteZoDialogInjector, app.galtezo.GalteZoViewInjector, app.galtezo.GalteZoPageInjector, app.draronex.DraroNexInjector, app.jalroren.JalroRenInjector, app.melbeno.MelbeNoActivityInjector, app.melbeno.MelbeNoFragmentInjector, app.harvest.filter.HiltComponentMarkerH, app.harvest.filter.HiltComponentMarkerT, app.harvest.filter.HiltComponentMarkerW, app.harvest.filter.HiltComponentMarkerZ, app.harvest.filter.HiltComponentMarkerL, app.keydate.KeyDateActivityInjector, app.keydate.KeyDateFragmentInjector, app.home.HomeActivityInjector, app.home.HomeFragmentInjector, app.home.HomeDialogInjector, app.home.HomeViewInjector, app.home.HomePageInjector, app.home.HomeScreenInjector, app.home.ActivityEntryPoint, app.home.FragmentEntryPointB, app.home.FragmentEntryPointE, app.home.ServiceEntryPoint, app.home.FragmentEntryPointG, HomePanelInjector, HomeSheetInjector, HomeListInjector, HomeDetailInjector, HomeTabInjector, HomeCardInjector, app.license.LicenseActivityInjector, app.license.LicenseFragmentInjector, app.license.LicenseDialogInjector, LicenseViewInjector, app.license.LicensePageInjector, app.license.HiltComponentHolder, FragmentComponent, app.jalvanor.JalvaNorInjector, app.location.LocationInjector, app.pages2.HiltComponentHolder, app.pages2.PagesInjector, app.webpage.WebPageInjector, app.wma.WmaActivityInjector, app.wma.WmaFragmentInjector, app.wma.WmaDialogInjector, app.wma.WmaViewInjector, app.wma.WmaPageInjector, n7.b_2, p7.a_2 {
  public final AppComponent2 app2Provider;

  public final AppActivityComponent activityComponentProvider;

  // The eleven providers are final and set only in the constructor, so each one is created once
  // per component.
  public final t7.a_2 lazyProvider0;

  public final t7.a_2 lazyProvider1;

  public final t7.a_2 lazyProvider2;

  public final t7.a_2 lazyProvider3;

  public final t7.a_2 lazyProvider4;

  public final t7.a_2 lazyProvider5;

  public final t7.a_2 lazyProvider6;

  public final t7.a_2 lazyProvider7;

  public final t7.a_2 lazyProvider8;

  public final t7.a_2 lazyProvider9;

  public final t7.a_2 lazyProvider10;

  public AppComponent(AppComponent2 appComponent2, RetainedComponent retainedComponent, AppActivityComponent activityComponent) {
    app2Provider = appComponent2;
    // Both components are assigned before any provider is built, so the object passed to each
    // ArcGis below already holds them.
    activityComponentProvider = activityComponent;
    // Each provider is created lazily and cached; the second argument selects what it builds.
    lazyProvider0 = q7.b_2.a(new ArcGis(this, 0, 0));
    // The indices 0 to 10 must stay distinct, one per field. Reusing an index would make two
    // fields build the same kind of object. The third argument is 0 for all of them.
    lazyProvider1 = q7.b_2.a(new ArcGis(this, 1, 0));
    lazyProvider2 = q7.b_2.a(new ArcGis(this, 2, 0));
    lazyProvider3 = q7.b_2.a(new ArcGis(this, 3, 0));
    lazyProvider4 = q7.b_2.a(new ArcGis(this, 4, 0));
    lazyProvider5 = q7.b_2.a(new ArcGis(this, 5, 0));
    lazyProvider6 = q7.b_2.a(new ArcGis(this, 6, 0));
    lazyProvider7 = q7.b_2.a(new ArcGis(this, 7, 0));
    lazyProvider8 = q7.b_2.a(new ArcGis(this, 8, 0));
    lazyProvider9 = q7.b_2.a(new ArcGis(this, 9, 0));
    lazyProvider10 = q7.b_2.a(new ArcGis(this, 10, 0));
  }
}
