/*
 * Shows the label of the selected list item in the value view. The public constructor collects
 * three views with mapBindings. The private one wires slot 2 as the title and slot 1 as the value
 * view, then calls invalidateAll. executeBindings reads the public selectedIndex and listItems
 * fields, looks up the item and writes its label, or null, into valueView. Because setVariable
 * accepts nothing, those two fields are the only inputs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.list.ListItemsHolder;

import com.talderix.gooutdoors.models.ListItem;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public final class ListSelectionItemBinding extends ListSelectionBinding {

   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   /**
    * Non-zero from construction; the constructor's invalidateAll replaces it with 4.
    */
   public long mDirtyFlags = -1L;

   static {
       sViewsWithIds.put(2131428014, 2);
   }

   public ListSelectionItemBinding(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
   }

   private ListSelectionItemBinding(View root, Object[] bindings) {
      super(null, root, (TextView)bindings[2], (TextView)bindings[1]);
      // Tags are cleared only on the value view and the root; the title view is the one slot
      // filled through the key table.
      valueView.setTag(null);
      ((LinearLayout)bindings[0]).setTag(null);
      this.setRootTag(root);
      invalidateAll();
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
         // Bit 4 falls inside the mask 7 that executeBindings tests, so an invalidate forces the
         // value text to be recomputed.
         mDirtyFlags = 4L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Taking and clearing the flags under the lock makes a change that arrives during the
         // view update set fresh flags for the next pass, so it is not lost.
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }
      Integer selectedIndex = this.selectedIndex;
      ListItemsHolder listItems = this.listItems;
      long changedFlags = dirtyFlags & 7L;
      String string1 = null;
      if (changedFlags != 0L) {
         // A null selectedIndex unboxes to 0, so a non-null list shows its first item; the index
         // must lie within the list or get throws. Example: index 2 with items [a, b, c] gives c.
         int safeUnBox = ViewDataBinding.safeUnbox(selectedIndex);
         List items;
         ListItem item;
         // A null holder or a null items list yields a null item and therefore null text.
         if (listItems != null && (items = listItems.items) != null) {
            item = (ListItem) items.get(safeUnBox);
         } else {
            item = null;
         }
         if (item != null) {
            string1 = item.getLabel();
         }
      }
      if (changedFlags != 0L) {
         // A null label or a null item leaves the value view with null text.
         TextViewBindingAdapter.setText(valueView, string1);
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
