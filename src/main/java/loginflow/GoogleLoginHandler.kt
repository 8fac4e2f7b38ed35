/*
 * Lets loginflow code name oe.GoogleLoginHandler by this short name; no new type is made.
 */
package loginflow

typealias GoogleLoginHandler = oe.GoogleLoginHandler
