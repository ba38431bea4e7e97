package app.harvest.filter;

/**
 * Cast target for the component in HiltFragmentD's field injection.
 */
public interface HiltComponentMarkerZ {}
