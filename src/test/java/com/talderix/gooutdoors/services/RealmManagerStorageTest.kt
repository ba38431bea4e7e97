/*
 * Saves a customer, its licences and a harvest record through the RealmManager of the app's
 * component, then reads each back through RealmManager's own queries. The checks cover a nested
 * certificate, list order in vehicles and licences, and the harvest record's fields as
 * RealmAnyHelper exposes them. The app is never started with startApp; only the component's realm
 * is opened.
 */
package com.talderix.gooutdoors.services

import app.di.SingletonComponentImpl
import app.migration.RealmListener
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.models.Certification
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.CustomerLicense
import com.talderix.gooutdoors.models.CustomerWMAVehicles
import com.talderix.gooutdoors.models.HarvestRecord
import com.talderix.gooutdoors.models.License
import dagger.hilt.EntryPoints
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmInstant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import com.google.firebase.FirebaseApp
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import shared.RealmAnyHelper

/** Storage through RealmManager, opened as the app opens it (the app component, the app's schema). */
@RunWith(AppTestRunner::class)
class RealmManagerStorageTest {
    @get:Rule
    val server = StubServerRule()

    /** What the app's FirebaseInitProvider does on a device (Robolectric installs no providers). */
    @Before
    fun initFirebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
    }

    @Test
    fun storesAndReadsBackACustomerWithLicencesVehiclesAndAHarvestRecord() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // The entry point's component is cast to SingletonComponentImpl to reach openRealm.
        val realmManager = (EntryPoints.get(app, RealmListener::class.java) as SingletonComponentImpl).openRealm()

        realmManager.save(Customer().apply {
            id = 42
            firstName = "Ada"
            lastName = "Lovelace"
            hunterCert = Certification().apply { certificateId = "HC-7" }
            // Two vehicles in the order ABC1, XYZ2; the read-back asserts the same order, so list
            // order must survive storage.
            customerVehicles = realmListOf(
                CustomerWMAVehicles().apply { make = "Ford"; plateNumber = "ABC1" },
                CustomerWMAVehicles().apply { make = "Jeep"; plateNumber = "XYZ2" },
            )
        })
        // The licence record and the harvest record point to the customer only through customerId
        // 42, which the reads below query by.
        realmManager.save(CustomerLicense().apply {
            customerId = 42
            licenses = realmListOf(
                License().apply { setLicenseNumber("L-1"); setDescription("Hunting") },
                License().apply { setLicenseNumber("L-2"); setDescription("Fishing") },
            )
        })
        realmManager.save(HarvestRecord().apply {
            customerId = 42
            harvestTagId = 9001
            // One million seconds after the epoch with no nanoseconds; the same value is compared
            // after reading back.
            harvestDate = RealmInstant.from(1_000_000L, 0)
            speciesType = "Deer"
        })

        val customer = realmManager.getCustomer(42)!!
        assertEquals("Ada Lovelace", customer.getName())
        assertEquals("HC-7", customer.hunterCert!!.certificateId)
        assertEquals(listOf("ABC1", "XYZ2"), customer.customerVehicles.map { it.plateNumber })
        // single also fails if the save left two licence records for customer 42.
        val licence = realmManager.getAll(CustomerLicense::class).single { it.customerId == 42 }
        assertEquals(listOf("L-1", "L-2"), licence.licenses.map { it.getLicenseNumber() })
        // The harvest query returns RealmAnyHelper rows rather than HarvestRecord; the asserts
        // show harvestTagValue, notchedValue and speciesDescriptionValue carrying harvestTagId,
        // harvestDate and speciesType.
        val record: RealmAnyHelper = realmManager.getHarvestRecordsByCID(42).single()
        assertEquals(9001, record.harvestTagValue)
        assertEquals(RealmInstant.from(1_000_000L, 0), record.notchedValue)
        assertEquals("Deer", record.speciesDescriptionValue)
    }
}
