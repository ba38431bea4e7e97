/*
 * Wraps the root view of a layout that holds an image grid and three cards, passing the
 * constructor arguments unchanged to AbstractLayoutBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.talderix.gooutdoors.R;

/**
 * Holds no bound values: onFieldChange() always returns false, invalidateAll() marks 0x2 pending, and executeBindings() only clears the
 * flags.
 */
public final class ImageGridBinding extends AbstractLayoutBinding
{
	public long dirtyFlags;
	
	/**
	 * Maps the three card ids and the grid id to slots 1 to 4 of a bindings array.
	 */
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
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}
	
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}
	
	@Override
	public final void executeBindings()
	{
		// Cleared under the same lock that hasPendingBindings() reads under, so a concurrent
		// caller never sees a half-written long.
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
