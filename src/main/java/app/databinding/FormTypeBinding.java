/*
 * Shows the name of the form type at one position of FormViewModel's form-configuration list.
 * executeBindings() copies and clears dirtyFlags, and when any of the low three bits is set it
 * follows list entry, form information, form type and name. It stops at the first null, then
 * writes the result to typeText. formViewModel and position are public fields with no setter here,
 * so assigning them sets no bit; new values show only after something marks the flags, such as
 * invalidateAll().
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.form.FormViewModel;

import com.talderix.gooutdoors.models.FormInformation;
import com.talderix.gooutdoors.models.FormType;
import com.talderix.gooutdoors.models.GetFormConfigurationResponse;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one form type name by position. The 0 passed to super means no field is observed, so onFieldChange()
 * always returns false.
 */
public final class FormTypeBinding extends androidx.databinding.ViewDataBinding
{
	public static final int LOCAL_FIELD_COUNT;
	
	static
	{
		LOCAL_FIELD_COUNT = 0;
	}
	
	@NonNull
	public final TextView typeText;
	@Nullable
	public FormViewModel formViewModel;
	@Nullable
	public Integer position;
	public long dirtyFlags;
	
	public FormTypeBinding(@NonNull View root)
	{
		// 2 is the length of the bindings array: slot 0 is the root card and slot 1 the type text,
		// and no id map is passed.
		this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, null));
	}
	
	private FormTypeBinding(@NonNull View root,Object[] bindings)
	{
		super(null, root, 0);
		
		this.typeText = ((TextView)bindings[1]);
		// Set before invalidateAll(), which narrows it to 0x4 straight away.
		this.dirtyFlags = -1L;
		
		((CardView)bindings[0]).setTag(null);
		this.typeText.setTag(null);
		
		setRootTag(root);
		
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
			// 0x4 lies inside the 0x7 mask in executeBindings(), forcing the text to be set on the next pass.
			dirtyFlags = 0x4L;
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
		long dirtyFlags = 0;
		synchronized(this)
		{
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		
		FormInformation formInformation = null;
		GetFormConfigurationResponse response = null;
		int position0Int = 0;
		FormType type = null;
		FormViewModel formViewModel = this.formViewModel;
		Integer position = this.position;
		String type_name = null;
		long validamount = (dirtyFlags & 0x7L);
		if(validamount != 0)
		{
			// A null position unboxes to 0, so an unset position reads the first entry if the list
			// has one.
			position0Int = androidx.databinding.ViewDataBinding.safeUnbox(position);
			if(formViewModel != null)
			{
				// The list is read only once it has loaded and holds an entry at position;
				// otherwise response stays null.
				List list = (List) formViewModel.getFormConfigurations().getValue();
				// Example: with three loaded entries, position 2 reads the last one, while 3 or -1
				// leaves type_name null and typeText gets null.
				if(list != null && position0Int >= 0 && position0Int < list.size())
				{
					response = (GetFormConfigurationResponse) list.get(position0Int);
				}
			}
			if(response != null)
			{
				formInformation = response.getFormInformation();
			}
			if(formInformation != null)
			{
				type = formInformation.getFormType();
			}
			if(type != null)
			{
				type_name = type.getName();
			}
		}
		if(validamount != 0)
		{
			TextViewBindingAdapter.setText(this.typeText, type_name);
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
