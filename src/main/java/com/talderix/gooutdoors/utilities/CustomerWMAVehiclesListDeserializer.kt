/*
 * Binds RealmListDeserializer to CustomerWMAVehicles, passing the constructor's type straight
 * through.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.CustomerWMAVehicles

class CustomerWMAVehiclesListDeserializer(type: Class<*>) : RealmListDeserializer<CustomerWMAVehicles>(type)
