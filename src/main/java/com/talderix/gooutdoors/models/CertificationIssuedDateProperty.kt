/*
 * Holds a property reference to Certification's certificateIssuedDate, usable as getter.
 */
package com.talderix.gooutdoors.models

val CertificationIssuedDateProperty = Certification::certificateIssuedDate
