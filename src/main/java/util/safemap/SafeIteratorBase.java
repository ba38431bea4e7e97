package util.safemap;

/**
 * An iterator over a {@link LinkedIterableMap} that the map tells about each entry it removes, so
 * the iterator can step past it.
 */
public abstract class SafeIteratorBase {

    public abstract void onNodeRemoved(MapEntry node);
}
