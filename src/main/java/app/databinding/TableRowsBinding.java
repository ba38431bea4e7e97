/*
 * Holds three TableRows and three TextViews from one layout and registers no observed fields; the
 * constructor only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TableRowsBinding extends ViewDataBinding {
   public final TableRow firstRow;

   public final TableRow secondRow;

   public final TextView firstText;

   public final TableRow thirdRow;

   public final TextView secondText;

   public final TextView thirdText;

   public static final int unboundId = 0;

   /**
    * The parameters interleave rows and texts: first row, second row, first text, third row,
    * second text, third text.
    */
   public TableRowsBinding(Object _bindingComponent, View _root, TableRow firstRow, TableRow secondRow, TextView firstText, TableRow thirdRow, TextView secondText, TextView thirdText) {
      super(_bindingComponent, _root, unboundId);
      this.firstRow = firstRow;
      this.secondRow = secondRow;
      this.firstText = firstText;
      this.thirdRow = thirdRow;
      this.secondText = secondText;
      this.thirdText = thirdText;
   }
}
