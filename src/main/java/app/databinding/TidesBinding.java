/*
 * Holds the tide page's button, container, title and subtitle texts and list, plus a
 * TidesPageViewModel in a public field. The 2 passed to ViewDataBinding reserves two
 * observable-field slots, which TidesPageBinding uses as local fields 0 and 1 for the title and
 * subtitle LiveData.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talderix.gooutdoors.modules.toolbox.tides.TidesPageViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.talderix.gooutdoors.R;

public abstract class TidesBinding extends androidx.databinding.ViewDataBinding
{
	@NonNull
	public final Button button;
	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final RecyclerView list;
	/**
	 * Assigning this field directly does not by itself mark anything dirty or request a rebind.
	 */
	public TidesPageViewModel viewModel;
	
	public TidesBinding(Object _bindingComponent,@NonNull View view,@NonNull Button button,@NonNull ConstraintLayout root,@NonNull TextView titleText,@NonNull TextView subtitleText,@NonNull RecyclerView list)
	{
		super(_bindingComponent, view, 2);
		
		this.button = button;
		this.root = root;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.list = list;
	}

	/** Inflates fragment_tide_page, the layout that this binding's generated subclass binds. */
	public static TidesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return DataBindingUtil.inflate(inflater, R.layout.fragment_tide_page, root, attachToRoot);
	}
}
