/*
 * Abstract binding whose only view is a Button, kept as a final field. The 0 passed to
 * ViewDataBinding means it tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {
  public static final int DEFAULT_TAG = 0;

  public final Button actionButton;

  public SingleButtonBinding(Object _bindingComponent, View _root, Button actionButton) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
  }
}
