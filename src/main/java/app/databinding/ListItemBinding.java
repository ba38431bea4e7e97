/*
 * Holds a RecyclerView, its ConstraintLayout container and a loading ProgressBar exactly as handed
 * in. It passes 0 to ViewDataBinding, so no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding extends androidx.databinding.ViewDataBinding
{
	@NonNull
	public final RecyclerView list;
	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final ProgressBar progressBar;
	
	public ListItemBinding(Object _bindingComponent,@NonNull View view,@NonNull RecyclerView list,@NonNull ConstraintLayout root,@NonNull ProgressBar progressBar)
	{
		super(_bindingComponent, view, 0);
		
		this.list = list;
		this.root = root;
		this.progressBar = progressBar;
	}
}
