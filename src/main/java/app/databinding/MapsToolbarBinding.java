/*
 * Declares the toolbar's seven ImageViews as fields of a data binding that a generated subclass
 * fills in. inflate lets DataBindingUtil pick that subclass for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.talderix.gooutdoors.R;

/**
 * Base binding of maps_toolbar: the seven toolbar icons, in the order IconGridBinding passes them.
 */
public abstract class MapsToolbarBinding extends ViewDataBinding
{

    public final ImageView ivArt;

    public final ImageView ivBasemaps;

    public final ImageView ivDownload;

    public final ImageView ivDrop;

    public final ImageView ivLayers;

    public final ImageView ivLegend;

    public final ImageView ivMeasurement;

    public MapsToolbarBinding(Object _bindingComponent, View _root, ImageView ivArt, ImageView ivBasemaps, ImageView ivDownload, ImageView ivDrop, ImageView ivLayers, ImageView ivLegend, ImageView ivMeasurement)
        {
            // Passes an observed-field count of 0, so the toolbar registers no observable data.
            super(_bindingComponent, _root, 0);
            this.ivArt = ivArt;
            this.ivBasemaps = ivBasemaps;
            this.ivDownload = ivDownload;
            this.ivDrop = ivDrop;
            this.ivLayers = ivLayers;
            this.ivLegend = ivLegend;
            this.ivMeasurement = ivMeasurement;
        }

    public static MapsToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the layout's generated binding. The cast implied by the generic return throws if
        // that binding is not a MapsToolbarBinding.
        return DataBindingUtil.inflate(inflater, R.layout.maps_toolbar, root, attachToRoot);
    }

}
