package app.harvest.filter;

/**
 * Cast target for the component in HunterReportingFragmentBase's field injection.
 */
public interface HunterReportingFragmentInjector {}
