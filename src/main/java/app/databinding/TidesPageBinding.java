/*
 * Binds the tide page's title to the view model's pin-name LiveData and its subtitle to the
 * station-name LiveData. onFieldChange() turns a change on local field 0 into bit 0x1 and a change
 * on local field 1 into bit 0x2. executeBindings() copies and clears the flags, re-registers each
 * LiveData it reads at the same local id, and sets only the texts whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import com.talderix.gooutdoors.R;
import com.talderix.gooutdoors.modules.toolbox.tides.TidesPageViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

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
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		boolean changed = false;
		// An id other than 0 or 1 returns false without touching the flags; for either field, only
		// fieldId 0 marks a bit.
		if(localFieldId != 0)
		{
			if(localFieldId != 1)
			{
				return false;
			}
			androidx.lifecycle.MutableLiveData viewModelSubtitle = (androidx.lifecycle.MutableLiveData) object;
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
		androidx.lifecycle.MutableLiveData viewModelTitle = (androidx.lifecycle.MutableLiveData) object;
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
			// 0x8 lies inside both 0xD and 0xE, so the next pass reads and applies both the title
			// and the subtitle.
			dirtyFlags = 0x8L;
		}
		requestRebind();
	}
	
	@Override
	public final void executeBindings()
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
			// Example: a subtitle change alone (0x2) fails 0xD, so the title LiveData is neither
			// read nor re-registered and titleText keeps its text.
			validamount = (dirtyFlags & 0xDL);
			if(validamount != 0)
			{
				androidx.lifecycle.MutableLiveData viewModelTitle = null;
				if(viewModel != null)
				{
					viewModelTitle = viewModel.getPinName();
				}
				// With a null view model this passes null and the title is set to null below.
				updateLiveDataRegistration(0, viewModelTitle);
				if(viewModelTitle != null)
				{
					viewModelTitleValue = (String) viewModelTitle.getValue();
				}
			}
			validamount = (dirtyFlags & 0xEL);
			if(validamount != 0)
			{
				androidx.lifecycle.MutableLiveData viewModelSubtitle = null;
				if(viewModel != null)
				{
					viewModelSubtitle = viewModel.getStationName();
				}
				updateLiveDataRegistration(1, viewModelSubtitle);
				if(viewModelSubtitle != null)
				{
					viewModelSubtitleValue = (String) viewModelSubtitle.getValue();
				}
			}
		}
		if((dirtyFlags & 0xDL) != 0)
		{
			TextViewBindingAdapter.setText(this.titleText, viewModelTitleValue);
		}
		if((dirtyFlags & 0xEL) != 0)
		{
			TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleValue);
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
