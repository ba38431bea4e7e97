/*
 * Binds one contact-method row: a title, an action text and a detail view, driven by a position
 * index and a ReportWildViewModel. executeBindings() looks up the contact method at that position
 * in the view model's config, shows its title and data, and hides the detail view when the
 * position is the last index of the list from getSpeciesLazy(). Tapping the action text goes
 * through clickListener to onCallbackClick(), which looks up the same entry and posts its data to
 * selectedContactData. setVariable() accepts no variable, so position and viewModel can only be
 * set directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talderix.gooutdoors.models.Config;
import com.talderix.gooutdoors.models.ContactMethod;
import com.talderix.gooutdoors.models.ReportViolation;
import com.talderix.gooutdoors.modules.other.viewmodels.ReportWildViewModel;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements the click-callback interface so clickListener can call back into onCallbackClick().
 */
public final class ReportWildBinding extends androidx.databinding.ViewDataBinding implements callbacks.ClickCallback {
   public static final int NO_FLAGS = 0;
   /**
    * Row index into the contact list; executeBindings() reads null as 0.
    */
   public Integer position;
   public ReportWildViewModel viewModel;
   /**
    * Bits 1, 2 and 4 rebind the texts and visibility, and only bit 4 also installs the click
    * listener; executeBindings() clears every bit.
    */
   public long dirtyFlags;
   public final TextView titleView;
   public final TextView reportWildActionView;
   public final TextView reportWildDetailView;
   /**
    * Created once in the constructor and reused by every rebind that installs it.
    */
   public final callbacks.ClickListener clickListener;

