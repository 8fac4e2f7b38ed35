/*
 * Gives the profile request the same path as api.ApiEndpoint.UserProfile, so the two cannot
 * differ.
 */
package gc

/** The backend paths of the profile screen. */
enum class RequestType(val rawValue: String) {
    UserProfile(api.ApiEndpoint.UserProfile.rawValue)
}
