/*
 * Binds one list row. executeBindings looks up listModel.items at position, then writes the item's
 * description into labelText and its label into badgeText. The constructor maps six slots, hands
 * the text and icon views to the base class, clears the mapping tags and invalidates. position and
 * listModel are read directly at bind time, and nothing in this class flags them dirty when they
 * change. A new bind therefore needs invalidateAll (0x4) or the still-pending initial flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.list.ListItemsHolder;

import com.talderix.gooutdoors.models.ListItem;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemRowImplBinding extends ItemRowBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps the ids of descriptionText, leftIcon and rightIcon to slots 3–5; slots 0–2 come from
    // binding tags.
    sViewsWithIds.put(2131428517, 3);
    sViewsWithIds.put(2131428518, 4);
    sViewsWithIds.put(2131428519, 5);
  }

  public long mDirtyFlags = -1L;

  public ItemRowImplBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
  }

  private ItemRowImplBinding(View root, Object[] bindings) {
    super(null, root, (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (TextView) bindings[1]);
    ((CardView) bindings[0]).setTag(null);
    this.labelText.setTag(null);
    this.badgeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
            mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer position = this.position;
    ListItemsHolder listModel = this.listModel;
    long dirtyFlagsAll = dirtyFlags & 0x7L;
    java.lang.String listModelItemsPositionTDescription = null;
    java.lang.String listModelItemsPositionTLabel;

    if (dirtyFlagsAll != 0) {
        // safeUnbox turns a null position into 0.
        int positionT = ViewDataBinding.safeUnbox(position);
        List listModelItems;
        ListItem listModelItemsPositionT;
        // If listModel or its items list is null, the item is null and both texts become null.
        // Otherwise positionT must be a valid index, because List.get throws on an index out of
        // range.
        if (listModel != null && (listModelItems = listModel.items) != null) {
            listModelItemsPositionT = (ListItem) listModelItems.get(positionT);
        }
        else {
            listModelItemsPositionT = null;
        }
        // Example: an item with label "Elk" and description "Bull" puts "Bull" in labelText and
        // "Elk" in badgeText.
        if (listModelItemsPositionT != null) {
            listModelItemsPositionTLabel = listModelItemsPositionT.getLabel();
            listModelItemsPositionTDescription = listModelItemsPositionT.getDescription();
        }
        else {
            listModelItemsPositionTLabel = null;
        }
    }
    else {
        listModelItemsPositionTLabel = null;
    }
    if (dirtyFlagsAll != 0) {
        TextViewBindingAdapter.setText(this.labelText, listModelItemsPositionTDescription);
        TextViewBindingAdapter.setText(this.badgeText, listModelItemsPositionTLabel);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
