/*
 * Singleton KMutableProperty1 forwarding every call to Customer::race, a nullable String.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public object CustomerRaceProperty : KMutableProperty1<Customer, String?> by (Customer::race)
