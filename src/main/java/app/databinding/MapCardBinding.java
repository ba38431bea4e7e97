/*
 * Holds a title, a photo, a description and a map view for a card, each set once by the
 * constructor. It passes 0 local fields to ViewDataBinding, so nothing is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public abstract class MapCardBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final TextView titleView;
    public final ImageView photoView;
    public final TextView descriptionView;
    public final MapView mapView;

    public MapCardBinding(Object obj, View view, TextView textView, ImageView imageView, TextView textView2, MapView mapView) {
        super(obj, view, 0);
        this.titleView = textView;
        this.photoView = imageView;
        this.descriptionView = textView2;
        this.mapView = mapView;
    }
}
