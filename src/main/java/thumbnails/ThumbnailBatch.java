/*
 * Bundles an items list with a ThumbnailQuery, a Glide ArrayPool and a ContentResolver in final
 * fields. The constructor takes an ArrayList and stores that same reference as a List, without
 * copying it.
 */
package thumbnails;

import android.content.ContentResolver;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class ThumbnailBatch {

    public final ContentResolver resolver;
    public final ThumbnailQuery query;
    public final ArrayPool fetcher;
    public final List items;

    public ThumbnailBatch(ArrayList items,
                          ThumbnailQuery query,
                          ArrayPool fetcher,
                          ContentResolver resolver) {
        this.query = query;
        this.fetcher = fetcher;
        this.resolver = resolver;
        this.items = items;
    }
}
