/*
 * Looks up the mini-kind thumbnail file path for an image or video in the external MediaStore,
 * choosing the table from the media type fixed at construction. The item id is taken from the last
 * path segment of the given URI and passed as a selection argument, and the caller gets the raw
 * Cursor from the ContentResolver.
 */
package thumbnails;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class MediaStoreThumbnailQuery implements ThumbnailQuery {

    /**
     * Each projection asks only for the DATA column, which holds the thumbnail's file path.
     */
    public final static String[] imageProjection = {MediaStore.Images.Thumbnails.DATA};
    public final static String[] videoProjection = {MediaStore.Video.Thumbnails.DATA};

    public final ContentResolver resolver;
    public final int mediaType;

    public MediaStoreThumbnailQuery(ContentResolver resolver, int mediaType) {
        this.mediaType = mediaType;
        this.resolver = resolver;
    }

    // Media type 0 looks up image thumbnails, any other value video thumbnails.
    @Override
    public final Cursor queryThumbnail(Uri uri) {
        switch (mediaType) {
            case 0:
                // The kind constant is written into the selection text, while the id is bound
                // through the ? placeholder.
                return resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                        imageProjection,
                        MediaStore.Images.Thumbnails.KIND + " = "
                                + MediaStore.Images.Thumbnails.MINI_KIND
                                + " AND " + MediaStore.Images.Thumbnails.IMAGE_ID + " = ?",
                        new String[]{uri.getLastPathSegment()},
                        null);
            case 1:
            default:
                return resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                        videoProjection,
                        MediaStore.Video.Thumbnails.KIND + " = "
                                + MediaStore.Video.Thumbnails.MINI_KIND
                                + " AND " + MediaStore.Video.Thumbnails.VIDEO_ID + " = ?",
                        new String[]{uri.getLastPathSegment()},
                        null);
        }
    }
}
