package customer

/**
 * The customer the app is working for: [customerId] is the one a screen opens for, and
 * [selectedCustomerId] the one last chosen; null until set.
 */
object CustomerContextHolder {
    var customerId: Int? = null
    var selectedCustomerId: Int? = null
}
