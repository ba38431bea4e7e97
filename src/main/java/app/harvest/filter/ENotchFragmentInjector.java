package app.harvest.filter;

/**
 * Cast target for the component in ENotchFragmentBase's field injection.
 */
public interface ENotchFragmentInjector {}
