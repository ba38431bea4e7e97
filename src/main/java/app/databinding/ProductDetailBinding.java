/*
 * Holds thirteen view references for one layout: five TextViews, four ImageViews, two
 * RecyclerViews, a MaterialButton and an ObservableWebView. Each is assigned once in the
 * constructor and never changes. The class is abstract and declares no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talderix.gooutdoors.views.ObservableWebView;
import com.google.android.material.button.MaterialButton;

public abstract class ProductDetailBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView descText;
    public final ImageView arrowImage;
    public final ImageView badgeImage;
    public final MaterialButton button;
    public final RecyclerView itemList;
    public final ImageView iconImage;
    public final ImageView logoImage;
    public final TextView titleText;
    public final TextView priceText;
    public final RecyclerView reviewsList;
    public final TextView subtitleText;
    public final TextView footerText;
    public final ObservableWebView webView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments follow this parameter order, not the field order above. Several parameters share a
     * type, such as itemList and reviewsList or the four ImageViews, so a swapped argument still
     * compiles but stores the wrong view in a field.
     */
    public ProductDetailBinding(final Object bindingComponent, final View view, final MaterialButton button, final ImageView logoImage, final TextView titleText, final RecyclerView itemList, final ImageView iconImage, final ImageView arrowImage, final TextView subtitleText, final TextView priceText, final TextView descText, final RecyclerView reviewsList, final ImageView badgeImage, final ObservableWebView webView, final TextView footerText) {
        // A local field count of 0 means no observable fields are tracked.
        super(bindingComponent, view, 0);
        this.button = button;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.itemList = itemList;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.descText = descText;
        this.reviewsList = reviewsList;
        this.badgeImage = badgeImage;
        this.webView = webView;
        this.footerText = footerText;
    }
}
