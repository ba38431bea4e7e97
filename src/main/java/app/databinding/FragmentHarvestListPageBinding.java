/*
 * Holds two buttons, an icon, a container layout and a list for one page, each assigned once by
 * the constructor. It passes 0 local fields to ViewDataBinding, so nothing is observed here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHarvestListPageBinding extends ViewDataBinding {
    public final Button firstButton;
    public final ConstraintLayout containerLayout;
    public final ImageView iconView;
    public final Button secondButton;
    public final RecyclerView listView;

    /**
     * The two buttons come first and the RecyclerView comes last.
     */
    public FragmentHarvestListPageBinding(Object obj, View view, Button button, Button button2, ImageView imageView, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.firstButton = button;
        this.secondButton = button2;
        this.iconView = imageView;
        this.containerLayout = constraintLayout;
        this.listView = recyclerView;
    }
}
