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
	 * Starts at 0; N() sets 0x1 so L() reports pending work until H() clears it.
	 */
	public long dirtyFlags;
	
	public static final SparseIntArray ID_INDEXES = new SparseIntArray();
	
	static
	{
		// Slots 1 to 3 are kept here; no expressions are bound, so H() only clears the flags.
		ID_INDEXES.put(R.id.progress_bar, 1);
	 	ID_INDEXES.put(R.id.progress_image, 2);
	 	ID_INDEXES.put(R.id.progress_text, 3);
	}
	
	@Override
	public final boolean Q(int localFieldId, int fieldId, Object object)
	{
		return false;
	}
	
	public ProgressItemBindingImpl(Object _bindingComponent,View root,ImageView icon,TextView label,ProgressBar progressBar)
	{
		super(_bindingComponent, root, icon, label, progressBar);
	}
	
	@Override
	public final boolean L()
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
	public final void N()
	{
		synchronized(this)
		{
			dirtyFlags = 0x1L;
		}
		S();
	}
	
	@Override
	public final void H()
	{
		synchronized(this)
		{
			dirtyFlags = 0L;
		}
	}
}
