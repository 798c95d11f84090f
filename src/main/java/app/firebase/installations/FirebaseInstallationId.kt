/*
 * Immutable pair of an installation ID and its auth token, either possibly null.
 */
package app.firebase.installations

data class FirebaseInstallationId(val fid: String?,val authToken: String?)
