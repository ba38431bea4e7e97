/*
 * Concrete binding for the screen that receives its views through the constructor and forwards
 * them unchanged to ListScreenBinding. Its only state is mDirtyFlags. invalidateAll sets 0x1 and
 * schedules a rebind, hasPendingBindings reports whether any bit is set, and executeBindings
 * clears the flags without writing to any view. onFieldChange and setVariable always return false,
 * so no observable or variable drives a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenImplBinding extends ListScreenBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131428325, 1);
    sViewsWithIds.put(2131427524, 2);
    sViewsWithIds.put(2131428524, 3);
    sViewsWithIds.put(2131428505, 4);
    sViewsWithIds.put(2131427718, 5);
    sViewsWithIds.put(2131428094, 6);
    sViewsWithIds.put(2131428541, 7);
    sViewsWithIds.put(2131428155, 8);
    sViewsWithIds.put(2131428376, 9);
    sViewsWithIds.put(2131428545, 10);
    sViewsWithIds.put(2131428535, 11);
    sViewsWithIds.put(2131428547, 12);
    sViewsWithIds.put(2131428544, 13);
    sViewsWithIds.put(2131428540, 14);
    sViewsWithIds.put(2131428534, 15);
    sViewsWithIds.put(2131428537, 16);
    sViewsWithIds.put(2131428539, 17);
    sViewsWithIds.put(2131428538, 18);
    sViewsWithIds.put(2131428536, 19);
    sViewsWithIds.put(2131428543, 20);
    sViewsWithIds.put(2131428377, 21);
    sViewsWithIds.put(2131428052, 22);
    sViewsWithIds.put(2131428371, 23);
    sViewsWithIds.put(2131428372, 24);
    sViewsWithIds.put(2131428378, 25);
    sViewsWithIds.put(2131428444, 26);
  }

  /**
   * Left at 0 because the constructor does not invalidate, so hasPendingBindings is false until
   * invalidateAll is called.
   */
  public long mDirtyFlags;

  public ListScreenImplBinding(Object bindingComponent, View root, RelativeLayout rootLayout,
      ImageView headerImage, Button submitButton, TextView titleText, LinearLayout contentLayout,
      ScrollView scrollView, RecyclerView firstList, RecyclerView secondList, TextView detailText1,
      TextView detailText2, TextView detailText3, TextView detailText4, TextView detailText5,
      TextView detailText6, TextView detailText7, TextView detailText8, TextView detailText9,
      TextView detailText10, TextView detailText11, TextView detailText12, TextView detailText13) {
    // The arguments keep the base constructor's parameter order, which is not the field order.
    super(bindingComponent, root, rootLayout, headerImage, submitButton, titleText, contentLayout,
            scrollView, firstList, secondList, detailText1, detailText2, detailText3, detailText4,
            detailText5, detailText6, detailText7, detailText8, detailText9, detailText10,
            detailText11, detailText12, detailText13);
  }

  @Override
  public final void invalidateAll() {
    // The set here and the clear in executeBindings use the same lock, so they never interleave.
    synchronized (this) {
            mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reads the flags under the same lock, so it reports true only if invalidateAll has run since
    // the last executeBindings.
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
