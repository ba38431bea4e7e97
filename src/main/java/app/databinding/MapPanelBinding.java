/*
 * Abstract binding that holds a map icon, an action button and a MapView as final fields. It
 * inflates activity_drag_location without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.talderix.gooutdoors.R;

public abstract class MapPanelBinding extends ViewDataBinding {
  public static final int DEFAULT_TAG = 0;

  public final Button actionButton;

  public final ImageView mapIcon;

  public final MapView mapView;

  public MapPanelBinding(Object _bindingComponent, View _root, ImageView mapIcon,
      Button actionButton, MapView mapView) {
    // 0 observable local fields; the three views are all this class keeps.
    super(_bindingComponent, _root, 0);
    this.mapIcon = mapIcon;
    this.actionButton = actionButton;
    this.mapView = mapView;
  }

  /** Inflates activity_drag_location, which the mapper binds as MapLayoutBinding. */
  public static MapPanelBinding inflate(LayoutInflater inflater) {
    // With no parent and attachToRoot false, the caller must add the root view to a hierarchy
    // itself.
    return DataBindingUtil.inflate(inflater, R.layout.activity_drag_location, null, false);
  }
}
