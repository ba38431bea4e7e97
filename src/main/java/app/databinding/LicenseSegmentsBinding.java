/*
 * Fills seven tab TextViews with titles read from the view model's config whenever bit 0x1 or 0x2
 * is set. executeBindings() snapshots and clears the flags. For six titles it walks config to
 * license settings to segmented control to each tab's settings, while the reservations title comes
 * straight from config. It then writes all seven texts together. Because onFieldChange() and
 * setVariable() both return false, within this class only invalidateAll() sets the bits.
 */
package app.databinding;

import com.talderix.gooutdoors.models.Config;
import com.talderix.gooutdoors.models.GoOutdoorsLicenseSettings;
import com.talderix.gooutdoors.models.Reservations;
import com.talderix.gooutdoors.models.SegmentedControl;
import com.talderix.gooutdoors.models.SegmentedControlSettings;
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LicenseSegmentsBinding extends SegmentsBaseBinding {

    /**
     * Only bits 0x1 and 0x2 are tested. invalidateAll() sets 0x2, and onFieldChange() never marks a field dirty.
     */
    public long dirtyFlags;

    /**
     * Views come in as arguments, dirtyFlags starts at 0 and invalidateAll() is not called here,
     * so no text is written until something invalidates the binding.
     */
    public LicenseSegmentsBinding(Object bindingComponent, android.view.View root, android.widget.TextView awardTabIn, android.widget.TextView dayTabIn, android.widget.TextView licenseTabIn, android.widget.TextView huntsTabIn, android.widget.TextView reservationsTabIn, android.widget.TextView vesselTabIn, android.widget.TextView waterfowlTabIn, android.widget.LinearLayout containerIn) {
        super(bindingComponent,
                root,
                awardTabIn,
                dayTabIn,
                licenseTabIn,
                huntsTabIn,
                reservationsTabIn,
                vesselTabIn,
                waterfowlTabIn,
                containerIn);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock keeps a flag raised mid-pass for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GoOutdoorsBaseViewModel viewModel = this.viewModel;
        // Titles start null, so with a null view model every tab's text is set to null when the
        // flags are set.
        String huntsTitle = null;
        String waterfowlBlindsTitle = null;
        String awardPermitsTitle = null;
        String vehiclesTitle = null;
        String dayPassesTitle = null;
        String reservationsTitle = null;
        String licensesTitle = null;

        // Both conditions are needed: the flags decide whether to rebind, and the null check keeps
        // the getConfig() calls off a missing view model.
        if ((dirtyFlags & 0x3) != 0 && viewModel != null) {

            // Each title re-calls getConfig() and checks every link for null. Example: a config
            // whose license settings are null gives null for the six segmented titles, while the
            // reservations title can still be set because it reads config.getReservations()
            // directly.
            Config huntsConfig = viewModel.getConfig();
            GoOutdoorsLicenseSettings huntsLicenseSettings = huntsConfig != null ? huntsConfig.getGoOutdoorsLicenseSettings() : null;
            SegmentedControl huntsSegmentedControl = huntsLicenseSettings != null ? huntsLicenseSettings.getSegmentedControl() : null;
            SegmentedControlSettings hunts = huntsSegmentedControl != null ? huntsSegmentedControl.getHunts() : null;
            huntsTitle = hunts != null ? hunts.getTitle() : null;

            Config waterfowlBlindsConfig = viewModel.getConfig();
            GoOutdoorsLicenseSettings waterfowlBlindsLicenseSettings = waterfowlBlindsConfig != null ? waterfowlBlindsConfig.getGoOutdoorsLicenseSettings() : null;
            SegmentedControl waterfowlBlindsSegmentedControl = waterfowlBlindsLicenseSettings != null ? waterfowlBlindsLicenseSettings.getSegmentedControl() : null;
            SegmentedControlSettings waterfowlBlinds = waterfowlBlindsSegmentedControl != null ? waterfowlBlindsSegmentedControl.getWaterfowlBlinds() : null;
            waterfowlBlindsTitle = waterfowlBlinds != null ? waterfowlBlinds.getTitle() : null;

            Config awardPermitsConfig = viewModel.getConfig();
            GoOutdoorsLicenseSettings awardPermitsLicenseSettings = awardPermitsConfig != null ? awardPermitsConfig.getGoOutdoorsLicenseSettings() : null;
            SegmentedControl awardPermitsSegmentedControl = awardPermitsLicenseSettings != null ? awardPermitsLicenseSettings.getSegmentedControl() : null;
            SegmentedControlSettings awardPermits = awardPermitsSegmentedControl != null ? awardPermitsSegmentedControl.getAwardPermits() : null;
            awardPermitsTitle = awardPermits != null ? awardPermits.getTitle() : null;

            Config vehiclesConfig = viewModel.getConfig();
            GoOutdoorsLicenseSettings vehiclesLicenseSettings = vehiclesConfig != null ? vehiclesConfig.getGoOutdoorsLicenseSettings() : null;
            SegmentedControl vehiclesSegmentedControl = vehiclesLicenseSettings != null ? vehiclesLicenseSettings.getSegmentedControl() : null;
            SegmentedControlSettings vehicles = vehiclesSegmentedControl != null ? vehiclesSegmentedControl.getVehicles() : null;
            vehiclesTitle = vehicles != null ? vehicles.getTitle() : null;

            Config dayPassesConfig = viewModel.getConfig();
            GoOutdoorsLicenseSettings dayPassesLicenseSettings = dayPassesConfig != null ? dayPassesConfig.getGoOutdoorsLicenseSettings() : null;
            SegmentedControl dayPassesSegmentedControl = dayPassesLicenseSettings != null ? dayPassesLicenseSettings.getSegmentedControl() : null;
            SegmentedControlSettings dayPasses = dayPassesSegmentedControl != null ? dayPassesSegmentedControl.getDayPasses() : null;
            dayPassesTitle = dayPasses != null ? dayPasses.getTitle() : null;

            Config reservationsConfig = viewModel.getConfig();
            Reservations reservations = reservationsConfig != null ? reservationsConfig.getReservations() : null;
            reservationsTitle = reservations != null ? reservations.getTitle() : null;

            Config licensesConfig = viewModel.getConfig();
            GoOutdoorsLicenseSettings licensesLicenseSettings = licensesConfig != null ? licensesConfig.getGoOutdoorsLicenseSettings() : null;
            SegmentedControl licensesSegmentedControl = licensesLicenseSettings != null ? licensesLicenseSettings.getSegmentedControl() : null;
            SegmentedControlSettings licenses = licensesSegmentedControl != null ? licensesSegmentedControl.getLicenses() : null;
            licensesTitle = licenses != null ? licenses.getTitle() : null;
        }

        // All seven texts are written in one block, so a rebind resets every tab, to null where a
        // title is missing.
        if ((dirtyFlags & 0x3) != 0) {
            // Tab-to-title pairs: awardTab gets award permits, dayTab day passes, licenseTab
            // licenses, vesselTab vehicles, waterfowlTab waterfowl blinds and reservationsTab
            // reservations.
            TextViewBindingAdapter.setText(this.awardTab, awardPermitsTitle);
            TextViewBindingAdapter.setText(this.dayTab, dayPassesTitle);
            TextViewBindingAdapter.setText(this.licenseTab, licensesTitle);
            // huntsTab shows the hunts title.
            TextViewBindingAdapter.setText(this.huntsTab, huntsTitle);
            TextViewBindingAdapter.setText(this.reservationsTab, reservationsTitle);
            TextViewBindingAdapter.setText(this.vesselTab, vehiclesTitle);
            TextViewBindingAdapter.setText(this.waterfowlTab, waterfowlBlindsTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so the next executeBindings() rewrites all tabs.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id, so viewModel is not assigned through this method.
        return false;
    }
}
