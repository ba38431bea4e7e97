package app.harvest.filter;

/**
 * Cast target for the component in HiltFragmentE's field injection.
 */
public interface HiltComponentMarkerL {}
