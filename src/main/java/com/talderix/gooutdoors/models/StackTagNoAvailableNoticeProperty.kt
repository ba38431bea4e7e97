/*
 * Holds a property reference to StackTag's stackNoAvailableNotice, usable as a getter.
 */
package com.talderix.gooutdoors.models

val StackTagNoAvailableNoticeProperty = StackTag::stackNoAvailableNotice
