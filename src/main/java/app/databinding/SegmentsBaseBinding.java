/*
 * Declares the seven segment-link TextViews, their LinearLayout container and the view model as
 * fields of a data binding whose generated subclass fills them in. inflate hands the layout to
 * DataBindingUtil, which picks that subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderix.gooutdoors.R;
import com.talderix.gooutdoors.modules.profiles.viewmodels.LicenseViewViewModel;

/**
 * Base of license_tab_view_layout: the row of the licence page's seven segment links. Subclasses
 * set the link texts from the view model's Config.
 */
public abstract class SegmentsBaseBinding extends ViewDataBinding {
    public final TextView awardTab;
    public final TextView dayTab;
    public final TextView licenseTab;
    public final TextView huntsTab;
    public final TextView reservationsTab;
    public final TextView vesselTab;
    public final TextView waterfowlTab;
    public final LinearLayout container;
    /**
     * Not set by the constructor, so it is null until a subclass or caller assigns it.
     */
    public LicenseViewViewModel viewModel;

    public SegmentsBaseBinding(Object bindingComponent, View root, TextView awardTab, TextView dayTab, TextView licenseTab, TextView huntsTab, TextView reservationsTab, TextView vesselTab, TextView waterfowlTab, LinearLayout container) {
        // Passes 0 as the observed-field count, so this base registers no observables.
        super(bindingComponent, root, 0);
        this.awardTab = awardTab;
        this.dayTab = dayTab;
        this.licenseTab = licenseTab;
        this.huntsTab = huntsTab;
        this.reservationsTab = reservationsTab;
        this.vesselTab = vesselTab;
        this.waterfowlTab = waterfowlTab;
        this.container = container;
    }

    /** Inflates license_tab_view_layout, the layout that LicenseSegmentsBinding binds. */
    public static SegmentsBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic return casts the layout's binding and throws if that binding is not a
        // SegmentsBaseBinding.
        return DataBindingUtil.inflate(inflater, R.layout.license_tab_view_layout, root, attachToRoot);
    }
}
