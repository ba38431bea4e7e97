package session

/**
 * Id of the customer found by the latest licence lookup; null until a lookup finds one.
 */
var selectedCustomerId: Int? = null
