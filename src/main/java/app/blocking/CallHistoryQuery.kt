/*
 * Returns every call-log row from the source, neither filtered nor mapped.
 */
package app.blocking

suspend fun callHistoryQuery(source: CallLogDataSource) =
    source.callLogDao.getCallsOnce()
