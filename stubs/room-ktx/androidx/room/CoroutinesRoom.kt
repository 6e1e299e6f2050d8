/*
 * Stands in for androidx.room:room-ktx's CoroutinesRoom.createFlow (no registry serves room-ktx
 * for the Room 2.2.5 the app builds with): a Flow that runs the query once, then again each time
 * Room's invalidation tracker reports a change to one of the tables it reads.
 */
package androidx.room

import java.util.concurrent.Callable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class CoroutinesRoom private constructor() {

    companion object {

        @JvmStatic
        fun <R> createFlow(
            db: RoomDatabase,
            inTransaction: Boolean,
            tableNames: Array<String>,
            callable: Callable<R>
        ): Flow<R> = flow {
            val changes = Channel<Unit>(Channel.CONFLATED)
            val observer = object : InvalidationTracker.Observer(tableNames) {
                override fun onInvalidated(tables: MutableSet<String>) {
                    changes.trySend(Unit)
                }
            }
            changes.trySend(Unit)
            db.invalidationTracker.addObserver(observer)
            try {
                val dispatcher = db.queryExecutor.asCoroutineDispatcher()
                for (change in changes) {
                    val result = withContext(dispatcher) {
                        if (inTransaction) db.runInTransaction(callable) else callable.call()
                    }
                    emit(result)
                }
            } finally {
                db.invalidationTracker.removeObserver(observer)
            }
        }
    }
}
