/*
 * Base binding for a detail row: a container and a text view fixed at construction, plus a view
 * model and row position that callers assign directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talderix.gooutdoors.modules.profiles.viewmodels.LicenseViewViewModel;

public abstract class AbstractLicenseDetailBinding
  extends ViewDataBinding
{
  public final LinearLayout container;
  public final TextView textView;
  /**
   * These are plain fields with no setter, so assigning them marks nothing dirty.
   */
  public Integer position;
  public LicenseViewViewModel viewModel;
  
  public AbstractLicenseDetailBinding(Object paramObject, View paramView, LinearLayout paramLinearLayout, TextView paramTextView)
  {
    super(paramObject, paramView, 0);
    
    this.container = paramLinearLayout;
    this.textView = paramTextView;
  }
}
