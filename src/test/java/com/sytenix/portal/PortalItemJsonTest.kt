/*
 * Checks portal JSON serializers. Each object subclass of the sealed relationship type must decode
 * back to itself. A colon-separated privilege string must split into realm, type and subtype. The
 * text 11.3 must read as PortalVersion(11, 3).
 */
package com.sytenix.portal

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class PortalItemJsonTest {

    @Test
    fun everyItemRelationshipTypeReadsBackAsItself() {
        // mapNotNull keeps only subclasses declared as objects, so a subclass that is an ordinary
        // class is not checked.
        PortalItemRelationship::class.sealedSubclasses.mapNotNull { it.objectInstance }.forEach { relationship ->
            val json = Json.encodeToString(PortalItemRelationshipSerializer, relationship)
            assertEquals(json, relationship, Json.decodeFromString(PortalItemRelationshipSerializer, json))
        }
    }

    @Test
    fun privilegesAndVersionsReadFromPortalJson() {
        val privilege = Json.decodeFromString(PortalPrivilegeSerializer, "\"premium:user:networkanalysis:routing\"")
        assertEquals(PortalPrivilegeRealm.Premium, privilege.realm)
        assertEquals(PortalPrivilegeType.Networkanalysis, privilege.type)
        assertEquals(PortalPrivilegeSubtype.Routing, privilege.subtype)
        assertEquals(PortalVersion(11, 3), Json.decodeFromString(PortalVersionTransformingSerializer, "11.3"))
    }
}