   public ReportWildBinding(View view) {
      // With no id map, the 4 slots come from views tagged for binding: slot 0 is the root and
      // slots 1 to 3 the three text views.
      this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, null));
   }

   private ReportWildBinding(View view, Object[] bindings) {
      // 0 observed fields: position and viewModel are plain fields, so changing them does not
      // trigger a rebind by itself.
      super(null, view, 0);
      // All bits are set so the first pass binds everything. invalidateAll() then narrows this to 4.
      this.dirtyFlags = -1L;
      ((LinearLayout) bindings[0]).setTag(null);
      this.titleView = (TextView) bindings[1];
      // Clears the marker tag mapBindings used to find this view.
      this.titleView.setTag(null);
      this.reportWildActionView = (TextView) bindings[2];
      this.reportWildActionView.setTag(null);
      this.reportWildDetailView = (TextView) bindings[3];
      this.reportWildDetailView.setTag(null);
      this.setRootTag(view);
      // Source id 1 reaches onCallbackClick, which ignores it because this is the only clickable view.
      this.clickListener = new callbacks.ClickListener(this, 1);
      // Runs after clickListener is assigned, because the rebind it requests installs that
      // listener.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         // Copies and clears the flags under the lock, so an invalidateAll() arriving after this
         // point marks a new rebind instead of being lost.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      Integer position = this.position;
      ReportWildViewModel viewModel = this.viewModel;
      // Keeps the low three bits; after invalidateAll() flags is 4, so changed is 4 & 7 = 4 and
      // everything below runs.
      long changed = flags & 7L;
      String title = null;
      int detailVisibility = 0;
      String data;
      if (changed != 0L) {
         // safeUnbox turns a null position into 0, so a row with no position binds entry 0.
         int index = androidx.databinding.ViewDataBinding.safeUnbox(position);
         int isLast;
         if (viewModel != null) {
            // isLast becomes 1 only when index equals the list size minus 1, with a null list
            // counting as 0; for example 3 items and index 2 give isLast 1, and with no list only
            // index 0 is last.
            List contactMethods = (List) viewModel.getSpeciesLazy().getValue();
            isLast = 1;
            if ((contactMethods != null ? contactMethods.size() - 1 : 0) != index) {
               isLast = 0;
            }
            Config config = viewModel.getConfig();
            ReportViolation reportViolation;
            List methods;
            ContactMethod method;
            String rawTitle;
            // Walks config, its report violation, its contact list and the entry at index,
            // stopping at the first null; each step both tests and assigns. get(index) expects
            // index to lie within the list.
            if (config != null && (reportViolation = config.getReportViolation()) != null
                  && (methods = reportViolation.getContactMethod()) != null
                  && (method = (ContactMethod) methods.get(index)) != null) {
               rawTitle = method.getTitle();
            } else {
               rawTitle = null;
            }
            String titleText;
            // An empty or missing title yields "" so the text view is blanked; a non-empty title
            // is read again through the same chain.
            if (rawTitle != null && rawTitle.length() != 0) {
               Config titleConfig = viewModel.getConfig();
               if (titleConfig != null) {
                  ReportViolation titleViolation = titleConfig.getReportViolation();
                  if (titleViolation != null) {
                     List titleMethods = titleViolation.getContactMethod();
                     if (titleMethods != null) {
                        ContactMethod titleMethod = (ContactMethod) titleMethods.get(index);
                        if (titleMethod != null) {
                           titleText = titleMethod.getTitle();
                        } else {
                           titleText = null;
                        }
                     } else {
                        titleText = null;
                     }
                  } else {
                     titleText = null;
                  }
               } else {
                  titleText = null;
               }
            } else {
               titleText = "";
            }
            // The data string follows the same rule: null or empty gives "", otherwise it is
            // reread through the chain.
            Config dataConfig = viewModel.getConfig();
            ReportViolation dataViolation;
            List dataMethods;
            ContactMethod dataMethod;
            String rawData;
            if (dataConfig != null && (dataViolation = dataConfig.getReportViolation()) != null
                  && (dataMethods = dataViolation.getContactMethod()) != null
                  && (dataMethod = (ContactMethod) dataMethods.get(index)) != null) {
               rawData = dataMethod.getData();
            } else {
               rawData = null;
            }
            String contactData = null;
            if (rawData != null && rawData.length() != 0) {
               Config contactConfig = viewModel.getConfig();
               if (contactConfig != null) {
                  ReportViolation contactViolation = contactConfig.getReportViolation();
                  if (contactViolation != null) {
                     List contactList = contactViolation.getContactMethod();
                     if (contactList != null) {
                        ContactMethod contactMethod = (ContactMethod) contactList.get(index);
                        if (contactMethod != null) {
                           contactData = contactMethod.getData();
                        }
                     }
                  }
               }
            } else {
               contactData = "";
            }
            data = contactData;
            title = titleText;
         } else {
            // With no view model, title and data stay null and detailVisibility stays 0, so the
            // texts are cleared and the detail view is shown.
            data = null;
            isLast = 0;
         }
         if (changed != 0L) {
            flags |= isLast != 0 ? 16L : 8L;
         }
         if (isLast != 0) {
            // 8 is View.GONE, so the last row hides its detail view; other rows keep 0,
            // View.VISIBLE.
            detailVisibility = 8;
         }
      } else {
         data = null;
      }
      // Any of the low three bits rebinds all three views together, even if only one value
      // changed.
      if ((flags & 7L) != 0L) {
         TextViewBindingAdapter.setText(this.titleView, title);
         TextViewBindingAdapter.setText(this.reportWildActionView, data);
         this.reportWildDetailView.setVisibility(detailVisibility);
      }
      // Only bit 4, which invalidateAll() sets, attaches the listener; other passes leave it in
      // place.
      if ((flags & 4L) != 0L) {
         this.reportWildActionView.setOnClickListener(this.clickListener);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   /**
    * 4 makes executeBindings() install the click listener. Being inside the mask 7, it also rebinds the texts.
    */
   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   // Passes the data of the clicked contact method to the view model.
   @Override
   public final void onCallbackClick(int sourceId) {
      Integer position = this.position;
      ReportWildViewModel viewModel = this.viewModel;
      if (viewModel != null) {
         int index = position;
         androidx.lifecycle.MutableLiveData selectedContactData = viewModel.selectedContactData;
         Config config = viewModel.getConfig();
         String data = null;
         ReportViolation reportViolation;
         List methods;
         ContactMethod method;
         String rawData;
         if (config != null && (reportViolation = config.getReportViolation()) != null
               && (methods = reportViolation.getContactMethod()) != null
               && (method = (ContactMethod) methods.get(index)) != null) {
            rawData = method.getData();
         } else {
            rawData = null;
         }
         // Same lookup and empty-to-"" rule as executeBindings(), so the value posted matches the
         // action text shown when position and config are unchanged since the last bind.
         if (rawData != null && rawData.length() != 0) {
            Config contactConfig = viewModel.getConfig();
            if (contactConfig != null) {
               ReportViolation contactViolation = contactConfig.getReportViolation();
               if (contactViolation != null) {
                  List contactList = contactViolation.getContactMethod();
                  if (contactList != null) {
                     ContactMethod contactMethod = (ContactMethod) contactList.get(index);
                     if (contactMethod != null) {
                        data = contactMethod.getData();
                     }
                  }
               }
            }
         } else {
            data = "";
         }
         // setValue must run on the main thread, which is where click callbacks arrive.
         selectedContactData.setValue(data);
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
