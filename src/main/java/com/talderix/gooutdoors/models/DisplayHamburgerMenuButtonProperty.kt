/*
 * Mutable reference to AutoRenew's displayHamburgerMenuButton, callable with an AutoRenew receiver
 * to read or write.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal val DisplayHamburgerMenuButtonProperty: KMutableProperty1<AutoRenew, *> = AutoRenew::displayHamburgerMenuButton
