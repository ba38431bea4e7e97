/*
 * Abstract base for a card that hosts two included bindings, a detail binding and a footer
 * binding, next to a container, an icon and a content layout. All five references are final and
 * set once by the constructor. A subclass supplies the dirty-flag handling and forwards work to
 * the nested detail binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LicenseCardHostBindingBase extends ViewDataBinding
{

    public static final int RESERVED;

    public final ConstraintLayout contentLayout;

    /**
     * A binding, not a view: the included layout's views are reached through it.
     */
    public final DetailBinding cardContent;

    /**
     * Also a nested binding; the constructor receives it as footerView.
     */
    public final LicenseFooterBinding footerBinding;

    public final LinearLayout container;

    public final ImageView icon;

    static
    {
        RESERVED = 0;
    }

    public LicenseCardHostBindingBase(Object _bindingComponent, View _root, LinearLayout container, ImageView icon, DetailBinding cardContent, ConstraintLayout contentLayout, LicenseFooterBinding footerView)
        {
            // Passes 1 where the other bases pass 0; LicenseHardCardBinding.onFieldChange handles one local
            // field id, 0, for cardContent.
            super(_bindingComponent, _root, 1);
            // The constructor parameter order differs from the order of assignment, so callers
            // must pass arguments by the declared parameter order.
            this.cardContent = cardContent;
            this.footerBinding = footerView;
            this.container = container;
            this.icon = icon;
            this.contentLayout = contentLayout;
        }

}
