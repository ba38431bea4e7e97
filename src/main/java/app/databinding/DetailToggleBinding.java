/*
 * Renders a details screen from a DetailsViewModel in one of two styles, picked by its
 * footerVisible LiveData. Each of the eight observed LiveData owns one dirty bit, from 0x1 for
 * local field 0 up to 0x80 for local field 7, and onFieldChange() routes a change to the handler
 * that ORs in that bit. executeBindings() copies and clears the flags, then reads and re-registers
 * only the LiveData whose masks are hit and writes only the views whose masks are hit.
 * footerVisible decides which of each catch/reg pair fills detailText and valueText, which start
 * and end strings are shown, and which way the button styles are swapped.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.location.DetailsViewModel;

import com.talderix.gooutdoors.R;

import java.time.LocalDate;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public final class DetailToggleBinding extends DetailBindingBase
{
	/**
	 * Starts with every bit set, so hasPendingBindings() reports pending work from construction on; the
	 * constructor's call to invalidateAll() then narrows it to 0x200.
	 */
	public long dirtyFlags = -1L;
	
	/**
	 * Maps view ids to slots 11 to 19 of the array that mapBindings() fills in the constructor.
	 */
	public static final SparseIntArray ID_INDEXES = new SparseIntArray();
	
	static
	{
		ID_INDEXES.put(R.id.registration_layout, 11);
	 	ID_INDEXES.put(R.id.record_layout, 12);
	 	ID_INDEXES.put(R.id.scale_layout, 13);
	 	ID_INDEXES.put(R.id.back_image, 14);
	 	ID_INDEXES.put(R.id.header_logo, 15);
	 	ID_INDEXES.put(R.id.lake_details, 16);
	 	ID_INDEXES.put(R.id.price_divider, 17);
	 	ID_INDEXES.put(R.id.scale_icon, 18);
	 	ID_INDEXES.put(R.id.registration_icon, 19);
	}
	
	public final TextView endText;
	public final TextView startText;
	public final TextView valueText;
	public final TextView detailText;
	
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// Local field ids match the ids passed to updateLiveDataRegistration() in
		// executeBindings(): 0 footerVisible, 1 date, 2 catch1, 3 reg1, 4 catch2, 5 total, 6 price
		// and 7 reg2. Field N sets bit 1 << N, and any other id returns false.
		switch(localFieldId)
		{
			case 0x0:
				return onChangeDetailsViewModelFooterVisible((androidx.lifecycle.MutableLiveData)object, fieldId);
			case 0x1:
				return onChangeDetailsViewModelDate((androidx.lifecycle.MutableLiveData)object, fieldId);
			case 0x2:
				return onChangeDetailsViewModelCatch1((androidx.lifecycle.MutableLiveData)object, fieldId);
			case 0x3:
				return onChangeDetailsViewModelReg1((androidx.lifecycle.MutableLiveData)object, fieldId);
			case 0x4:
				return onChangeDetailsViewModelCatch2((androidx.lifecycle.MutableLiveData)object, fieldId);
			case 0x5:
				return onChangeDetailsViewModelTotal((androidx.lifecycle.MutableLiveData)object, fieldId);
			case 0x6:
				return onChangeDetailsViewModelPrice((androidx.lifecycle.MutableLiveData)object, fieldId);
			case 0x7:
				return onChangeDetailsViewModelReg2((androidx.lifecycle.MutableLiveData)object, fieldId);
		}
		return false;
	}
	
	public DetailToggleBinding(View root)
	{
		// 20 is the length of the bindings array, so valid slots run from 0 to 19.
		this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 20, null, ID_INDEXES));
	}
	
	private DetailToggleBinding(View root,Object[] bindings)
	{
		// Hands the views to DetailBindingBase by slot; this call must set the inherited fields
		// such as rootLayout and primaryButton before their tags are cleared below.
		super(null, root, ((ImageView)bindings[15]), ((ConstraintLayout)bindings[0]), ((ImageView)bindings[18]), ((Button)bindings[10]), ((LinearLayout)bindings[7]), ((TextView)bindings[13]), ((Button)bindings[11]), ((TextView)bindings[2]), ((Button)bindings[9]), ((TextView)bindings[1]), ((TextView)bindings[8]));
		
		this.rootLayout.setTag(null);
		
		this.startText = ((TextView)bindings[3]);
		this.startText.setTag(null);
		
		this.endText = ((TextView)bindings[4]);
		this.endText.setTag(null);
		
		this.detailText = ((TextView)bindings[5]);
		this.detailText.setTag(null);
		
		this.valueText = ((TextView)bindings[6]);
		this.valueText.setTag(null);
		
		this.tertiaryButton.setTag(null);
		
		this.footerLayout.setTag(null);
		
		this.subtitleText.setTag(null);
		
		this.primaryButton.setTag(null);
		
		this.priceText.setTag(null);
		
		this.totalText.setTag(null);
		
		setRootTag(root);
		
		// Runs last, so the first bind pass, which writes every view, finds all view fields
		// assigned.
		invalidateAll();
	}
	
	@Override
	public boolean setVariable(int variableId, Object variable)
	{
		return false;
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
			// 0x200 is outside every per-field bit (0x1 to 0x80) but inside every mask tested in
			// executeBindings(), so it makes the next pass recompute and apply everything.
			dirtyFlags = 0x200L;
		}
		requestRebind();
	}
	
	/**
	 * Each onChange handler has the same shape: only fieldId 0 ORs the field's bit into dirtyFlags
	 * under the lock and returns true, while any other fieldId changes nothing and returns false.
	 */
	private boolean onChangeDetailsViewModelFooterVisible(androidx.lifecycle.MutableLiveData detailsViewModelFooterVisible, int fieldId)
	{
		if(fieldId == 0)
		{
			synchronized(this)
			{
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeDetailsViewModelDate(androidx.lifecycle.MutableLiveData detailsViewModelDate, int fieldId)
	{
		if(fieldId == 0)
		{
			synchronized(this)
			{
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeDetailsViewModelCatch1(androidx.lifecycle.MutableLiveData detailsViewModelCatch1, int fieldId)
	{
		if(fieldId == 0)
		{
			synchronized(this)
			{
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeDetailsViewModelReg1(androidx.lifecycle.MutableLiveData detailsViewModelReg1, int fieldId)
	{
		if(fieldId == 0)
		{
			synchronized(this)
			{
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeDetailsViewModelCatch2(androidx.lifecycle.MutableLiveData detailsViewModelCatch2, int fieldId)
	{
		if(fieldId == 0)
		{
			synchronized(this)
			{
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeDetailsViewModelTotal(androidx.lifecycle.MutableLiveData detailsViewModelTotal, int fieldId)
	{
		if(fieldId == 0)
		{
			synchronized(this)
			{
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeDetailsViewModelPrice(androidx.lifecycle.MutableLiveData detailsViewModelPrice, int fieldId)
	{
		if(fieldId == 0)
		{
			synchronized(this)
			{
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeDetailsViewModelReg2(androidx.lifecycle.MutableLiveData detailsViewModelReg2, int fieldId)
	{
		if(fieldId == 0)
		{
			synchronized(this)
			{
				dirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public final void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized(this)
		{
			// Takes the flags and zeroes them in one locked step, so a change that arrives during
			// this pass sets a fresh bit for the next pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		
		DetailsViewModel detailsViewModel = this.viewModel;
		boolean detailsViewModelFooterVisibleGet;
		Drawable rootLayoutBackground;
		int primaryButtonTextColor;
		Drawable tertiaryButtonBackground;
		Drawable primaryButtonBackground;
		int tertiaryButtonTextColor;
		String detailsViewModelDateToString;
		String detailsViewModelPriceValue;
		String detailsViewModelTotalValue;
		// 0x3FF covers the eight field bits plus 0x100 and 0x200; when none is set, nothing is
		// read and every value falls back to null, 0 or false.
		if((dirtyFlags & 0x3FFL) != 0)
		{
			styles:
			{
				// 0x39D is the footerVisible bit plus the catch1, reg1, catch2 and reg2 bits and
				// 0x300. Choosing between each pair needs the boolean even when only one member of
				// the pair changed.
				if((dirtyFlags & 0x39DL) != 0)
				{
					androidx.lifecycle.MutableLiveData detailsViewModelFooterVisible = null;
					if(detailsViewModel != null)
					{
						detailsViewModelFooterVisible = detailsViewModel.footerVisible;
					}
					updateLiveDataRegistration(0, detailsViewModelFooterVisible);
					// safeUnbox turns a null value, or a missing view model or LiveData, into
					// false, which selects the false style.
					detailsViewModelFooterVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(detailsViewModelFooterVisible != null ? (Boolean) detailsViewModelFooterVisible.getValue() : null);
					if((dirtyFlags & 0x301L) != 0)
					{
						// Adds the bits that gate the reads below. True adds 0x2A0AA800, which
						// includes 0x8000 (startActive), 0x2000 (endActive) and 0x80000
						// (footerVisibility). False adds 0x15055400, which includes 0x4000
						// (startInactive) and 0x1000 (endInactive).
						dirtyFlags |= detailsViewModelFooterVisibleGet ? 705341440L : 352670720L;
					}
					if((dirtyFlags & 0x391L) != 0)
					{
						// When footerVisible is true, catch2 (0x200000) feeds detailText;
						// otherwise reg2 (0x100000) does. Only the chosen LiveData is read and
						// re-registered in this pass.
						if(detailsViewModelFooterVisibleGet)
						{
							dirtyFlags |= 0x200000L;
						}
						else
						{
							dirtyFlags |= 0x100000L;
						}
					}
					if((dirtyFlags & 0x30DL) != 0)
					{
						// Makes the same choice for valueText: catch1 (0x800000) when
						// footerVisible is true, reg1 (0x400000) otherwise.
						if(detailsViewModelFooterVisibleGet)
						{
							dirtyFlags |= 0x800000L;
						}
						else
						{
							dirtyFlags |= 0x400000L;
						}
					}
					if((dirtyFlags & 0x301L) != 0)
					{
						// The two styles swap one pair of drawables and one pair of text colours
						// between primaryButton and tertiaryButton, and give rootLayout one of two
						// backgrounds.
						rootLayoutBackground = AppCompatResources.getDrawable(this.rootLayout.getContext(), detailsViewModelFooterVisibleGet ? 2131230845 : 2131230842);
						primaryButtonTextColor = detailsViewModelFooterVisibleGet ? androidx.databinding.ViewDataBinding.getColorFromResource(primaryButton, 2131099723)
								: androidx.databinding.ViewDataBinding.getColorFromResource(primaryButton, 2131099713);
						Context context = tertiaryButton.getContext();
						tertiaryButtonBackground = detailsViewModelFooterVisibleGet ? AppCompatResources.getDrawable(context, 2131231345) : AppCompatResources.getDrawable(context, 2131231343);
						primaryButtonBackground = detailsViewModelFooterVisibleGet ? AppCompatResources.getDrawable(primaryButton.getContext(), 2131231343) : AppCompatResources.getDrawable(primaryButton.getContext(), 2131231345);
						tertiaryButtonTextColor = detailsViewModelFooterVisibleGet ? androidx.databinding.ViewDataBinding.getColorFromResource(tertiaryButton, 2131099713) : androidx.databinding.ViewDataBinding.getColorFromResource(tertiaryButton, 2131099723);
						// Leaves the block keeping the computed styles; reaching the defaults
						// below instead means 0x301 is clear.
						break styles;
					}
				}
				else
				{
					detailsViewModelFooterVisibleGet = false;
				}
				// These values exist only for definite assignment: they are applied solely under
				// the 0x301 mask, and this path runs only when that mask is clear.
				rootLayoutBackground = null;
				tertiaryButtonTextColor = 0;
				primaryButtonBackground = null;
				tertiaryButtonBackground = null;
				primaryButtonTextColor = 0;
			}
			// LocalDate.toString() gives the ISO-8601 form of the date; a null date, LiveData or
			// view model gives null text.
			if((dirtyFlags & 0x302L) != 0)
			{
				androidx.lifecycle.MutableLiveData detailsViewModelDate = null;
				if(detailsViewModel != null)
				{
					detailsViewModelDate = detailsViewModel.date;
				}
				updateLiveDataRegistration(1, detailsViewModelDate);
				LocalDate detailsViewModelDateGet = null;
				if(detailsViewModelDate != null)
				{
					detailsViewModelDateGet = (LocalDate) detailsViewModelDate.getValue();
				}
				if(detailsViewModelDateGet != null)
				{
					detailsViewModelDateToString = detailsViewModelDateGet.toString();
				}
				else
				{
					detailsViewModelDateToString = null;
				}
			}
			else
			{
				detailsViewModelDateToString = null;
			}
			// Total and price are plain String LiveData under bits 0x20 and 0x40, each
			// re-registered at its own local field id before its value is read.
			if((dirtyFlags & 0x320L) != 0)
			{
				androidx.lifecycle.MutableLiveData detailsViewModelTotal = null;
				if(detailsViewModel != null)
				{
					detailsViewModelTotal = detailsViewModel.total;
				}
				updateLiveDataRegistration(5, detailsViewModelTotal);
				if(detailsViewModelTotal != null)
				{
					detailsViewModelTotalValue = (String) detailsViewModelTotal.getValue();
				}
				else
				{
					detailsViewModelTotalValue = null;
				}
			}
			else
			{
				detailsViewModelTotalValue = null;
			}
			if((dirtyFlags & 0x340L) != 0)
			{
				androidx.lifecycle.MutableLiveData detailsViewModelPrice = null;
				if(detailsViewModel != null)
				{
					detailsViewModelPrice = detailsViewModel.price;
				}
				updateLiveDataRegistration(6, detailsViewModelPrice);
				if(detailsViewModelPrice != null)
				{
					detailsViewModelPriceValue = (String) detailsViewModelPrice.getValue();
				}
				else
				{
					detailsViewModelPriceValue = null;
				}
			}
			else
			{
				detailsViewModelPriceValue = null;
			}
		}
		else
		{
			detailsViewModelFooterVisibleGet = false;
			rootLayoutBackground = null;
			tertiaryButtonTextColor = 0;
			primaryButtonBackground = null;
			tertiaryButtonBackground = null;
			detailsViewModelTotalValue = null;
			detailsViewModelPriceValue = null;
			detailsViewModelDateToString = null;
			primaryButtonTextColor = 0;
		}
		// startActive is read only when the footerVisible-true branch added 0x8000; otherwise
		// startValue begins as null.
		String startValue = (dirtyFlags & 0x8000L) != 0 && detailsViewModel != null ? detailsViewModel.startActive : null;
		String endValue;
		if((dirtyFlags & 0x2000L) != 0 && detailsViewModel != null)
		{
			endValue = detailsViewModel.endActive;
		}
		else
		{
			endValue = null;
		}
		String detailsViewModelCatch1Value = null;
		// catch1 is read and registered only when 0x800000 was added, which happens only when
		// footerVisible is true and 0x30D matched.
		if((dirtyFlags & 0x800000L) != 0)
		{
			androidx.lifecycle.MutableLiveData detailsViewModelCatch1 = null;
			if(detailsViewModel != null)
			{
				detailsViewModelCatch1 = detailsViewModel.catch1;
			}
			updateLiveDataRegistration(2, detailsViewModelCatch1);
			if(detailsViewModelCatch1 != null)
			{
				detailsViewModelCatch1Value = (String) detailsViewModelCatch1.getValue();
			}
		}
		String detailsViewModelReg1Value = null;
		if((dirtyFlags & 0x400000L) != 0)
		{
			androidx.lifecycle.MutableLiveData detailsViewModelReg1 = null;
			if(detailsViewModel != null)
			{
				detailsViewModelReg1 = detailsViewModel.reg1;
			}
			updateLiveDataRegistration(3, detailsViewModelReg1);
			if(detailsViewModelReg1 != null)
			{
				detailsViewModelReg1Value = (String) detailsViewModelReg1.getValue();
			}
		}
		String endInactiveValue = null;
		if((dirtyFlags & 0x1000L) != 0 && detailsViewModel != null)
		{
			endInactiveValue = detailsViewModel.endInactive;
		}
		String detailsViewModelCatch2Value = null;
		if((dirtyFlags & 0x200000L) != 0)
		{
			androidx.lifecycle.MutableLiveData detailsViewModelCatch2 = null;
			if(detailsViewModel != null)
			{
				detailsViewModelCatch2 = detailsViewModel.catch2;
			}
			updateLiveDataRegistration(4, detailsViewModelCatch2);
			if(detailsViewModelCatch2 != null)
			{
				detailsViewModelCatch2Value = (String) detailsViewModelCatch2.getValue();
			}
		}
		String startInactiveValue = (dirtyFlags & 0x4000L) != 0 && detailsViewModel != null ? detailsViewModel.startInactive : null;
		int footerVisibilityValue = 0;
		// footerVisibility is read only when the true branch added 0x80000, and it is later passed
		// to setVisibility().
		if((dirtyFlags & 0x80000L) != 0 && detailsViewModel != null)
		{
			footerVisibilityValue = detailsViewModel.footerVisibility;
		}
		String detailsViewModelReg2Value = null;
		if((dirtyFlags & 0x100000L) != 0)
		{
			androidx.lifecycle.MutableLiveData detailsViewModelReg2 = null;
			if(detailsViewModel != null)
			{
				detailsViewModelReg2 = detailsViewModel.reg2;
			}
			updateLiveDataRegistration(7, detailsViewModelReg2);
			if(detailsViewModelReg2 != null)
			{
				detailsViewModelReg2Value = (String) detailsViewModelReg2.getValue();
			}
		}
		long styleFlags = (dirtyFlags & 0x301L);
		int footerLayoutVisibility;
		if(styleFlags != 0)
		{
			// When footerVisible is false the inactive strings replace the active ones and
			// footerLayout gets 0 (View.VISIBLE); when it is true, footerLayout gets the view
			// model's footerVisibility.
			if(!detailsViewModelFooterVisibleGet)
			{
				endValue = endInactiveValue;
			}
			if(!detailsViewModelFooterVisibleGet)
			{
				startValue = startInactiveValue;
			}
			footerLayoutVisibility = !detailsViewModelFooterVisibleGet ? 0 : footerVisibilityValue;
		}
		else
		{
			endValue = null;
			footerLayoutVisibility = 0;
			startValue = null;
		}
		long detailFlags = (dirtyFlags & 0x391L);
		String detailValue;
		if(detailFlags != 0)
		{
			// footerVisible true picks catch2 and false picks reg2; when 0x391 is clear,
			// detailText is left untouched.
			detailValue = !detailsViewModelFooterVisibleGet ? detailsViewModelReg2Value : detailsViewModelCatch2Value;
		}
		else
		{
			detailValue = null;
		}
		long valueFlags = (dirtyFlags & 0x30DL);
		String valueValue = valueFlags != 0 ? !detailsViewModelFooterVisibleGet ? detailsViewModelReg1Value : detailsViewModelCatch1Value : null;
		// Trace: footerVisible turning true sets 0x1, which hits 0x39D, 0x301, 0x391 and 0x30D. So
		// the styles, the start and end texts, detailText and valueText are rewritten, while
		// subtitleText, priceText and totalText, gated on 0x302, 0x340 and 0x320, keep their text.
		if(styleFlags != 0)
		{
			this.rootLayout.setBackground(rootLayoutBackground);
			TextViewBindingAdapter.setText(startText, startValue);
			TextViewBindingAdapter.setText(endText, endValue);
			tertiaryButton.setBackground(tertiaryButtonBackground);
			tertiaryButton.setTextColor(tertiaryButtonTextColor);
			footerLayout.setVisibility(footerLayoutVisibility);
			primaryButton.setBackground(primaryButtonBackground);
			primaryButton.setTextColor(primaryButtonTextColor);
		}
		if(detailFlags != 0)
		{
			TextViewBindingAdapter.setText(detailText, detailValue);
		}
		if(valueFlags != 0)
		{
			TextViewBindingAdapter.setText(valueText, valueValue);
		}
		// Each text below is written only when its own bit or 0x300 is set, matching the mask used
		// when its value was read.
		if((dirtyFlags & 0x302L) != 0)
		{
			TextViewBindingAdapter.setText(subtitleText, detailsViewModelDateToString);
		}
		if((dirtyFlags & 0x340L) != 0)
		{
			TextViewBindingAdapter.setText(priceText, detailsViewModelPriceValue);
		}
		if((dirtyFlags & 0x320L) != 0)
		{
			TextViewBindingAdapter.setText(totalText, detailsViewModelTotalValue);
		}
	}
}
