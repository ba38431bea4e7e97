package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talderix.gooutdoors.modules.toolbox.tides.TidesPageViewModel;

public abstract class TidesBinding extends androidx.databinding.f_2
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
	public TidesPageViewModel viewModel;
	
	public TidesBinding(Object _bindingComponent,@NonNull View view,@NonNull Button button,@NonNull ConstraintLayout root,@NonNull TextView titleText,@NonNull TextView subtitleText,@NonNull RecyclerView list)
	{
		// The 2 matches the two observed fields, title and subtitle, that TidesPageBinding tracks
		// as local ids 0 and 1.
		super(2, view, _bindingComponent);
		
		this.button = button;
		this.root = root;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.list = list;
	}
}
