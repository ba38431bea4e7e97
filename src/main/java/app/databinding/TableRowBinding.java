package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

public final class TableRowBinding extends TextPairBinding {
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   public long dirtyFlags;

   static {
      VIEW_ID_MAP.put(2131428278, 1);
      VIEW_ID_MAP.put(2131427456, 2);
   }

   public TableRowBinding(View view) {
      // Size 3: the TableRow root at slot 0 plus the two mapped text views.
      this(view, androidx.databinding.f_2.P(view, 3, null, VIEW_ID_MAP));
   }

   private TableRowBinding(View view, Object[] bindings) {
      // Slot 2 becomes the title and slot 1 the subtitle, the reverse of the map order. Keep this
      // crossing in step with VIEW_ID_MAP.
      super(null, view, (TextView) bindings[2], (TextView) bindings[1]);
      // -1 is replaced by 1 in N() before S() runs.
      this.dirtyFlags = -1L;
      ((TableRow) bindings[0]).setTag(null);
      this.W(view);
      this.N();
   }

   @Override
   public final void H() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean L() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void N() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      this.S();
   }

   @Override
   public final boolean Q(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
