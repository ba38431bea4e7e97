/*
 * Abstract base for the maps screen binding. It holds final references to the coordinator, list,
 * map and measurement views, toolbar pieces and the included toolbarBinding, all passed in once
 * through the constructor. The static inflate helper returns whatever binding DataBindingUtil
 * builds for the maps layout, typed as this base.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenix.mapping.view.MapView;
import com.talderix.gooutdoors.R;
import com.talderix.gooutdoors.modules.arcGIS.maps.views.MapsToolbar;
import com.talderix.gooutdoors.modules.arcGIS.maps.views.MeasurementView;

public abstract class MapsFragmentBindingBase extends ViewDataBinding
{

    public static final int RESERVED;

    public final Button actionButton;

    public final ImageView backIcon;

    public final ImageView searchIcon;

    public final ImageView filterIcon;

    public final ImageView mapIcon;

    public final TextView label;

    public final MapView mapView;

    public final MeasurementView measurementView;

    public final RelativeLayout measurementPanel;

    public final FragmentContainerView fragmentContainer;

    public final MapsToolbar mapsToolbar;

    public final CoordinatorLayout coordinator;

    public final TextView statusText;

    /**
     * A nested binding for an included layout, not a view; the included views are reached through
     * it.
     */
    public final RecyclerViewBinding toolbarBinding;

    public final RecyclerView list;

    public final CardView cardView;

    static
    {
        RESERVED = 0;
    }

    /**
     * Arguments are matched by position, so callers must follow this parameter order, which
     * differs from the order of field assignment below.
     */
    public MapsFragmentBindingBase(Object _bindingComponent, View _root, CoordinatorLayout coordinator, RecyclerView list, FragmentContainerView fragmentContainer, TextView label, Button actionButton, ImageView backIcon, ImageView searchIcon, ImageView filterIcon, ImageView mapIcon, RecyclerViewBinding toolbarBinding, MapView mapView, MeasurementView measurementView, CardView cardView, RelativeLayout measurementPanel, MapsToolbar mapsToolbar, TextView statusText)
        {
            // Zero local fields: neither this base nor its subclass observes anything.
            super(_bindingComponent, _root, 0);
            this.coordinator = coordinator;
            this.fragmentContainer = fragmentContainer;
            this.toolbarBinding = toolbarBinding;
            this.list = list;
            this.label = label;
            this.actionButton = actionButton;
            this.backIcon = backIcon;
            this.searchIcon = searchIcon;
            this.filterIcon = filterIcon;
            this.mapIcon = mapIcon;
            this.mapView = mapView;
            this.measurementView = measurementView;
            this.cardView = cardView;
            this.measurementPanel = measurementPanel;
            this.mapsToolbar = mapsToolbar;
            this.statusText = statusText;
        }

    /** Inflates fragment_arc_g_i_s_maps, the layout that MapsFragmentBinding binds. */
    public static MapsFragmentBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
        {
            // With attachToRoot true the inflated view is added to root; with false, root only
            // supplies layout parameters and may be null.
            return DataBindingUtil.inflate(inflater, R.layout.fragment_arc_g_i_s_maps, root, attachToRoot);
        }
}
