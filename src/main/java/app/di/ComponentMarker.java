package app.di;

/**
 * Marker with no members: Hilt's GeneratedComponent, which its entry points ask of a component.
 * ViewModelFactoryProvider implements it.
 */
public interface ComponentMarker extends dagger.hilt.internal.GeneratedComponent
{
}
