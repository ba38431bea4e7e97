/*
 * Holds a required tag string together with an optional value string.
 */
package app.tag

class TagValue (val tag: String, val value: String?)
