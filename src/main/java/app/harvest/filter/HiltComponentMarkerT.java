package app.harvest.filter;

/**
 * Cast target for the component in HiltFragmentB's field injection.
 */
public interface HiltComponentMarkerT {}
