package app.harvest.filter;

/**
 * Cast target for the component in HiltFragmentA's field injection.
 */
public interface HiltComponentMarkerH {}
