package app.chatrepo

import androidx.room.RoomDatabase

/** An entity to store together with the entities it refers to (AppUtil.saveAll stores the related ones first). */
class EntityBundle(val entity: Any?, val related: List<Any?>)

/** A Room-backed store of entities and their related entities. */
interface EntityRepository {
    val database: RoomDatabase

    suspend fun insertRelated(items: List<Any?>)

    suspend fun insertEntities(items: List<Any?>)
}
