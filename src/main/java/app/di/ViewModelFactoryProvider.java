/*
 * Activity-level component that is its own builder: activity() and build() return this instance,
 * so nothing from the activity is kept. For fragments it hands out an anonymous builder whose
 * build makes an AppComponent from the singleton component, the retained ActivityComponent and
 * this object. For view models it gathers a fixed set of view-model class names. It wraps that
 * set, with a DependencyMap over both components, in a DependencyBundle, and Hilt's entry point
 * takes internalFactoryFactory from the bundle.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.tag.DependencyBundle;
import app.tag.DependencyMap;

public final class ViewModelFactoryProvider implements ComponentMarker, ActivityComponentBuilder, dagger.hilt.android.components.ActivityComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint {
    /**
     * The retained component whose activityComponentBuilder created this provider.
     */
    public final ActivityComponent activityComponent;
    /**
     * Set to this in the constructor.
     */
    public final ViewModelFactoryProvider self;
    public final SingletonComponentImpl component;

    public ViewModelFactoryProvider(SingletonComponentImpl singletonComponent, ActivityComponent activityComponent) {
        this.self = this;
        this.component = singletonComponent;
        this.activityComponent = activityComponent;
    }

    /** The activity is not kept: the components only hand out services. */
    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // Returning this lets the Hilt builder chain finish with build() on the same object.
        return this;
    }

    @Override
    public dagger.hilt.android.components.ActivityComponent build() {
        // The builder and the built component are one object, so each builder from
        // activityComponentBuilder yields exactly one component.
        return this;
    }

    /** Each fragment gets a fragment component built on this activity's components. */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // A new anonymous builder on each call. Its fragment() ignores the fragment, and each
        // build() makes a new AppComponent.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // ViewModelFactoryProvider.this names the outer provider; a plain this here would
                // be the anonymous builder.
                return new AppComponent(component, activityComponent, ViewModelFactoryProvider.this);
            }
        };
    }

    public final DependencyBundle createViewModelFactory() {
        // Fully qualified names of 26 view-model classes, six given directly and twenty in the
        // trailing array. ImmutableSet.of joins them into one set, and a duplicate name would
        // collapse into a single entry.
        ImmutableSet<String> flagsHolder = ImmutableSet.of("com.talderix.gooutdoors.modules.arcGIS.maps.viewmodels.SyteNixViewModel", "com.talderix.gooutdoors.modules.forms.viewmodels.GalteZoBottomSheetDialogViewModel", "com.talderix.gooutdoors.modules.profiles.viewmodels.CustomerViewBottomSheetDialogViewModel", "com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.ENotchPageViewModel", "com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel", "com.talderix.gooutdoors.modules.arcGIS.viewmodels.GoSdMapItemViewModel", new String[]{"com.talderix.gooutdoors.modules.wma.viewmodels.GroupWMACheckInViewModel", "com.talderix.gooutdoors.modules.draronex.viewmodels.HardCardPageViewModel", "com.talderix.gooutdoors.modules.forms.viewmodels.HarvestConfirmationDialogViewModel", "com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.HarvestFilterBottomSheetDialogViewModel", "com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.HarvestFilterViewModel", "com.talderix.gooutdoors.modules.harvestReporting.viewmodels.JalroRenPageViewModel", "com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased.HunterReportingViewModel", "com.talderix.gooutdoors.modules.other.viewmodels.HuntingRegulationsViewModel", "com.talderix.gooutdoors.modules.keydate.viewmodels.KeyDateSignupPageViewModel", "com.talderix.gooutdoors.modules.profiles.viewmodels.LicenseListPageViewModel", "com.talderix.gooutdoors.modules.profiles.viewmodels.LicenseLookupEmailViewModel", "com.talderix.gooutdoors.modules.profiles.viewmodels.LicenseLookupViewModel", "com.talderix.gooutdoors.modules.profiles.viewmodels.LicenseViewViewModel", "com.talderix.gooutdoors.modules.other.viewmodels.PDFSearchResultsBottomSheetViewModel", "com.talderix.gooutdoors.modules.arcGIS.maps.viewmodels.PopUpViewModel", "com.talderix.gooutdoors.modules.other.viewmodels.RegulationViewModel", "com.talderix.gooutdoors.modules.other.viewmodels.ReportWildViewModel", "com.talderix.gooutdoors.modules.toolbox.tides.TidesPageViewModel", "com.talderix.gooutdoors.modules.wma.viewmodels.WMAListViewModel", "com.talderix.gooutdoors.modules.web.WebPageViewModel"});
        // A new set, map and bundle are built on every call; nothing here is cached. The numbers
        // 15 and 16 are passed to the constructors as given.
        return new DependencyBundle(15, flagsHolder, new DependencyMap(16, this.component, this.activityComponent));
    }

    /** The activity's view-model factory (MainActivity's default factory). */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds a whole new bundle each time Hilt asks and returns that bundle's internal factory
        // factory.
        return createViewModelFactory().internalFactoryFactory();
    }
}
