/*
 * Abstract binding holding two RecyclerViews and a viewModel variable. The variable starts null
 * because the constructor never sets it, and 0 observed fields are passed to the base.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talderix.gooutdoors.modules.other.viewmodels.ReportWildViewModel;

public abstract class DualListBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView secondList;
    public final RecyclerView firstList;
    public ReportWildViewModel viewModel;

    public DualListBinding(Object bindingComponent, View view, RecyclerView firstList, RecyclerView secondList) {
        super(bindingComponent, view, 0);
        this.firstList = firstList;
        this.secondList = secondList;
    }
}
