/*
 * Base binding for one list item: a text view fixed at construction, plus a page view model and
 * item position that are assigned directly, with no rebind request.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talderix.gooutdoors.modules.profiles.viewmodels.LicenseListPageViewModel;

public abstract class AbstractLicenseListBinding
  extends ViewDataBinding
{
  public final TextView textView;
  public Integer position;
  public LicenseListPageViewModel viewModel;
  
  public AbstractLicenseListBinding(Object paramObject, View paramView, TextView paramTextView)
  {
    super(paramObject, paramView, 0);
    
    this.textView = paramTextView;
  }
}
