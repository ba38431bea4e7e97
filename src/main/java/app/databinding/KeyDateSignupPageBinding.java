/*
 * Binds six Switches and two Buttons to seven Boolean LiveData values on the view model.
 * executeBindings() snapshots the dirty bits, then re-reads and re-registers each LiveData whose
 * bit is set, and then writes checked states and button colors. Each registration routes later
 * value changes back through onFieldChange() to a handler that sets that value's bit. Six values
 * drive one Switch each, and the seventh, pageOne, decides only the colors of the save and cancel
 * buttons. Since dirtyFlags starts at 0, nothing is bound until invalidateAll() or a LiveData
 * change marks bits.
 */
package app.databinding;

import com.talderix.gooutdoors.modules.keydate.viewmodels.KeyDateSignupPageViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public final class KeyDateSignupPageBinding extends KeyDateSignupBinding {

    /**
     * Maps three view ids to slots 9 to 11; the constructor takes its views as arguments instead
     * of scanning the tree.
     */
    public static final android.util.SparseIntArray viewIdIndex;
    /**
     * Starts at 0, and the constructor does not call invalidateAll(). Bits 0x1 to 0x40 belong to local field
     * ids 0 to 6 handled in onFieldChange(). 0x100 is set by invalidateAll().
     */
    public long dirtyFlags;

    static {
        viewIdIndex = new android.util.SparseIntArray();
        viewIdIndex.put(2131428051, 9);
        viewIdIndex.put(2131428050, 10);
        viewIdIndex.put(2131428049, 11);
    }

    /**
     * All views arrive ready-made, and nothing here sets the flags or registers any LiveData.
     */
    public KeyDateSignupPageBinding(Object bindingComponent, android.view.View view, android.widget.Switch emailSwitchIn, android.widget.Switch markSwitchIn, android.widget.Switch notifySwitchIn, android.widget.Switch pushSwitchIn, android.widget.Switch reminderSwitchIn, android.widget.Switch smsSwitchIn, android.widget.Button saveButton, android.widget.Button cancelButton) {
        super(bindingComponent,
                view,
                emailSwitchIn,
                markSwitchIn,
                notifySwitchIn,
                pushSwitchIn,
                reminderSwitchIn,
                smsSwitchIn,
                saveButton,
                cancelButton);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a handler that sets a bit while this pass runs
        // leaves that bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so that every branch below sees the same view model.
        KeyDateSignupPageViewModel viewModel = this.viewModel;
        boolean pageSevenSafeUnbox;
        boolean pageTwoSafeUnbox;
        boolean pageSixSafeUnbox;
        boolean pageThreeSafeUnbox;
        boolean pageFiveSafeUnbox;
        int cancelButtonBackgroundColor;
        int saveButtonTextColor;
        int cancelButtonTextColor;
        int saveButtonBackgroundColor;
        boolean pageFourSafeUnbox;
        // 0x1ff covers bits 0x1 through 0x100; when none is set, every local takes its default and
        // the writes below are all skipped, since each of their masks lies inside 0x1ff.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each page mask is 0x180 plus that page's own bit; for pageSeven, 0x181 = 0x100 |
            // 0x80 | 0x1. Because every mask holds 0x100, invalidateAll() rebinds every page.
            if ((dirtyFlags & 0x181L) != 0) {
                androidx.lifecycle.MutableLiveData viewModelPageSeven;
                // A null view model gives a null LiveData, which flows into the registration and
                // the null-guarded unboxing below.
                if (viewModel != null) {
                    viewModelPageSeven = viewModel.getPageSeven();
                } else {
                    viewModelPageSeven = null;
                }
                // The index given here is the localFieldId later seen in onFieldChange(). Keep the order
                // pageSeven 0, pageTwo 1, pageSix 2, pageThree 3, pageFive 4, pageOne 5, pageFour
                // 6, so each index matches the bit its onChange handler sets.
                updateLiveDataRegistration(0, viewModelPageSeven);
                // A null viewModel or a null LiveData passes null here instead of calling getValue().
                pageSevenSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPageSeven != null ? (Boolean) viewModelPageSeven.getValue() : null);
            } else {
                // False here is never written, because the emailSwitch write below uses the same
                // 0x181 mask.
                pageSevenSafeUnbox = false;
            }
            // Same steps as pageSeven, with local field 1 and bit 0x2; the page blocks differ only
            // in getter, index and bit.
            if ((dirtyFlags & 0x182L) != 0) {
                androidx.lifecycle.MutableLiveData viewModelPageTwo;
                if (viewModel != null) {
                    viewModelPageTwo = viewModel.getPageTwo();
                } else {
                    viewModelPageTwo = null;
                }
                updateLiveDataRegistration(1, viewModelPageTwo);
                pageTwoSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPageTwo != null ? (Boolean) viewModelPageTwo.getValue() : null);
            } else {
                pageTwoSafeUnbox = false;
            }
            // pageSix uses local field 2 and bit 0x4, and ends up on marketingSwitch.
            if ((dirtyFlags & 0x184L) != 0) {
                androidx.lifecycle.MutableLiveData viewModelPageSix;
                if (viewModel != null) {
                    viewModelPageSix = viewModel.getPageSix();
                } else {
                    viewModelPageSix = null;
                }
                updateLiveDataRegistration(2, viewModelPageSix);
                pageSixSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPageSix != null ? (Boolean) viewModelPageSix.getValue() : null);
            } else {
                pageSixSafeUnbox = false;
            }
            // pageThree uses local field 3 and bit 0x8, and drives reminderSwitch.
            if ((dirtyFlags & 0x188L) != 0) {
                androidx.lifecycle.MutableLiveData viewModelPageThree;
                if (viewModel != null) {
                    viewModelPageThree = viewModel.getPageThree();
                } else {
                    viewModelPageThree = null;
                }
                updateLiveDataRegistration(3, viewModelPageThree);
                pageThreeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPageThree != null ? (Boolean) viewModelPageThree.getValue() : null);
            } else {
                pageThreeSafeUnbox = false;
            }
            // pageFive uses local field 4 and bit 0x10, and drives pushSwitch.
            if ((dirtyFlags & 0x190L) != 0) {
                androidx.lifecycle.MutableLiveData viewModelPageFive;
                if (viewModel != null) {
                    viewModelPageFive = viewModel.getPageFive();
                } else {
                    viewModelPageFive = null;
                }
                updateLiveDataRegistration(4, viewModelPageFive);
                pageFiveSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPageFive != null ? (Boolean) viewModelPageFive.getValue() : null);
            } else {
                pageFiveSafeUnbox = false;
            }
            // pageOne, local field 5 with bit 0x20, is the only value that feeds the button colors
            // instead of a Switch.
            if ((dirtyFlags & 0x1a0L) != 0) {
                androidx.lifecycle.MutableLiveData viewModelPageOne;
                if (viewModel != null) {
                    viewModelPageOne = viewModel.getPageOne();
                } else {
                    viewModelPageOne = null;
                }
                updateLiveDataRegistration(5, viewModelPageOne);
                // Example: if pageOne's LiveData holds null, safeUnbox() gives false, so the
                // buttons take the false-branch colors below.
                boolean pageOneSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPageOne != null ? (Boolean) viewModelPageOne.getValue() : null);
                // The ORed constants change only the local copy, and neither shares a bit with
                // 0x1ff, so none of the later mask tests in this method change outcome.
                if ((dirtyFlags & 0x1a0L) != 0) {
                    dirtyFlags |= pageOneSafeUnbox ? 87040L : 43520L;
                }
                // When pageOne is true, the save button takes darker_gray for both background and
                // text while the cancel button takes the two app color resources; when it is
                // false, the two buttons swap these colors.
                cancelButtonBackgroundColor = pageOneSafeUnbox ? getColorFromResource(this.cancelButton, 2131099720)
                        : getColorFromResource(this.cancelButton, android.R.color.darker_gray);
                saveButtonTextColor = pageOneSafeUnbox ? getColorFromResource(this.saveButton, android.R.color.darker_gray)
                        : getColorFromResource(this.saveButton, 2131100722);
                cancelButtonTextColor = pageOneSafeUnbox ? getColorFromResource(this.cancelButton, 2131100722)
                        : getColorFromResource(this.cancelButton, android.R.color.darker_gray);
                saveButtonBackgroundColor = pageOneSafeUnbox ? getColorFromResource(this.saveButton, android.R.color.darker_gray)
                        : getColorFromResource(this.saveButton, 2131099720);
            } else {
                // These zero colors never reach a button, because the writes that use them run
                // only under the same 0x1a0 test.
                saveButtonTextColor = 0;
                cancelButtonTextColor = 0;
                saveButtonBackgroundColor = 0;
                cancelButtonBackgroundColor = 0;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                androidx.lifecycle.MutableLiveData viewModelPageFour;
                if (viewModel != null) {
                    viewModelPageFour = viewModel.getPageFour();
                } else {
                    viewModelPageFour = null;
                }
                updateLiveDataRegistration(6, viewModelPageFour);
                // pageFour uses local field 6 and bit 0x40, and feeds smsSwitch.
                pageFourSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPageFour != null ? (Boolean) viewModelPageFour.getValue() : null);
            } else {
                pageFourSafeUnbox = false;
            }
        } else {
            // Java requires each local to be assigned on every path; none of these defaults
            // reaches a view, because each write below needs a bit inside 0x1ff.
            pageFourSafeUnbox = false;
            saveButtonTextColor = 0;
            cancelButtonTextColor = 0;
            pageSevenSafeUnbox = false;
            pageTwoSafeUnbox = false;
            pageSixSafeUnbox = false;
            saveButtonBackgroundColor = 0;
            cancelButtonBackgroundColor = 0;
            pageThreeSafeUnbox = false;
            pageFiveSafeUnbox = false;
        }
        // Switch mapping: pageTwo to notifySwitch, pageSeven to emailSwitch, pageFour to
        // smsSwitch, pageFive to pushSwitch, pageThree to reminderSwitch and pageSix to
        // marketingSwitch; each write reuses its read mask, so a Switch is touched only when its
        // value was re-read in this pass.
        if ((dirtyFlags & 0x182L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.notifySwitch, pageTwoSafeUnbox);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.emailSwitch, pageSevenSafeUnbox);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.smsSwitch, pageFourSafeUnbox);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.pushSwitch, pageFiveSafeUnbox);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.reminderSwitch, pageThreeSafeUnbox);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.marketingSwitch, pageSixSafeUnbox);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // A new ColorDrawable is made on each pass that rebinds pageOne, replacing whatever
            // background the button had.
            this.saveButton.setBackground(new android.graphics.drawable.ColorDrawable(saveButtonBackgroundColor));
            this.saveButton.setTextColor(saveButtonTextColor);
            this.cancelButton.setBackground(new android.graphics.drawable.ColorDrawable(cancelButtonBackgroundColor));
            this.cancelButton.setTextColor(cancelButtonTextColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every page mask tested in executeBindings(), so a full rebind follows.
            dirtyFlags = 0x100;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the indices passed to updateLiveDataRegistration() in executeBindings(). Any other id returns false.
        switch (localFieldId) {
            // Each cast relies on the object registered at that index being a MutableLiveData,
            // which holds because executeBindings() registers the getter results.
            case 0: {
                return onChangeViewModelPageSeven((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangeViewModelPageTwo((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 2: {
                return onChangeViewModelPageSix((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 3: {
                return onChangeViewModelPageThree((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 4: {
                return onChangeViewModelPageFive((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 5: {
                return onChangeViewModelPageOne((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 6: {
                return onChangeViewModelPageFour((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelPageSeven(androidx.lifecycle.MutableLiveData viewModelPageSeven, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other id returns false, so no rebind
        // is requested for it.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPageTwo(androidx.lifecycle.MutableLiveData viewModelPageTwo, int fieldId) {
        // Sets 0x2, which the 0x182 mask tests to re-read pageTwo and rewrite notifySwitch.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPageSix(androidx.lifecycle.MutableLiveData viewModelPageSix, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPageThree(androidx.lifecycle.MutableLiveData viewModelPageThree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPageFive(androidx.lifecycle.MutableLiveData viewModelPageFive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPageOne(androidx.lifecycle.MutableLiveData viewModelPageOne, int fieldId) {
        // Sets 0x20, which the 0x1a0 mask tests to re-read pageOne and recolor both buttons.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPageFour(androidx.lifecycle.MutableLiveData viewModelPageFour, int fieldId) {
        // Sets 0x40, which selects the 0x1c0 block for pageFour and smsSwitch.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
