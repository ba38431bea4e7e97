/*
 * Shows one button per table-row card and binds its visibility and click listener to an
 * ItemClickHandler for the row's position. setClickHandler() and setPosition() store into
 * inherited fields, OR a bit into dirtyFlags (0x2 for the handler, 0x1 for the position) and
 * request a rebind. executeBindings() takes and clears the flags under the lock and applies only
 * the parts whose bits are set. Nothing is observed, so onFieldChange() never marks a bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.talderix.gooutdoors.R;

import harvest.ItemClickHandler;

public final class CountBinding extends TableBindingBase
{
	/**
	 * Starts with every bit set; the constructor's call to invalidateAll() narrows it to 0x4.
	 */
	public long dirtyFlags = -1L;
	
	/**
	 * Maps view ids to slots 2 to 4 of the array that mapBindings() fills; the constructor passes
	 * those slots to TableBindingBase as two text views and a table layout.
	 */
	public static final SparseIntArray ID_INDEXES = new SparseIntArray();
	
	static
	{
		ID_INDEXES.put(R.id.next_number, 2);
	 	ID_INDEXES.put(R.id.card_number_edit, 3);
	 	ID_INDEXES.put(R.id.logcard_button, 4);
	}
	
	public final Button cardNumberEdit;
	
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}
	
	public CountBinding(View root)
	{
		// 5 is the length of the bindings array, so the constructor can read slots 0 to 4.
		this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, ID_INDEXES));
	}
	
	private CountBinding(View root,Object[] bindings)
	{
		super(null, root, ((TextView)bindings[3]), ((TextView)bindings[2]), ((TableLayout)bindings[4]));
		
		((CardView)bindings[0]).setTag(null);
		
		this.cardNumberEdit = ((Button)bindings[1]);
		this.cardNumberEdit.setTag(null);
		
		setRootTag(root);
		
		// Runs after cardNumberEdit is assigned, so the first bind pass finds the button set.
		invalidateAll();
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
			// 0x4 falls inside both masks in executeBindings(), so the next pass sets both visibility and the
			// click listener.
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}
	
	@Override
	public boolean setVariable(int variableId, Object variable)
	{
		return false;
	}
	
	@Override
	public final void setClickHandler(ItemClickHandler clickHandler)
	{
		this.viewModel = clickHandler;
		synchronized(this)
		{
			dirtyFlags |= 0x2L;
		}
		requestRebind();
	}
	
	@Override
	public final void setPosition(Integer position)
	{
		this.position = position;
		synchronized(this)
		{
			dirtyFlags |= 0x1L;
		}
		requestRebind();
	}
	
	@Override
	public final void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized(this)
		{
			// Copies and clears the flags in one locked step, so a setter called during the pass
			// leaves its bit for the next pass instead of losing it.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		
		Integer position = this.position;
		ItemClickHandler clickHandler = this.viewModel;
		long validamount = (dirtyFlags & 0x7L);
		int cardNumberEditVisibility = 0;
		View.OnClickListener cardNumberEditClickListener = null;
		if(validamount != 0)
		{
			// A null position unboxes to 0.
			int positionInt = androidx.databinding.ViewDataBinding.safeUnbox(position);
			if(clickHandler != null)
			{
				cardNumberEditVisibility = clickHandler.getRowVisibility(positionInt);
			}
			// Example: setPosition(3) alone leaves the flags at 0x1. That passes 0x7 but not 0x6,
			// so visibility is recomputed from getRowVisibility(3) while the click listener stays
			// as it was.
			if((dirtyFlags & 0x6L) != 0 && clickHandler != null)
			{
				cardNumberEditClickListener = clickHandler.getRecordClickListener();
			}
		}
		if((dirtyFlags & 0x6L) != 0)
		{
			// With a null handler the listener passed is null, which removes any earlier listener;
			// visibility then stays 0, which is View.VISIBLE.
			cardNumberEdit.setOnClickListener(cardNumberEditClickListener);
		}
		if(validamount != 0)
		{
			cardNumberEdit.setVisibility(cardNumberEditVisibility);
		}
	}
}
