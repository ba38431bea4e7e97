package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleBinding extends SingleTextBinding {
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   public long dirtyFlags;

   static {
      VIEW_ID_MAP.put(2131428379, 1);
   }

   public TitleBinding(View view) {
      // Size 2: the ConstraintLayout root at slot 0 and the title at slot 1.
      this(view, androidx.databinding.f_2.P(view, 2, null, VIEW_ID_MAP));
   }

   private TitleBinding(View view, Object[] bindings) {
      super(null, view, (TextView) bindings[1]);
      // -1 is replaced by 1 in N() before S() runs.
      this.dirtyFlags = -1L;
      ((ConstraintLayout) bindings[0]).setTag(null);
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

   /**
    * No observed fields are bound, so no change is ever accepted.
    */
   @Override
   public final boolean Q(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
