/*
 * Forwards each edit of one text field to a CustomerLookupView, choosing the setter by
 * watchedField. Once a date part is full or cleared, it moves focus to another of the view's
 * fields. Only onTextChanged() acts; the other two callbacks switch on watchedField with no cases.
 * Each instance handles exactly one field index.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.talderix.gooutdoors.views.CustomerLookupView;

public final class CustomerLookupWatcher implements TextWatcher {
    public final CustomerLookupView lookupView;
    /**
     * Selects the branch in onTextChanged(): 0 last name, 1 third identifier, 2 month, 3 day, and
     * any other value the year of birth.
     */
    public final int watchedField;

    public CustomerLookupWatcher(final CustomerLookupView lookupView, final int watchedField) {
        this.watchedField = watchedField;
        this.lookupView = lookupView;
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        switch (this.watchedField) {
        }
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // String.valueOf(s) turns a null s into the text "null", so the setter still runs on null
        // input; the null checks only skip the focus moves.
        switch (this.watchedField) {
            case 0:
                this.lookupView.setLastName(String.valueOf(s));
                break;
            case 1:
                this.lookupView.setThirdIdentifierValue(String.valueOf(s));
                break;
            case 2:
                this.lookupView.setMonthOfBirth(String.valueOf(s));
                // Focus moves after the value is stored. For example, typing "0" then "7" leaves
                // "07", which has length 2, so focus jumps to includedLayout.firstEdit.
                if (s != null && s.length() == 2) {
                    this.lookupView.getBinding().includedLayout.firstEdit.requestFocus();
                }
                break;
            case 3:
                this.lookupView.setDayOfBirth(String.valueOf(s));
                // A two-character day advances to includedLayout.thirdEdit, while clearing it to
                // length 0 sends focus back to secondEdit; a length of 1 moves nothing.
                if (s != null && s.length() == 2) {
                    this.lookupView.getBinding().includedLayout.thirdEdit.requestFocus();
                }
                if (s != null && s.length() == 0) {
                    this.lookupView.getBinding().includedLayout.secondEdit.requestFocus();
                }
                break;
            // Every index outside 0 to 3, such as 4 or -1, edits the year.
            default:
                this.lookupView.setYearOfBirth(String.valueOf(s));
                // A four-character year such as "1985" moves focus out of the date group to
                // secondInput; deleting it down to empty returns focus to
                // includedLayout.firstEdit.
                if (s != null && s.length() == 4) {
                    this.lookupView.getBinding().secondInput.requestFocus();
                }
                if (s != null && s.length() == 0) {
                    this.lookupView.getBinding().includedLayout.firstEdit.requestFocus();
                }
                break;
        }
    }

    @Override
    public final void afterTextChanged(final Editable s) {
        switch (this.watchedField) {
        }
    }

    private final void onCodePartChanged(final int index, final int before, final int after, final CharSequence text) {
    }

    private final void onDatePartChanged(final int index, final int before, final int after, final CharSequence text) {
    }

    private final void onZipPartChanged(final int index, final int before, final int after, final CharSequence text) {
    }

    private final void onPhonePartChanged(final int index, final int before, final int after, final CharSequence text) {
    }

    private final void onSsnPartChanged(final int index, final int before, final int after, final CharSequence text) {
    }

    private final void onEmailEdited(final Editable s) {
    }

    private final void onSsnEdited(final Editable s) {
    }

    private final void onMiddleNameEdited(final Editable s) {
    }

    private final void onFirstNameEdited(final Editable s) {
    }

    private final void onLastNameEdited(final Editable s) {
    }
}
