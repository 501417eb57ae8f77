package app.contacts.permissions

import java.io.IOException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.HttpException

/** Turns a failure into the text the screens show. */
object ErrorMessages {
    /**
     * A server error gives the server's own `detail` text (else its status code), a network error a
     * fixed text, anything else its message.
     */
    @JvmStatic
    fun messageOf(error: Throwable): String = when (error) {
        is HttpException -> serverDetail(error) ?: "The server answered ${error.code()}."
        is IOException -> "Could not reach the server. Check the connection and try again."
        else -> error.message ?: error.javaClass.simpleName
    }

    /** The error body's `detail`; the body is peeked, so a second call reads it again. */
    private fun serverDetail(error: HttpException): String? = runCatching {
        val body = error.response()?.errorBody()?.source()?.peek()?.readUtf8() ?: return null
        Json.parseToJsonElement(body).jsonObject["detail"]?.jsonPrimitive?.content
    }.getOrNull()?.takeIf { it.isNotBlank() }
}
