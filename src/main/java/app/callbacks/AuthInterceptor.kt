package app.callbacks

import app.prefs.AppPreferences
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored access token as a Bearer header; without a token the request goes out as is.
 * OkHttp calls interceptors on its own threads, so waiting for the preference read is safe here.
 */
class AuthInterceptor(private val preferences: AppPreferences) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = runBlocking { preferences.getAccessToken() }
        val request = chain.request()
        if (token.isNullOrBlank()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
