package com.sytenix

/**
 * An object whose core side reads its localized strings from the app's resources.
 */
public interface Resourceable
