/*
 * Stores the unbound property reference Token::vec as a top-level value.
 */
package com.talderix.gooutdoors.models

    public val tokenVecProperty = Token::vec
