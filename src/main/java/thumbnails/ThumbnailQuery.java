/*
 * Declares a single method that returns a Cursor for a given Uri.
 */
package thumbnails;

import android.database.Cursor;
import android.net.Uri;

public interface ThumbnailQuery {
    Cursor queryThumbnail(Uri uri);
}
