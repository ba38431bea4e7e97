package app.harvest.filter;

/**
 * Cast target for the component in HarvestFilterFragmentBase's field injection.
 */
public interface HarvestFilterFragmentInjector {}
