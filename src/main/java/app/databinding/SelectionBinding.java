/*
 * Holds an image, a spinner, two buttons, a content frame and a footer within a constraint layout,
 * each set once by the constructor. It also has a settable view model field of type
 * HarvestFormViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.forms.HarvestFormViewModel;

public abstract class SelectionBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final Spinner spinner;
    public final Button firstButton;
    public final FrameLayout contentFrame;
    public final Button secondButton;
    public final LinearLayout footerLayout;
    /**
     * Not final and not set here, so it stays null until a caller assigns it.
     */
    public HarvestFormViewModel viewModel;

    public SelectionBinding(Object obj, View view, ImageView imageView, ConstraintLayout constraintLayout, Spinner spinner, Button button, FrameLayout frameLayout, Button button2, LinearLayout linearLayout) {
        // Passes 1 to the ViewDataBinding constructor where every other binding here passes 0.
        super(obj, view, 1);
        this.imageView = imageView;
        this.rootLayout = constraintLayout;
        this.spinner = spinner;
        this.firstButton = button;
        this.contentFrame = frameLayout;
        this.secondButton = button2;
        this.footerLayout = linearLayout;
    }
}
