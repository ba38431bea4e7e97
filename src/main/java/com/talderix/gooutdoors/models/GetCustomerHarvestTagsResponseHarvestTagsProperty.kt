/*
 * Holds a property reference to GetCustomerHarvestTagsResponse's harvestTags, usable as getter.
 */
package com.talderix.gooutdoors.models

val GetCustomerHarvestTagsResponseHarvestTagsProperty = GetCustomerHarvestTagsResponse::harvestTags
