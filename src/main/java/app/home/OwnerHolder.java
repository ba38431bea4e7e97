package app.home;

/**
 * Holds one DownloadFragment reference, set once at construction.
 */
public final class OwnerHolder {

    public final DownloadFragment owner;
    public OwnerHolder(final DownloadFragment ownerArgument) {
        super();
        this.owner = ownerArgument;
    }
}
