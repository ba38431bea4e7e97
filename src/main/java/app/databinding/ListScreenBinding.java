/*
 * Abstract binding for a screen with a header image, two RecyclerViews, a submit button, a scroll
 * view with a content layout, a title and thirteen detail text views. It only stores the views
 * passed to its constructor as final fields. The concrete subclass handles the rebind bookkeeping,
 * and the static helper inflates activity_bird_trial_info.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {
  public static final int DEFAULT_TAG = 0;

  public final RelativeLayout rootLayout;

  public final ImageView headerImage;

  public final RecyclerView firstList;

  public final RecyclerView secondList;

  public final Button submitButton;

  public final ScrollView scrollView;

  public final LinearLayout contentLayout;

  public final TextView titleText;

  public final TextView detailText1;

  public final TextView detailText2;

  public final TextView detailText3;

  public final TextView detailText4;

  public final TextView detailText5;

  public final TextView detailText6;

  public final TextView detailText7;

  public final TextView detailText8;

  public final TextView detailText9;

  public final TextView detailText10;

  public final TextView detailText11;

  public final TextView detailText12;

  public final TextView detailText13;

  /**
   * Arguments must follow this parameter order, which differs from the field order;
   * ListScreenImplBinding forwards them one to one.
   */
  public ListScreenBinding(Object _bindingComponent, View _root, RelativeLayout rootLayout,
      ImageView headerImage, Button submitButton, TextView titleText, LinearLayout contentLayout,
      ScrollView scrollView, RecyclerView firstList, RecyclerView secondList, TextView detailText1,
      TextView detailText2, TextView detailText3, TextView detailText4, TextView detailText5,
      TextView detailText6, TextView detailText7, TextView detailText8, TextView detailText9,
      TextView detailText10, TextView detailText11, TextView detailText12, TextView detailText13) {
    // 0 observable local fields, because this class binds no data.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.headerImage = headerImage;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.firstList = firstList;
    this.secondList = secondList;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
    this.detailText5 = detailText5;
    this.detailText6 = detailText6;
    this.detailText7 = detailText7;
    this.detailText8 = detailText8;
    this.detailText9 = detailText9;
    this.detailText10 = detailText10;
    this.detailText11 = detailText11;
    this.detailText12 = detailText12;
    this.detailText13 = detailText13;
  }

  /** Inflates activity_bird_trial_info, the layout that this binding's generated subclass binds. */
  public static ListScreenBinding inflate(android.view.LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller places getRoot() in a
    // hierarchy itself. DataBindingUtil chooses the concrete binding class from the layout id.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.talderix.gooutdoors.R.layout.activity_bird_trial_info, null, false);
  }
}
