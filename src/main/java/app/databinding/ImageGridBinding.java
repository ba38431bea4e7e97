package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.talderix.gooutdoors.R;

/**
 * Holds no bound values: Q() always returns false, N() marks 0x2 pending, and H() only clears the
 * flags.
 */
public final class ImageGridBinding extends AbstractLayoutBinding
{
	public long dirtyFlags;
	
	public static final SparseIntArray ID_INDEXES = new SparseIntArray();
	
	static
	{
		ID_INDEXES.put(R.id.card_layout3, 1);
	 	ID_INDEXES.put(R.id.card_layout2, 2);
	 	ID_INDEXES.put(R.id.image_grid, 3);
	 	ID_INDEXES.put(R.id.card_layout1, 4);
	}
	
	public ImageGridBinding(int localFieldCount, View root, Object bindingComponent)
	{
		super(localFieldCount, root, bindingComponent);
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
			dirtyFlags = 0x2L;
		}
		S();
	}
	
	@Override
	public final boolean Q(int localFieldId, int fieldId, Object object)
	{
		return false;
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
