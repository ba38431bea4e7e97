package app.harvest.filter;

/**
 * Cast target for the component in HarvestTagLookupFragmentBase's field injection.
 */
public interface HarvestTagLookupFragmentInjector {}
