/*
 * Holds a filter Spinner, an empty-state TextView, a history RecyclerView and a SwipeRefreshLayout
 * from one layout, plus a JalroRenPageViewModel that callers assign directly; the constructor
 * registers no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talderix.gooutdoors.modules.harvestReporting.viewmodels.JalroRenPageViewModel;

public abstract class JalroRenPageBinding extends ViewDataBinding {
   public final TextView emptyView;

   public final RecyclerView historyList;

   /**
    * Not final and not set by the constructor, so it stays null until assigned.
    */
   public JalroRenPageViewModel viewModel;

   public JalroRenPageBinding(Object _bindingComponent, View _root, Spinner filterSpinner, TextView emptyView, RecyclerView historyList, SwipeRefreshLayout refreshLayout) {
      super(_bindingComponent, _root, 0);
      this.filterSpinner = filterSpinner;
      this.emptyView = emptyView;
      this.historyList = historyList;
      this.refreshLayout = refreshLayout;
   }

   public final SwipeRefreshLayout refreshLayout;

   public final Spinner filterSpinner;
}
