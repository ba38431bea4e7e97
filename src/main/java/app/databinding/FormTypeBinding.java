package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import adapters.TextBindingAdapter;
import forms.FormViewModel;

import com.talderix.gooutdoors.models.FormInformation;
import com.talderix.gooutdoors.models.FormType;
import com.talderix.gooutdoors.models.GetFormConfigurationResponse;

import java.util.List;

/**
 * Binds one form type name by position. The 0 passed to super means no field is observed, so Q()
 * always returns false.
 */
public final class FormTypeBinding extends androidx.databinding.f_2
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
		this(root, androidx.databinding.f_2.P(root, 2, null, null));
	}
	
	private FormTypeBinding(@NonNull View root,Object[] bindings)
	{
		super(0, root, null);
		
		this.typeText = ((TextView)bindings[1]);
		this.dirtyFlags = -1L;
		
		((CardView)bindings[0]).setTag(null);
		this.typeText.setTag(null);
		
		W(root);
		
		N();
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
			// 0x4 lies inside the 0x7 mask in H(), forcing the text to be set on the next pass.
			dirtyFlags = 0x4L;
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
			position0Int = androidx.databinding.f_2.T(position);
			if(formViewModel != null)
			{
				// The list is cast and indexed without checks: while formViewModel is set,
				// formConfigurations must hold a list with an entry at position, or this throws.
				response = (GetFormConfigurationResponse) ((List) formViewModel.formConfigurations.getValue()).get(position0Int);
			}
			// Any null along response, form information and type leaves the text null.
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
			TextBindingAdapter.setText(this.typeText, type_name);
		}
	}
}
