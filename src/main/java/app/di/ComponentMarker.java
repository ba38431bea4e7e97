package app.di;

/**
 * Marker with no members. ViewModelFactoryProvider implements it.
 */
public interface ComponentMarker
{
}
