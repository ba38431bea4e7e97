package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talderix.gooutdoors.R;

public final class ProgressItemBindingImpl extends ProgressItemBinding
{
	/**
	 * Starts at 0; invalidateAll() sets 0x1 so hasPendingBindings() reports pending work until executeBindings() clears it.
	 */
	public long dirtyFlags;
	
	public static final SparseIntArray ID_INDEXES = new SparseIntArray();
	
	static
	{
		// Slots 1 to 3 are kept here; no expressions are bound, so executeBindings() only clears the flags.
		ID_INDEXES.put(R.id.progress_bar, 1);
	 	ID_INDEXES.put(R.id.progress_image, 2);
	 	ID_INDEXES.put(R.id.progress_text, 3);
	}
	
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}
	
	public ProgressItemBindingImpl(Object _bindingComponent,View root,ImageView icon,TextView label,ProgressBar progressBar)
	{
		super(_bindingComponent, root, icon, label, progressBar);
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
			dirtyFlags = 0x1L;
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
