/*
 * Builds space-separated library/version text. The fixed part is joined once at construction from
 * the given set. describe adds the current contents of the AnalyticsHandler's set after it, with
 * each read of that set wrapped under a lock on the set object itself.
 */
package app.analytics;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class VersionSummary {
    public final String versionString;
    public final AnalyticsHandler registry;

    /**
     * Writes each entry as name/version with one space between entries and none trailing, in the
     * set's iteration order. For example, entries a 1.0 and b 2 give "a/1.0 b/2". An empty set
     * gives an empty string.
     */
    public static String joinVersions(Set<LibraryVersion> set) {
        StringBuilder versionBuilder = new StringBuilder();
        Iterator<LibraryVersion> iterator = set.iterator();
        while (iterator.hasNext()) {
            LibraryVersion version = iterator.next();
            versionBuilder.append(version.libraryName);
            versionBuilder.append('/');
            versionBuilder.append(version.version);
            if (iterator.hasNext()) {
                versionBuilder.append(' ');
            }
        }
        return versionBuilder.toString();
    }

    public VersionSummary(Set<LibraryVersion> set, AnalyticsHandler registry) {
        this.versionString = joinVersions(set);
        this.registry = registry;
    }

    public final String describe() {
        AnalyticsHandler analyticsHandler = this.registry;
        Set<LibraryVersion> registeredVersions;
        // Only the wrapping happens under the lock; Collections.unmodifiableSet returns a view
        // over the handler's set, not a copy.
        synchronized ((HashSet) analyticsHandler.value) {
            registeredVersions = Collections.unmodifiableSet((HashSet) analyticsHandler.value);
        }
        // With nothing registered, the fixed text is returned alone, so no trailing space is
        // added.
        if (registeredVersions.isEmpty()) {
            return this.versionString;
        }
        StringBuilder versionBuilder = new StringBuilder();
        versionBuilder.append(this.versionString);
        versionBuilder.append(' ');
        Set<LibraryVersion> unmodifiableSet;
        synchronized ((HashSet) analyticsHandler.value) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) analyticsHandler.value);
        }
        versionBuilder.append(joinVersions(unmodifiableSet));
        return versionBuilder.toString();
    }
}
