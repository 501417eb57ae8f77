// Stands in for androidx.sqlite's SupportSQLiteProgram (the real one) and a query under invented
// names in package app.sql: a query's text and its release of the program it was bound to.
package app.sql

typealias QueryProgram = androidx.sqlite.db.SupportSQLiteProgram

interface QuerySource {
    fun getQuery(): String?

    fun onRelease(program: QueryProgram?)
}
