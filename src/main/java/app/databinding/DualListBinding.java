package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talderix.gooutdoors.modules.other.viewmodels.ReportWildViewModel;

public abstract class DualListBinding extends androidx.databinding.f_2 {
    public final RecyclerView secondList;
    public final RecyclerView firstList;
    /**
     * Left unset by the constructor, so it is null until assigned.
     */
    public ReportWildViewModel viewModel;

    /**
     * firstList comes first here but is declared second. Each value is assigned by name.
     */
    public DualListBinding(Object bindingComponent, View view, RecyclerView firstList, RecyclerView secondList) {
        super(0, view, bindingComponent);
        this.firstList = firstList;
        this.secondList = secondList;
    }
}
