package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

/**
 * Unlike the out-projected list references, this one keeps the FormCodeTableChild element type.
 */
public val FormInformation.`FormCodeTableChildrenProperty`: KMutableProperty1<FormInformation,
    RealmList<FormCodeTableChild>>
  get()  =  FormInformation::formCodeTableChildren
