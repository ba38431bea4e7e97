package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public abstract class MapPanelBinding extends ViewDataBinding {
  public static final int DEFAULT_TAG = 0;

  public final Button actionButton;

  public final ImageView mapIcon;

  public final MapView mapView;

  /**
   * Constructor order is icon, button, map, which differs from the field declaration order.
   */
  public MapPanelBinding(Object _bindingComponent, View _root, ImageView mapIcon,
      Button actionButton, MapView mapView) {
    super(_bindingComponent, _root, 0);
    this.mapIcon = mapIcon;
    this.actionButton = actionButton;
    this.mapView = mapView;
  }
}
