/*
 * An abstract binding that holds final references to the views of a detail screen, plus a mutable
 * DetailsViewModel variable. The constructor passes 8 as the observable-field count, which
 * reserves local field ids 0 to 7 for the concrete binding's observed values.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.DetailsViewModel;

public abstract class DetailBindingBase extends ViewDataBinding {

    /**
     * Starts as null; nothing in this class assigns it.
     */
    public DetailsViewModel viewModel;

    public final ImageView backIcon;

    public final ConstraintLayout rootLayout;

    public final ImageView logoImage;

    public final Button primaryButton;

    public final LinearLayout footerLayout;

    public final TextView subtitleText;

    public final Button secondaryButton;

    public final TextView titleText;

    public final Button tertiaryButton;

    public final TextView priceText;

    public final TextView totalText;

    public DetailBindingBase(Object bindingComponent, View root_view, ImageView backIcon,
                             ConstraintLayout rootLayout, ImageView logoImage, Button overlay,
                             LinearLayout field, TextView textView, Button dateField, TextView dateText,
                             Button numberText, TextView numberField, TextView title) {
        super(bindingComponent, root_view, 8);
        this.backIcon = backIcon;
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        // Arguments are stored by position, not by parameter name: overlay becomes primaryButton,
        // field becomes footerLayout, and so on down to title, which becomes totalText.
        this.primaryButton = overlay;
        this.footerLayout = field;
        this.subtitleText = textView;
        this.secondaryButton = dateField;
        this.titleText = dateText;
        this.tertiaryButton = numberText;
        this.priceText = numberField;
        this.totalText = title;
    }
}
