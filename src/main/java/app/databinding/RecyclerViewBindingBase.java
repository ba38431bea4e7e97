/*
 * Abstract base that stores the avatar, action button, content layout, list view and empty text of
 * a card layout, each passed once through the constructor. It registers zero observable fields, so
 * subclasses get no field-change callbacks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBindingBase extends ViewDataBinding
{

    public final AppCompatButton actionButton;

    public final ImageView avatar;

    public final ConstraintLayout contentLayout;

    public final TextView emptyText;

    public final RecyclerView listView;

    /**
     * Arguments are matched by position, so callers pass avatar before actionButton as declared
     * here, not in field or assignment order.
     */
    public RecyclerViewBindingBase(Object _bindingComponent, View _root, ImageView avatar, AppCompatButton actionButton, ConstraintLayout contentLayout, RecyclerView listView, TextView emptyText)
        {
            // 0 observed fields, so no live data or observable can be registered through this
            // binding.
            super(_bindingComponent, _root, 0);
            this.avatar = avatar;
            this.listView = listView;
            this.actionButton = actionButton;
            this.emptyText = emptyText;
            this.contentLayout = contentLayout;
        }

}
