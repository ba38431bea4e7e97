/*
 * Unbound reference to confirmationMessage; invoke it with a GoOutdoorsGameCheckSettings receiver.
 */
package com.talderix.gooutdoors.models

val GoOutdoorsGameCheckConfirmationMessageProperty = GoOutdoorsGameCheckSettings::confirmationMessage
