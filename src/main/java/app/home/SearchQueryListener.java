/*
 * Handles a search view for DownloadFragment. Typing is absorbed without effect. Submitting starts
 * the PDF search with the result view and both buttons, clears focus, refreshes the pages and
 * hides the keyboard.
 */
package app.home;

import android.widget.SearchView;
import android.widget.TextView;

import com.talderix.gooutdoors.utilities.AppUtilities;
import com.google.android.material.button.MaterialButton;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final DownloadFragment owner;

    public final SearchView searchView;

    public final TextView resultView;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;
    public SearchQueryListener(final DownloadFragment ownerArgument, final SearchView searchViewArgument, final TextView resultViewArgument, final MaterialButton primaryButtonArgument, final MaterialButton secondaryButtonArgument) {
        super();
        this.owner = ownerArgument;
        this.searchView = searchViewArgument;
        this.resultView = resultViewArgument;
        this.primaryButton = primaryButtonArgument;
        this.secondaryButton = secondaryButtonArgument;
    }

    @Override
    public final boolean onQueryTextChange(String s) {
        // Returning true marks each text change as handled, so the SearchView takes no default
        // action while the user types.
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(final String q) {
        // The search runs on the main dispatcher with the result text view and both buttons.
        PdfSearchCoroutineKt.searchPdf(this.owner, q, this.resultView, this.primaryButton, this.secondaryButton);
        // Focus is cleared only after searchPdf has been called with the submitted text.
        this.searchView.clearFocus();
        // Pages are refreshed as soon as searchPdf returns.
        this.owner.refreshPages();
        AppUtilities.hideKeyboardInView(this.searchView);
        // true tells the SearchView the submit was handled, so it does not run its default search
        // action.
        return true;
    }
}
