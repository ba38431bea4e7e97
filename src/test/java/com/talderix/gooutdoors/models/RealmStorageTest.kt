package com.talderix.gooutdoors.models

import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.ext.query
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import java.nio.file.Files

/**
 * Stores a customer with its licences through the models' Realm accessors and reads it back, in an
 * in-memory Realm opened with the app's customer and licence classes.
 */
class RealmStorageTest {

    /** No model of the app holds a RealmAny yet, so the test brings one of the same kind. */
    class StoredValue : RealmModelBase(), RealmObject {
        var key: String = ""
        var value: RealmAny? = null

        companion object : RealmObjectCompanion by RealmModelCompanion(StoredValue::class)
    }

    private lateinit var realm: Realm

    @Before
    fun open() {
        val config = RealmConfiguration.Builder(setOf(
            Customer::class, Certification::class, CustomerWMAVehicles::class, Token::class,
            CustomerLicense::class, License::class, DeerManagementUnitInfo::class, StoredValue::class,
        )).inMemory().name("realm-storage-test")
            .directory(Files.createTempDirectory("realm-storage-test").toString()).build()
        realm = Realm.open(config)
    }

    @After
    fun close() {
        realm.close()
    }

    private fun customer() = Customer().apply {
        id = 42
        firstName = "Ada"
        lastName = "Lovelace"
        isPrimaryUser = true
        birthDate = RealmInstant.from(1_000_000L, 0)
        hunterCert = Certification().apply { certificateId = "HC-7"; certificateCountry = 3 }
        token = Token("value", "vec")
        customerVehicles = realmListOf(
            CustomerWMAVehicles().apply { id = 1; make = "Ford"; plateNumber = "ABC1" },
            CustomerWMAVehicles().apply { id = 2; make = "Jeep"; plateNumber = "XYZ2" },
        )
    }

    @Test
    fun storesAndReadsBackACustomerWithLicencesAndARealmAny() {
        realm.writeBlocking {
            copyToRealm(customer())
            copyToRealm(CustomerLicense().apply {
                customerId = 42
                hardCardTypeId = 5
                licenses = realmListOf(
                    License().apply { licenseNumber = "L-1"; description = "Hunting"; licenseTypeID = 11 },
                    License().apply { licenseNumber = "L-2"; description = "Fishing"; licenseTypeID = 12 },
                )
            })
            copyToRealm(StoredValue().apply {
                key = "mixed"
                value = RealmAny.create(realmListOf(RealmAny.create(7), RealmAny.create("seven")))
            })
        }

        val customer = realm.query<Customer>("isPrimaryUser = $0", true).first().find()
        assertNotNull(customer)
        assertEquals(42, customer!!.id)
        assertEquals("Ada Lovelace", customer.getName())
        assertEquals(RealmInstant.from(1_000_000L, 0), customer.birthDate)
        assertEquals("HC-7", customer.hunterCert!!.certificateId)
        assertEquals(3, customer.hunterCert!!.certificateCountry)
        assertEquals("vec", customer.token!!.vec)
        assertEquals(listOf("Ford", "Jeep"), customer.customerVehicles.map { it.make })
        assertEquals(listOf("ABC1", "XYZ2"), customer.customerVehicles.map { it.plateNumber })

        val licence = realm.query<CustomerLicense>("customerId = $0", 42).first().find()!!
        assertEquals(5, licence.hardCardTypeId)
        assertEquals(listOf("L-1", "L-2"), licence.licenses.map { it.licenseNumber })
        assertEquals(listOf("Hunting", "Fishing"), licence.licenses.map { it.description })
        assertEquals(listOf(11, 12), licence.licenses.map { it.licenseTypeID })

        val stored = realm.query<StoredValue>("key = $0", "mixed").first().find()!!
        val values = stored.value!!.asList()
        assertEquals(7L, values[0]!!.asLong())
        assertEquals("seven", values[1]!!.asString())

        val copy = realm.copyFromRealm(customer)
        assertNull(copy.io_realm_kotlin_objectReference)
        assertEquals("Lovelace", copy.lastName)
        assertEquals(2, copy.customerVehicles.size)
    }

    @Test
    fun changesOnAManagedCustomerAreWrittenBack() {
        realm.writeBlocking { copyToRealm(customer()) }
        val stored = realm.query<Customer>().first().find()!!

        realm.writeBlocking {
            val latest = findLatest(stored)!!
            latest.lastName = "Byron"
            latest.hunterCert = Certification().apply { certificateId = "HC-8" }
            latest.flushToRealm()
            latest.customerVehicles.add(CustomerWMAVehicles().apply { id = 3; make = "Dodge" })
        }

        val updated = realm.query<Customer>().find().single()
        assertEquals("Byron", updated.lastName)
        assertEquals("HC-8", updated.hunterCert!!.certificateId)
        assertEquals(listOf("Ford", "Jeep", "Dodge"), updated.customerVehicles.map { it.make })
    }
}
