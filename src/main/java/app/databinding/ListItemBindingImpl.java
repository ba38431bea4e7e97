/*
 * Completes ListItemBinding with the remaining ViewDataBinding methods; the views arrive through
 * the constructor and are stored by the base class. The only state here is dirtyFlags, guarded by
 * this instance's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talderix.gooutdoors.R;

/**
 * Same shape as ProgressItemBindingImpl: no bound expressions, and invalidateAll() marks 0x2 pending until executeBindings()
 * clears it.
 */
public final class ListItemBindingImpl extends ListItemBinding
{
	public long dirtyFlags;
	
	public static final SparseIntArray ID_INDEXES = new SparseIntArray();
	
	static
	{
		ID_INDEXES.put(R.id.root, 1);
	 	ID_INDEXES.put(R.id.loading_progress, 2);
	}
	
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}
	
	public ListItemBindingImpl(Object _bindingComponent,View view,RecyclerView list,ConstraintLayout root,ProgressBar progressBar)
	{
		super(_bindingComponent, view, list, root, progressBar);
	}
	
	@Override
	public final boolean hasPendingBindings()
	{
		synchronized(this)
		{
			if(dirtyFlags == 0)
			{
				return false;
			}
		}
		return true;
	}
	
	@Override
	public final void invalidateAll()
	{
		synchronized(this)
		{
			// Any nonzero value makes hasPendingBindings() true, and 0x2 is the only bit this
			// class ever sets.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}
	
	@Override
	public final void executeBindings()
	{
		synchronized(this)
		{
			dirtyFlags = 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
