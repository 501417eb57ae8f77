// Stands in for OkHttp's connection pool and task runner under invented names in package app.net;
// both are the real ones (the pool with OkHttp's defaults: 5 idle connections, kept 5 units of time).
package app.net

import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool
import java.util.concurrent.TimeUnit

/**
 * OkHttp's default pool keeps idle connections 5 minutes; here it is 5 of timeUnit.
 */
fun ConnectionPoolCore(taskRunner: TaskRunner, timeUnit: TimeUnit) = RealConnectionPool(taskRunner, 5, 5L, timeUnit)

object TaskRunners {
    @JvmField val INSTANCE: TaskRunner = TaskRunner.INSTANCE
}
