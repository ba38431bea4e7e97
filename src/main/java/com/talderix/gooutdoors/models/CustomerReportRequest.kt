/*
 * Holds a serialized report request and builds its parameters from the transient reportConfig. Set
 * reportConfig before calling fillData, which adds one entry per configured id field and then
 * encrypts every value. The serialized fields are reportName, format, parameters and hash.
 * Comparison, hashing and toString use only these fields, so reportConfig never affects them.
 */
package com.talderix.gooutdoors.models

import com.talderix.gooutdoors.services.EncryptionService
import com.google.gson.annotations.SerializedName

data class CustomerReportRequest(
    @SerializedName("ReportName")
    var reportName: String = "",

    @SerializedName("Format")
    var format: ReportFormat = ReportFormat.PDF,

    @SerializedName("Parameters")
    var parameters: Map<String, String> = mapOf(),

    @SerializedName("Hash")
    var hash: String? = null,
) : Cloneable {
    /**
     * Gson skips transient fields, and equals and hashCode ignore this one. fillData reads it to
     * decide which parameter keys exist.
     */
    @Transient
    var reportConfig: ReportsConfig? = null

    /**
     * The copy gets its own parameter map but shares the same reportConfig object.
     */
    public override fun clone(): CustomerReportRequest {
        val clone = CustomerReportRequest()
        clone.reportName = reportName
        clone.format = format
        clone.parameters = parameters.toMap() // Creates a new map with the same entries
        clone.hash = hash
        clone.reportConfig = reportConfig
        return clone
    }

    private fun encryptData(encryptionService: EncryptionService) {
        // A null encryption result becomes an empty string, so the key stays in the map.
        parameters = parameters.mapValues { (_, value) ->
            encryptionService.encryptCid(value) ?: ""
        }
    }

    fun fillData(
        encryptionService: EncryptionService,
        customerIdValue: String?,
        orderIdValue: String?,
        quotaHuntAppIdValue: String?,
        hash: String?,
    ) {
        this.hash = hash

        // Building starts from an empty map, so earlier parameters are dropped. A null
        // reportConfig leaves no parameters at all.
        parameters = mutableMapOf<String, String>().apply {
            reportConfig?.customerId?.let {
                // For example, a required field named X with customerIdValue null gives X -> "0".
                // An optional field uses its default instead.
                this[it.name] = (if (it.isRequired) customerIdValue else it.default) ?: "0"
            }

            reportConfig?.orderId?.let {
                this[it.name] = (if (it.isRequired) orderIdValue else it.default) ?: "0"
            }

            reportConfig?.quotaHuntAppId?.let {
                this[it.name] = (if (it.isRequired) quotaHuntAppIdValue else it.default) ?: "0"
            }
        }

        encryptData(encryptionService)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerReportRequest) return false

        if (reportName != other.reportName) return false
        if (format != other.format) return false
        if (parameters != other.parameters) return false
        if (hash != other.hash) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reportName.hashCode()
        result = 31 * result + format.hashCode()
        result = 31 * result + parameters.hashCode()
        result = 31 * result + (hash?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetCustomerReportRequest(reportName=$reportName, format=$format, parameters=$parameters, hash=$hash)"
    }

    companion object
}
