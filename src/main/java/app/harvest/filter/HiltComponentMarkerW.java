package app.harvest.filter;

/**
 * Cast target for the component in HiltFragmentC's field injection.
 */
public interface HiltComponentMarkerW {}
