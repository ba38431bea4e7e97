/*
 * Keeps a reference to Page's buttonLabel property, visible only inside this module.
 */
package com.talderix.gooutdoors.models

internal val PageButtonLabelProperty = Page::buttonLabel
