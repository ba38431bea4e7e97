package com.talderix.gooutdoors.modules.profiles.viewmodels

import androidx.lifecycle.ViewModelProvider
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.startApp
import com.talderix.gooutdoors.models.Customer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The customer list: without a primary user the first customer becomes it, and the primary user is listed first. */
@RunWith(AppTestRunner::class)
class LicenseListPageViewModelTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun primaryUserIsChosenAndListedFirst() {
        val activity = startApp()
        val customers = listOf(1, 2, 3).map { n -> Customer().apply { id = n; firstName = "C$n" } }
        runBlocking { activity.dataManager.addOrUpdateCustomers(customers) }
        val vm = ViewModelProvider(activity)[LicenseListPageViewModel::class.java]
        val primary = runBlocking { vm.selectPrimaryUser() }!!
        val listed = vm.adapter.items as List<Customer>
        assertEquals(3, listed.size)
        assertEquals(primary.id, listed.first().id)
        assertEquals(listOf(primary.id), listed.filter { it.isPrimaryUser }.map { it.id })
        // With a primary user already set, none is chosen again.
        assertNull(runBlocking { vm.selectPrimaryUser() })
    }
}
