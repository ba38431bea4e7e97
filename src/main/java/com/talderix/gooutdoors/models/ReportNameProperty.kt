/*
 * Holds a property reference to Report's name, usable as a getter.
 */
package com.talderix.gooutdoors.models

val ReportNameProperty = Report::name
