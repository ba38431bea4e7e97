/*
 * Immutable pair of a library name and a version string. Equality and hashing use both fields, and
 * toString prints them in a labelled brace form.
 */
package app.analytics;

import app.util2.Helpers;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) obj;
            if (this.libraryName.equals(other.libraryName) && this.version.equals(other.version)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The name hash is XORed with 1000003, multiplied by 1000003, then XORed with the version
        // hash. Equal pairs give equal hashes, which matches equals; a swapped pair usually hashes
        // differently.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        return Helpers.appendTwo(builder, this.version, "}");
    }

    /**
     * Only version is checked, so a null version throws before any field is set. libraryName is
     * stored as given.
     */
    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version != null) {
            this.version = version;
            return;
        }
        throw new NullPointerException("Null version");
    }
}
