package app.home;

import android.widget.SearchView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.talderix.gooutdoors.utilities.AppUtilities;
import com.google.android.material.button.MaterialButton;

/**
 * Runs the PDF search only on submit and passes the result views to the search coroutine.
 */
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
        // Returning true with no work means typing never triggers a search.
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(final String q) {
        final BaseFragment baseFragment = this.owner;
        final LifecycleCoroutineScopeImpl lifecycleScope = androidx.lifecycle.c0_2.h(baseFragment);
        final h9.f_2 defaultDispatcher = a9.N_2.a;
        // The search runs in the fragment's lifecycle scope with the result text view and both
        // buttons.
        a9.E_2.v(lifecycleScope, f9.o_2.a, null, new PdfSearchCoroutine(this.owner, q, this.resultView, this.primaryButton, this.secondaryButton, null), 2);
        this.searchView.clearFocus();
        baseFragment.refresh();
        AppUtilities.hideKeyboardInView(this.searchView);
        // True marks the submit as handled, so SearchView performs no default action.
        return true;
    }
}
