// Stands in for Kotlin's Continuation and a suspend transform (value, continuation) -> result under
// invented names in package app.coroutine (DataStore's updateData in the merged app/signin class).
package app.coroutine

import kotlin.coroutines.Continuation

typealias ResumeCallback = Continuation<Any?>

typealias TransformBlock = Function2<Any?, Continuation<Any?>, Any?>
