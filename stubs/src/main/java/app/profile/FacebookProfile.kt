// Stand-in for the Facebook Android SDK's Profile and ProfileManager (facebook-core, not
// served here), under the names app/media/MultiTypeFactory uses: the signed-in user's profile, kept in memory.
package app.profile

import android.net.Uri

/** Facebook's Profile: the user's id, names and link and picture addresses. */
data class UserProfile(
    val id: String?, val firstName: String?, val middleName: String?, val lastName: String?, val name: String?,
    val linkUri: Uri?, val pictureUri: Uri?,
)

/** Facebook's ProfileManager: holds the current profile. */
class UserRegistry private constructor() {
    var currentProfile: UserProfile? = null
        private set

    /** Sets the current profile; [writeIfNotNull] has it kept (here: in memory only). */
    fun setCurrentProfile(profile: UserProfile?, writeIfNotNull: Boolean) {
        currentProfile = profile
    }

    companion object {
        private val registry by lazy { UserRegistry() }
        fun getInstance(): UserRegistry = registry
    }
}

/** Facebook's AccessTokenManager: the tree's one, `fbauth.AuthTokenManager`. */
typealias InstrumentCore = fbauth.AuthTokenManager
