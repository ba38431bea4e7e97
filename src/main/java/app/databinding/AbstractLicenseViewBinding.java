/*
 * Base binding keeping fourteen view references: five text views, five buttons, an image view, a
 * recycler view, a swipe refresh layout and a license tab view. A subclass casts each view and
 * passes it in, while the view model is a plain field assigned directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talderix.gooutdoors.modules.profiles.viewmodels.LicenseViewViewModel;
import com.talderix.gooutdoors.views.LicenseTabView;

public abstract class AbstractLicenseViewBinding
  extends ViewDataBinding
{
  public final Button addButton;
  public final Button backButton;
  public final Button closeButton;
  public final TextView dateText;
  public final Button deleteButton;
  public final Button editButton;
  public final ImageView imageView;
  public final TextView nameText;
  public final TextView numberText;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout refreshLayout;
  public final TextView statusText;
  public final LicenseTabView tabView;
  public final TextView titleText;
  public LicenseViewViewModel viewModel;
  
  public AbstractLicenseViewBinding(Object paramObject, View paramView, TextView paramTextView1, Button paramButton1, TextView paramTextView2, TextView paramTextView3, RecyclerView paramRecyclerView, Button paramButton2, ImageView paramImageView, TextView paramTextView4, TextView paramTextView5, LicenseTabView paramLicenseTabView, Button paramButton3, SwipeRefreshLayout paramSwipeRefreshLayout, Button paramButton4, Button paramButton5)
  {
    // Five observable local fields are declared, so a subclass receives change callbacks for local
    // field IDs 0 to 4 through onFieldChange.
    super(paramObject, paramView, 5);
    
    // Parameters map to fields by position, not by name: text views 1 to 5 are title, name,
    // number, date and status, and buttons 1 to 5 are back, add, edit, delete and close.
    this.titleText = paramTextView1;
    this.backButton = paramButton1;
    this.nameText = paramTextView2;
    this.numberText = paramTextView3;
    this.recyclerView = paramRecyclerView;
    this.addButton = paramButton2;
    this.imageView = paramImageView;
    this.dateText = paramTextView4;
    this.statusText = paramTextView5;
    this.tabView = paramLicenseTabView;
    this.editButton = paramButton3;
    this.refreshLayout = paramSwipeRefreshLayout;
    this.deleteButton = paramButton4;
    this.closeButton = paramButton5;
  }
}
