/*
 * Finds the popup's seventeen child views by id and wraps them, with the LinearLayout root, in one
 * object whose public fields callers use instead of repeated lookups. inflate builds the view tree
 * from the layout and hands it to bind. bind checks each view in turn and either returns a
 * complete binding or throws, so every field of a built instance is non-null. The private
 * constructor only stores what bind found, and getRoot returns the same root that bind was given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.talderix.gooutdoors.views.ObservableWebView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talderix.gooutdoors.R;

/**
 * Views of R.layout.pop_up_detail, the map popup: its header, edit controls, loader, error text,
 * the field and attachment lists and the web view for text elements.
 */
public final class PopUpDetailBinding implements ViewBinding {
   /**
    * Typed as LinearLayout, so bind must be given a LinearLayout root.
    */
   public final LinearLayout rootView;
   public final ImageView iconImage;
   public final TextView titleText;
   public final TextView subtitleText;
   public final TextView footerText;
   public final TextView priceText;
   public final TextView descText;
   public final TextView errorMessage;
   public final ImageView arrowImage;
   public final ImageView badgeImage;
   public final ImageView logoImage;
   /**
    * MaterialButton extends Button, so editButton and cancelButton may also be MaterialButtons;
    * only button is required to be one.
    */
   public final Button editButton;
   public final Button cancelButton;
   public final MaterialButton button;
   public final ProgressBar loader;
   /**
    * Declared as the custom ObservableWebView, so the view at R.id.webView must be of that class
    * or bind throws ClassCastException.
    */
   public final ObservableWebView webView;
   public final RecyclerView reviewsList;
   public final RecyclerView itemList;

   /**
    * Parameters follow field order. Several neighbours share a type, so a swap compiles but binds
    * the wrong view.
    */
   private PopUpDetailBinding(LinearLayout rootView, ImageView iconImage, TextView titleText, TextView subtitleText, TextView footerText, TextView priceText, TextView descText, TextView errorMessage, ImageView arrowImage, ImageView badgeImage, ImageView logoImage, Button editButton, Button cancelButton, MaterialButton button, ProgressBar loader, ObservableWebView webView, RecyclerView reviewsList, RecyclerView itemList) {
      this.rootView = rootView;
      this.iconImage = iconImage;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.footerText = footerText;
      this.priceText = priceText;
      this.descText = descText;
      this.errorMessage = errorMessage;
      this.arrowImage = arrowImage;
      this.badgeImage = badgeImage;
      this.logoImage = logoImage;
      this.editButton = editButton;
      this.cancelButton = cancelButton;
      this.button = button;
      this.loader = loader;
      this.webView = webView;
      this.reviewsList = reviewsList;
      this.itemList = itemList;
   }

   public static PopUpDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with the parent but with attachToRoot false lets the parent's layout params
      // apply to the root without adding it yet.
      View root = inflater.inflate(R.layout.pop_up_detail, parent, false);
      // parent may be null only when attachToParent is false, because addView is then never
      // reached.
      if (attachToParent) {
         parent.addView(root);
      }
      // Binding runs after attaching, so if a view is missing, bind throws after the root has
      // already been added to the parent.
      return bind(root);
   }

   public static PopUpDetailBinding bind(View view) {
      int id = 0;
      id = R.id.iconImage;
      // findChildViewById searches the root's descendants and returns null when nothing matches.
      // The check turns that null into an exception naming the id.
      ImageView iconImage = ViewBindings.findChildViewById(view, id);
      if (iconImage == null) {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // Views are checked in field order, so when several are missing only the first is reported.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(view, id);
      if (subtitleText == null) {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(view, id);
      if (footerText == null) {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(view, id);
      if (priceText == null) {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(view, id);
      if (descText == null) {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // errorMessage is required like the rest, so the layout must contain it even when no error
      // is shown.
      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(view, id);
      if (errorMessage == null) {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(view, id);
      if (arrowImage == null) {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(view, id);
      if (badgeImage == null) {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(view, id);
      if (logoImage == null) {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(view, id);
      if (editButton == null) {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(view, id);
      if (cancelButton == null) {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      id = R.id.button;
      // The generic lookup casts to the declared type, so a plain Button under R.id.button throws
      // ClassCastException here rather than returning null.
      MaterialButton button = ViewBindings.findChildViewById(view, id);
      if (button == null) {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(view, id);
      if (loader == null) {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      id = R.id.webView;
      ObservableWebView webView = ViewBindings.findChildViewById(view, id);
      if (webView == null) {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      id = R.id.reviewsList;
      // Both lists must exist. bind attaches no adapter or layout manager to either of them.
      RecyclerView reviewsList = ViewBindings.findChildViewById(view, id);
      if (reviewsList == null) {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(view, id);
      if (itemList == null) {
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // The cast throws if bind was called with a root of another type.
      return new PopUpDetailBinding((LinearLayout) view, iconImage, titleText, subtitleText, footerText, priceText, descText, errorMessage, arrowImage, badgeImage, logoImage, editButton, cancelButton, button, loader, webView, reviewsList, itemList);
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }
}
