/*
 * Logs how many users and updated entries it received, then passes users to repo.insertDao.insert.
 */
package userrepo

class InsertUsersLambda(
    private val repo: UserRepository,
    private val users: ArrayList<Any?>,
    private val updated: ArrayList<Any?>,
) {
    suspend fun insertAndNotify() {
        repo.logger.value.run {
            v { "[insertUsers] inserting ${users.size} entities on DB, updated ${updated.size} on cache" }
        }
        // takeIf yields null for an empty list, so no insert runs in that case.
        val toInsert = users.takeIf { it.isNotEmpty() }
        toInsert?.let { repo.insertDao.insert(it) }
    }
}
