/*
 * Holds the views of the hard card footer layout so callers reach them as typed fields instead of
 * looking each one up. Whoever builds it passes the root and every child already found. The
 * constructor only stores them and does no lookup or null check, so each field is exactly what was
 * passed, null included. getRoot hands back the same ConstraintLayout, which is what a caller
 * attaches or shows.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding (no data binding) of license_hard_card_footer, the digital hard card's footer. Each
 * text field is named after its view id, hard_card_footer_text_N.
 */
public final class LicenseFooterBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as ConstraintLayout so callers need no cast.
   */
  public final ConstraintLayout rootView;
  public final ImageView footerImage;
  /**
   * The suffixes follow the view ids rather than a running count, so footerText3 is the second
   * text field, not the third.
   */
  public final TextView footerText1;
  public final TextView footerText3;
  public final TextView footerText5;
  public final TextView footerText6;
  public final TextView footerText7;
  public final TextView footerText8;
  public final TextView footerText9;
  public final TextView footerText11;
  public final TextView footerText13;
  public final TextView footerText15;
  public final TextView footerText16;
  public final TextView footerText18;
  public final TextView footerText20;
  public final TextView footerText22;
  public final TextView footerText27;
  public final TextView footerText29;
  public final TextView footerText31;
  public final TextView footerText32;

  /**
   * Parameters come in field order: root, image, then the texts in ascending suffix. All the texts
   * are TextViews, so swapping two still compiles but binds the wrong view.
   */
  public LicenseFooterBinding(ConstraintLayout rootView, ImageView footerImage, TextView footerText1, TextView footerText3, TextView footerText5, TextView footerText6, TextView footerText7, TextView footerText8, TextView footerText9, TextView footerText11, TextView footerText13, TextView footerText15, TextView footerText16, TextView footerText18, TextView footerText20, TextView footerText22, TextView footerText27, TextView footerText29, TextView footerText31, TextView footerText32) {
    this.rootView = rootView;
    this.footerImage = footerImage;
    this.footerText1 = footerText1;
    this.footerText3 = footerText3;
    this.footerText5 = footerText5;
    this.footerText6 = footerText6;
    this.footerText7 = footerText7;
    this.footerText8 = footerText8;
    this.footerText9 = footerText9;
    this.footerText11 = footerText11;
    this.footerText13 = footerText13;
    this.footerText15 = footerText15;
    this.footerText16 = footerText16;
    this.footerText18 = footerText18;
    this.footerText20 = footerText20;
    this.footerText22 = footerText22;
    this.footerText27 = footerText27;
    this.footerText29 = footerText29;
    this.footerText31 = footerText31;
    this.footerText32 = footerText32;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
