package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;

import com.talderix.gooutdoors.R;
import com.talderix.gooutdoors.modules.toolbox.tides.TidesPageViewModel;

public final class TidesPageBinding extends TidesBinding
{
	public long dirtyFlags;
	
	public static final SparseIntArray ID_INDEXES = new SparseIntArray();
	
	static
	{
		ID_INDEXES.put(R.id.list, 3);
	 	ID_INDEXES.put(R.id.button, 4);
	}
	
	@Override
	public final boolean Q(int localFieldId, int fieldId, Object object)
	{
		boolean changed = false;
		// Local id 0 is the title and sets 0x1; local id 1 is the subtitle and sets 0x2. Other
		// ids, or a fieldId other than 0, return false.
		if(localFieldId != 0)
		{
			if(localFieldId != 1)
			{
				return false;
			}
			androidx.lifecycle.L_2 viewModelSubtitle = (androidx.lifecycle.L_2) object;
			if(fieldId == 0)
			{
				synchronized(this)
				{
					dirtyFlags |= 0x2L;
					changed = true;
				}
			}
			return changed;
		}
		androidx.lifecycle.L_2 viewModelTitle = (androidx.lifecycle.L_2) object;
		if(fieldId == 0)
		{
			synchronized(this)
			{
				dirtyFlags |= 0x1L;
				changed = true;
			}
		}
		return changed;
	}
	
	public TidesPageBinding(Object _bindingComponent,View view,Button button,ConstraintLayout root,TextView titleText,TextView subtitleText,RecyclerView list)
	{
		super(_bindingComponent, view, button, root, titleText, subtitleText, list);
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
			// 0x8 lies inside both 0xD and 0xE, so the next pass sets both texts.
			dirtyFlags = 0x8L;
		}
		S();
	}
	
	@Override
	public final void H()
	{
		long dirtyFlags = 0;
		synchronized(this)
		{
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		
		String viewModelTitleValue = null;
		String viewModelSubtitleValue = null;
		TidesPageViewModel viewModel = this.viewModel;
		long validamount = (dirtyFlags & 0xFL);
		if(validamount != 0)
		{
			// 0xD is 0x8 | 0x4 | 0x1. Bits 0x4 and 0x8 refresh both texts; 0x1 refreshes only the
			// title.
			validamount = (dirtyFlags & 0xDL);
			if(validamount != 0)
			{
				androidx.lifecycle.L_2 viewModelTitle = null;
				if(viewModel != null)
				{
					viewModelTitle = viewModel.title;
				}
				X(0, viewModelTitle);
				if(viewModelTitle != null)
				{
					viewModelTitleValue = (String) viewModelTitle.d();
				}
			}
			// 0xE is 0x8 | 0x4 | 0x2; a subtitle-only change (0x2) leaves the title untouched.
			validamount = (dirtyFlags & 0xEL);
			if(validamount != 0)
			{
				androidx.lifecycle.L_2 viewModelSubtitle = null;
				if(viewModel != null)
				{
					viewModelSubtitle = viewModel.subtitle;
				}
				X(1, viewModelSubtitle);
				if(viewModelSubtitle != null)
				{
					viewModelSubtitleValue = (String) viewModelSubtitle.d();
				}
			}
		}
		if((dirtyFlags & 0xDL) != 0)
		{
			TextBindingAdapter.setText(this.titleText, viewModelTitleValue);
		}
		if((dirtyFlags & 0xEL) != 0)
		{
			TextBindingAdapter.setText(this.subtitleText, viewModelSubtitleValue);
		}
	}
}
