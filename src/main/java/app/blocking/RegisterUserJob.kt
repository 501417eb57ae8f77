package app.blocking

import com.lannedor.app.data.remote.dto.AuthResponse
import com.lannedor.app.data.remote.dto.RegisterRequest

/**
 * Registers the user with the server as [appName] and stores the session it answers with: the
 * tokens, the user id, the server's display name (else [appName]), [deviceToken] as the device id
 * and [email]. A failed call throws retrofit2.HttpException and stores nothing.
 */
suspend fun RegisterUserJob(
    appName: String,
    repository: ContactBlockRepository,
    deviceToken: String,
    email: String?,
    idToken: String?,
    username: String?,
): AuthResponse {
    // idToken and username go only into the request; the session never stores them.
    val response = repository.apiService.registerUser(RegisterRequest(appName, deviceToken, email, idToken, username))
    // This runs only after a response arrives. The final session field is always stored as null.
    repository.appPreferences.saveSession(
        response.accessToken,
        response.refreshToken,
        response.userId,
        response.displayName ?: appName,
        deviceToken,
        email,
        null,
    )
    return response
}
