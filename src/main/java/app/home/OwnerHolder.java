package app.home;

/**
 * Holds one PdfViewerFragment reference, set once at construction.
 */
public final class OwnerHolder {

    public final PdfViewerFragment owner;
    public OwnerHolder(final PdfViewerFragment ownerArgument) {
        super();
        this.owner = ownerArgument;
    }
}
