// Stand-in for the Lannedor server (base URL https://203.0.113.10:8100/ in the app): a local
// MockWebServer doing the endpoints of com.lannedor.app.data.remote.LannedorApiService over its own
// in-memory users, spam reports, contributed names, block lists and user settings.
package server

import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * Every endpoint but POST users/register needs `Authorization: Bearer <access token>` (else 401).
 * Numbers are kept in local form ("+27 82 123 4567" and "0821234567" are one number). Seeded
 * reports and names belong to no user; a deleted account takes its own reports and names along.
 */
class LannedorServer {
    private class User(
        val id: String,
        var displayName: String,
        var email: String?,
        val deviceToken: String?,
        var contactSyncEnabled: Boolean = false,
        val blockList: MutableMap<String, String?> = LinkedHashMap(),
    )

    private class SpamReport(val userId: String?, val number: String, val label: String?, val tags: List<String>)
    private class NameContribution(val userId: String?, val number: String, val name: String)
    private class BadRequest(message: String) : Exception(message)

    private val server = MockWebServer()
    private val lock = Any()
    private val users = LinkedHashMap<String, User>()
    private val accessTokens = HashMap<String, String>()
    private val spamReports = ArrayList<SpamReport>()
    private val names = ArrayList<NameContribution>()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(lock) {
                try {
                    handle(request)
                } catch (e: BadRequest) {
                    failure(400, e.message ?: "Bad request")
                } catch (e: IllegalArgumentException) {
                    failure(400, "Malformed JSON body")
                }
            }
        }
    }

    /** Starts the server on a free local port and gives its base URL (for `lannedor.api.url`). */
    fun start(): String {
        server.start()
        return server.url("/").toString()
    }

    fun shutdown() = server.shutdown()

    /** Registers a user directly and gives the user's access token. */
    fun addUser(displayName: String): String = synchronized(lock) { issueTokens(newUser(displayName, null, null))["access_token"]!! }

    /** Each user as "name <email> contact_sync_enabled=…", for a look at what the app left on the server. */
    fun describeUsers(): List<String> = synchronized(lock) {
        users.values.map { "${it.displayName} <${it.email}> contact_sync_enabled=${it.contactSyncEnabled}" }
    }

    /** Adds a community spam report of no user. */
    fun addSpamReport(phoneNumber: String, label: String?, tags: List<String>) = synchronized(lock) {
        spamReports += SpamReport(null, localForm(phoneNumber), label, tags)
    }

    /** Adds a community name contribution of no user. */
    fun addName(phoneNumber: String, name: String) = synchronized(lock) {
        names += NameContribution(null, localForm(phoneNumber), name)
    }

    private fun handle(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.pathSegments.filter { it.isNotEmpty() }
        val method = request.method
        if (method == "POST" && path == listOf("users", "register")) return register(body(request))
        val user = request.getHeader("Authorization")?.removePrefix("Bearer ")?.let { accessTokens[it] }?.let { users[it] }
            ?: return failure(401, "Not authenticated")
        return when {
            method == "DELETE" && path == listOf("users", "me") -> {
                users.remove(user.id)
                accessTokens.values.removeAll { it == user.id }
                spamReports.removeAll { it.userId == user.id }
                names.removeAll { it.userId == user.id }
                noContent()
            }
            method == "PATCH" && path == listOf("users", "me", "settings") -> {
                val update = body(request)["contact_sync_enabled"]
                if (update != null && update !is JsonNull) {
                    user.contactSyncEnabled = update.jsonPrimitive.contentOrNull?.toBooleanStrictOrNull()
                        ?: throw BadRequest("contact_sync_enabled must be true or false")
                }
                json(200, buildJsonObject { put("contact_sync_enabled", user.contactSyncEnabled) })
            }
            method == "GET" && path == listOf("spam-reports", "community") -> json(200, communityReports())
            method == "POST" && path == listOf("spam-reports") -> {
                val report = body(request)
                val number = localForm(report.required("phone_number"))
                val tags = report["tags"]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList()
                spamReports.removeAll { it.userId == user.id && it.number == number }
                spamReports += SpamReport(user.id, number, report.optional("label"), tags)
                noContent()
            }
            method == "GET" && path.size == 2 && path[0] == "numbers" -> json(200, lookup(path[1]))
            method == "POST" && path == listOf("names") -> {
                val contribution = body(request)
                val number = localForm(contribution.required("phone_number"))
                names.removeAll { it.userId == user.id && it.number == number }
                names += NameContribution(user.id, number, contribution.required("name"))
                noContent()
            }
            method == "POST" && path == listOf("blocked-numbers") -> {
                val block = body(request)
                user.blockList[localForm(block.required("phone_number"))] = block.optional("label")
                noContent()
            }
            method == "DELETE" && path.size == 2 && path[0] == "blocked-numbers" -> {
                user.blockList.remove(localForm(path[1]))
                noContent()
            }
            else -> failure(404, "Not found")
        }
    }

    /** An email is taken only with a Google ID token that vouches for it; a known device token signs its user in again. */
    private fun register(request: JsonObject): MockResponse {
        val displayName = request.required("display_name")
        val email = request.optional("email")
        val idToken = request.optional("id_token")
        if (email != null && idToken == null) throw BadRequest("A Google ID token is required to register an email")
        val deviceToken = request.optional("device_token")
        val user = users.values.firstOrNull { deviceToken != null && it.deviceToken == deviceToken }
            ?.also { it.displayName = displayName; if (email != null) it.email = email }
            ?: newUser(displayName, email, deviceToken)
        return json(200, JsonObject(issueTokens(user).mapValues { JsonPrimitive(it.value) }))
    }

    private fun newUser(displayName: String, email: String?, deviceToken: String?): User =
        User(UUID.randomUUID().toString(), displayName, email, deviceToken).also { users[it.id] = it }

    private fun issueTokens(user: User): Map<String, String> {
        val accessToken = UUID.randomUUID().toString()
        accessTokens[accessToken] = user.id
        return mapOf(
            "access_token" to accessToken,
            "refresh_token" to UUID.randomUUID().toString(),
            "user_id" to user.id,
            "display_name" to user.displayName,
        )
    }

    /** One entry per reported number: the latest label given, and every tag in the order first given. */
    private fun communityReports(): JsonArray = buildJsonArray {
        for ((number, reports) in spamReports.groupBy { it.number }) {
            add(buildJsonObject {
                put("phone_number", number)
                put("label", reports.lastOrNull { it.label != null }?.label)
                put("tags", JsonArray(reports.flatMap { it.tags }.distinct().map { JsonPrimitive(it) }))
            })
        }
    }

    /** The most often contributed name (the latest among equals), and the spam tags reported for the number. */
    private fun lookup(phoneNumber: String): JsonObject {
        val number = localForm(phoneNumber)
        val name = names.filter { it.number == number }.groupBy { it.name }.entries
            .maxWithOrNull(compareBy({ it.value.size }, { names.lastIndexOf(it.value.last()) }))?.key
        val reports = spamReports.filter { it.number == number }
        return buildJsonObject {
            put("phone_number", phoneNumber)
            put("name", name)
            put("spam_reported", reports.isNotEmpty())
            put("tags", JsonArray(reports.flatMap { it.tags }.distinct().map { JsonPrimitive(it) }))
            put("source", if (name != null) "community" else null)
        }
    }

    private fun localForm(number: String): String {
        val digits = number.filter { it.isDigit() }
        if (digits.isEmpty()) throw BadRequest("Not a phone number: $number")
        return if (digits.startsWith("27") && digits.length == 11) "0" + digits.drop(2) else digits
    }

    private fun body(request: RecordedRequest): JsonObject = Json.parseToJsonElement(request.body.readUtf8()).jsonObject

    private fun JsonObject.optional(key: String): String? = this[key]?.jsonPrimitive?.contentOrNull?.takeIf { it.isNotBlank() }

    private fun JsonObject.required(key: String): String = optional(key) ?: throw BadRequest("$key is required")

    private fun json(code: Int, body: JsonElement) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(body.toString())

    private fun noContent() = MockResponse().setResponseCode(204)

    private fun failure(code: Int, detail: String) = json(code, buildJsonObject { put("detail", detail) })
}
