/*
 * Holds the icon, label and progress bar of the sync bar layout. inflate() builds the binding
 * through DataBindingUtil from R.layout.sync_bar_view_layout, and the 0 passed to ViewDataBinding
 * means no observable fields are tracked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import com.talderix.gooutdoors.R;

public abstract class ProgressItemBinding extends androidx.databinding.ViewDataBinding
{
	public static final int LOCAL_FIELD_COUNT;
	
	static
	{
		LOCAL_FIELD_COUNT = 0;
	}
	
	@NonNull
	public final ImageView icon;
	@NonNull
	public final TextView label;
	@NonNull
	public final ProgressBar progressBar;
	
	public ProgressItemBinding(Object _bindingComponent,@NonNull View root,@NonNull ImageView icon,@NonNull TextView label,@NonNull ProgressBar progressBar)
	{
		super(_bindingComponent, root, 0);
		
		this.icon = icon;
		this.label = label;
		this.progressBar = progressBar;
	}

	/**
	 * attachToRoot follows LayoutInflater: when it is true, the inflated view is added to root.
	 * The returned binding is typed as ProgressItemBinding.
	 */
	public static ProgressItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
	{
		return DataBindingUtil.inflate(inflater, R.layout.sync_bar_view_layout, root, attachToRoot);
	}
}
