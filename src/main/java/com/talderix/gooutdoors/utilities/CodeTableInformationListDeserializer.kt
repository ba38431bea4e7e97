/*
 * Binds RealmListDeserializer to CodeTableInformation, passing the constructor's type straight
 * through.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.CodeTableInformation

class CodeTableInformationListDeserializer(type: Class<*>) :
    RealmListDeserializer<CodeTableInformation>(type)
