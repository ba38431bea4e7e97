/*
 * Top-level property reference to CustomerWMAVehicles' model; invoking it with an instance reads
 * model.
 */
package com.talderix.gooutdoors.models

val CustomerWMAVehiclesModelRef = CustomerWMAVehicles::model
