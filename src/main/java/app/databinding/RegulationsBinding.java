/*
 * Holds the views of a regulations card: the card itself, title and description texts and three
 * icons, stored exactly as passed. It also exposes a HuntingRegulationsViewModel and a position as
 * public fields. The 0 passed to ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.talderix.gooutdoors.modules.other.viewmodels.HuntingRegulationsViewModel;

public abstract class RegulationsBinding extends androidx.databinding.ViewDataBinding
{
	@NonNull
	public final TextView titleText;
	@NonNull
	public final ImageView iconView;
	@NonNull
	public final ImageView iconView2;
	@NonNull
	public final ImageView iconView3;
	@NonNull
	public final CardView card;
	@NonNull
	public final TextView descriptionText;
	/**
	 * These fields are public and non-final with no setter here, so callers assign them directly,
	 * and assigning them neither sets a dirty flag nor requests a rebind.
	 */
	public HuntingRegulationsViewModel viewModel;
	public Integer position;
	
	public RegulationsBinding(Object _bindingComponent,@NonNull View root,@NonNull TextView titleText,@NonNull ImageView iconView,@NonNull ImageView iconView2,@NonNull ImageView iconView3,@NonNull CardView card,@NonNull TextView descriptionText)
	{
		super(_bindingComponent, root, 0);
		
		this.titleText = titleText;
		this.iconView = iconView;
		this.iconView2 = iconView2;
		this.iconView3 = iconView3;
		this.card = card;
		this.descriptionText = descriptionText;
	}
}
