/*
 * Abstract data-binding base that stores an action panel's button, icon image and four text views
 * as final fields. The constructor fills these fields and the concrete subclass uses them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionPanelBinding extends ViewDataBinding {
  public static final int DEFAULT_TAG = 0;

  public final Button actionButton;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  public final TextView footerText;

  public ActionPanelBinding(Object _bindingComponent, View _root, Button actionButton,
      TextView titleText, TextView subtitleText, TextView detailText, ImageView iconImage,
      TextView footerText) {
    // The 0 tells ViewDataBinding that this binding tracks no observable local fields.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.iconImage = iconImage;
    this.footerText = footerText;
  }
}
