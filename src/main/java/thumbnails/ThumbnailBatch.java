package thumbnails;

import android.content.ContentResolver;

import java.util.ArrayList;
import java.util.List;

import x3.f_2;

/**
 * Groups the items to load with the query, fetcher and resolver that load them.
 */
public final class ThumbnailBatch {

    public final ContentResolver resolver;
    public final ThumbnailQuery query;
    public final f_2 fetcher;
    public final List items;

    public ThumbnailBatch(ArrayList items,
                          ThumbnailQuery query,
                          f_2 fetcher,
                          ContentResolver resolver) {
        this.query = query;
        this.fetcher = fetcher;
        this.resolver = resolver;
        // The list is stored as given, not copied.
        this.items = items;
    }
}
