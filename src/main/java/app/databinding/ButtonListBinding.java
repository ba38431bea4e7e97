package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonListBinding extends ViewDataBinding {
   public final Button actionButton;

   public final RecyclerView listView;

   public final TextView messageView;

   public static final int unboundId = 0;

   /**
    * The root comes first and the binding component last, unlike the sibling bindings. messageView
    * precedes listView.
    */
   public ButtonListBinding(View _root, Button actionButton, TextView messageView, RecyclerView listView, Object _bindingComponent) {
      super(unboundId, _root, _bindingComponent);
      this.actionButton = actionButton;
      this.listView = listView;
      this.messageView = messageView;
   }
}
