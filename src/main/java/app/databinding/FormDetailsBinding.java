/*
 * Concrete binding for a form made of two LinearLayouts, a button, four EditTexts, two TextViews
 * and five Spinners, which it passes unchanged to VehicleCheckInQuestionLayoutBinding. It binds no
 * variables and refuses every variable id. invalidateAll sets a dirty mark and requests a rebind.
 * executeBindings only clears that mark, so the views keep whatever the screen code writes into
 * them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

@SuppressWarnings("unchecked")
public final class FormDetailsBinding extends VehicleCheckInQuestionLayoutBinding {

   /**
    * Pairs thirteen keys with slots 1 to 13; the keys are not listed in slot order.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   public long mDirtyFlags;

   static {
       sViewsWithIds.put(2131428290, 1);
       sViewsWithIds.put(2131428289, 2);
       sViewsWithIds.put(2131428587, 3);
       sViewsWithIds.put(2131428589, 4);
       sViewsWithIds.put(2131428585, 5);
       sViewsWithIds.put(2131428586, 6);
       sViewsWithIds.put(2131428584, 7);
       sViewsWithIds.put(2131428582, 8);
       sViewsWithIds.put(2131428581, 9);
       sViewsWithIds.put(2131428580, 10);
       sViewsWithIds.put(2131428590, 11);
       sViewsWithIds.put(2131428588, 12);
       sViewsWithIds.put(2131428288, 13);
   }

   /**
    * The fourteen views reach the parent constructor in exactly this order; swapping two arguments
    * of the same type still compiles but binds the wrong view.
    */
   public FormDetailsBinding(Object bindingComponent, View root, LinearLayout appForm, Button button, Spinner countryPicker, TextView districtLabel, EditText edittext, TextView label, Spinner provincePicker, EditText phoneNumber, Spinner prefixPicker, EditText zipcode, LinearLayout oldGroup, Spinner suffixPicker, Spinner genderPicker, EditText dateOfBirth) {
      super(bindingComponent, root, appForm, button, countryPicker, districtLabel, edittext, label, provincePicker, phoneNumber, prefixPicker, zipcode, oldGroup, suffixPicker, genderPicker, dateOfBirth);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Any non-zero value makes hasPendingBindings return true until executeBindings resets
         // it.
         mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // Clearing the flag under the lock is the whole rebind, since no view takes a bound
         // value.
         mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
