/*
 * Maps the held customers, all or only those passing a receiver predicate, to code-table entries
 * labelled "name : id" with the id string as value.
 */
package com.talderix.gooutdoors.models

class CustomerCodeTableBuilder {
    var customerList :List<Customer> = ArrayList()

    fun toListCodeTable(): List<CodeTableValue> = toListCodeTable(customerList)

    private fun toListCodeTable(customerList :List<Customer>):List<CodeTableValue>{
        if(customerList.isEmpty()) return ArrayList()

        return customerList.map {
            // The id is force-unwrapped, so a customer with a null id throws here.
            CodeTableValue(it.getName() + " : " + it.id, it.id!!.toString())
        }
    }

    fun toFilteredListCodeTable(predicate: Customer.()-> Boolean):List<CodeTableValue>{
        val data = customerList.filter(predicate)
        return toListCodeTable(data)
    }
}
