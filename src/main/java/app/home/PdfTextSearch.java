/*
 * Searches the open PDF page by page for a trimmed query and attaches a short text snippet to each
 * hit. The result is null if the owner has no PdfiumSDK, and an empty SearchResult if the query is
 * null or blank. Otherwise one PdfPageText is built per page, in page order. Each of its TextLine
 * entries becomes a DataItem that keeps the page, the character index, the rects and the query. A
 * second pass reads about 30 characters either side of each hit straight from the page's text
 * object and stores the trimmed, newline-free result in the item's text.
 */
package app.home;

import com.talderix.pdfium.PdfiumSDK;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.search.DataItem;
import app.search.SearchResult;
import app.search.TextLine;
import app.pdftext.PdfPageText;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PdfTextSearch extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Source of the PdfiumSDK; the fragment's current pdfiumSdk is read each time invokeSuspend
     * starts.
     */
    public final DownloadFragment owner;

    public final String query;
    public PdfTextSearch(final DownloadFragment owner, final String argument, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.query = argument;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation continuation) {
        // The first argument is not used; a copy carries only the owner, the query and the new
        // continuation.
        return new PdfTextSearch(owner, query, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        // Builds a fresh instance for each call and runs it at once with Unit as the resume value.
        return ((PdfTextSearch) create((kotlinx.coroutines.CoroutineScope) o, (kotlin.coroutines.Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure result, before any PDF work starts.
        kotlin.ResultKt.throwOnFailure(o);
        PdfiumSDK sdk = owner.pdfiumSdk;
        SearchResult result;
        if (sdk != null) {
            // Leading and trailing whitespace is removed, so a query of only spaces is treated as
            // empty.
            String string = query != null ? kotlin.text.StringsKt.trim((CharSequence) query).toString() : null;
            if (string == null || string.length() == 0) {
                result = new SearchResult();
            } else {
                List pdfSearchService = new ArrayList();
                // Page count comes straight from the native document pointer; a count of 0 leaves
                // the match list empty and returns a SearchResult with no matches.
                final int pageCount = sdk.nativeGetPageCount(sdk.documentPtr);
                for (int i = 0; i < pageCount; ++i) {
                    pdfSearchService.add(new PdfPageText(i, string, sdk));
                }
                final SearchResult searchResult = new SearchResult();
                final ArrayList totalPages = new ArrayList();
                final Iterator pageIterator = ((Iterable) pdfSearchService).iterator();
                while (pageIterator.hasNext()) {
                    final PdfPageText textPage = (PdfPageText) pageIterator.next();
                    final ArrayList chars = textPage.lines;
                    final int j = textPage.pageIndex;
                    final ArrayList fetcher = new ArrayList(chars.size());
                    for (final TextLine textLineIterator : (ArrayList<TextLine>) chars) {
                        // The query string is stored as the match text, so later snippet sizing
                        // uses the query's length, not the document's own text at that spot.
                        fetcher.add(new DataItem(j, textLineIterator.charIndex, textLineIterator.rects, string, null));
                    }
                    totalPages.addAll(fetcher);
                }
                // matches is set before the snippet pass, so it holds the same DataItem objects
                // that the loop below fills with text.
                searchResult.matches = (List) totalPages;
                for (final DataItem searchResultFragment : (ArrayList<DataItem>) totalPages) {
                    // Read the text around the match as a snippet
                    int charOffsetIndex = searchResultFragment.charOffset - 30;
                    if (charOffsetIndex < 0) {
                        // Clamping keeps the window length: a hit at charOffset 10 gives start 0,
                        // so the same 63 characters run 10 before and 50 after.
                        charOffsetIndex = 0;
                    }
                    final int pageNumber = searchResultFragment.page;
                    final int charCount = searchResultFragment.match.length() + 60;
                    String snippet;
                    try {
                        // Reuses the page's cached text pointer when PdfiumSDK.isValidPointer
                        // accepts it, and otherwise loads the text page.
                        final Long longRef = PdfiumSDK.isValidPointer((Long) sdk.textPages.get(pageNumber)) ? (Long) sdk.textPages.get(pageNumber)
                                : sdk.loadTextPage(pageNumber);
                        if (PdfiumSDK.isValidPointer(longRef)) {
                            // One extra slot beyond charCount lets the native call write a
                            // trailing unit along with the requested characters.
                            final short[] array = new short[charCount + 1];
                            int charArrFetcher;
                            if (longRef != null) {
                                charArrFetcher = sdk.nativeTextGetText((long) longRef, charOffsetIndex, charCount, array);
                            } else {
                                charArrFetcher = 0;
                            }
                            // The returned count includes one trailing unit, so only count minus
                            // one units become text; a count of 0 or 1 yields no snippet.
                            if (charArrFetcher <= 1) {
                                snippet = null;
                            } else {
                                // Each UTF-16 unit takes two bytes; a count of 4 gives 3 units and
                                // a 6-byte buffer.
                                final byte[] fetcher2 = new byte[(charArrFetcher - 1) * 2];
                                final ByteBuffer wrap = ByteBuffer.wrap(fetcher2);
                                // Little-endian order must match the UTF_16LE decode below, or
                                // every character would come out byte-swapped.
                                wrap.order(ByteOrder.LITTLE_ENDIAN);
                                for (int k = 0; k < charArrFetcher - 1; ++k) {
                                    wrap.putShort(array[k]);
                                }
                                snippet = new String(fetcher2, java.nio.charset.StandardCharsets.UTF_16LE);
                            }
                        } else {
                            snippet = null;
                        }
                    } catch (final Exception ex) {
                        // A failure on one page only blanks that item's snippet; the loop goes on
                        // to the next match.
                        snippet = null;
                    }
                    // Newlines are dropped before trimming, so a snippet that spans lines reads as
                    // one run of text.
                    searchResultFragment.text = (snippet != null) ? kotlin.text.StringsKt.trim((CharSequence) snippet.replace("\n", "")).toString() : null;
                }
                result = searchResult;
            }
        } else {
            result = null;
        }
        return result;
    }
}
