package com.lannedor.app.data.remote

import app.callbacks.MultiFunction
import com.lannedor.app.data.remote.dto.CommunitySpamReportDto
import com.lannedor.app.data.remote.dto.RegisterRequest
import com.lannedor.app.data.remote.dto.UserSettingsDto
import com.lannedor.app.data.remote.dto.UserSettingsUpdateDto
import converter.ConverterFactory
import converter.JsonConverterFactory
import http.HttpClientBuilder
import http.HttpConfig
import http.RetrofitBuilder
import kotlinx.coroutines.runBlocking
import network.TimeoutInterceptor
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import provider.ProviderSetBuilder
import server.LannedorServer
import util.CommonUtils

/** The server API, built as app/di/SwitchingProvider providers 12–15 build it, against the server stand-in. */
class LannedorApiServiceTest {
    private val server = LannedorServer()
    /**
     * Stays null until registration, so the register request goes out without an Authorization
     * header.
     */
    private var accessToken: String? = null

    @After
    fun stop() {
        // Cleared so that later tests fall back to the default URL, not this test's server.
        System.clearProperty("lannedor.api.url")
        server.shutdown()
    }

    // Providers 12-15; the lambda interceptor does what AuthInterceptor(preferences) does, as
    // AppPreferences is not in the build yet.
    private fun apiService(): LannedorApiService {
        val jsonParser = ProviderSetBuilder.of(MultiFunction(0))
        val clientBuilder = HttpClientBuilder()
        clientBuilder.interceptors.add(Interceptor { chain ->
            val token = accessToken
            chain.proceed(if (token == null) chain.request() else chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        })
        val timeoutInterceptor = TimeoutInterceptor()
        timeoutInterceptor.level = 2
        clientBuilder.interceptors.add(timeoutInterceptor)
        val httpClient = HttpConfig(clientBuilder)
        val builder = RetrofitBuilder(1)
        // Any trailing slashes are trimmed and one is added back: Retrofit rejects a base URL that
        // does not end in "/".
        builder.baseUrl(System.getProperty("lannedor.api.url", "https://203.0.113.10:8100").trimEnd('/') + "/")
        builder.client = httpClient
        val converterFactory = ConverterFactory(CommonUtils.parseMediaType("application/json"), JsonConverterFactory(jsonParser))
        (builder.converterFactories as ArrayList<Any>).add(converterFactory)
        return builder.build().create() as LannedorApiService
    }

    @Test
    fun communitySpamReportsComeBackAndSettingsRoundTrip() = runBlocking {
        server.addSpamReport("0821234567", "Debt collector", listOf("spam", "debt"))
        // Two spellings of the same number: the server returns them as one report in local form,
        // with the first non-null label and the tags merged in order.
        server.addSpamReport("+27 82 123 4567", null, listOf("spam", "robocall"))
        System.setProperty("lannedor.api.url", server.start())
        val api = apiService()
        // Registering first lets every later call carry the bearer token.
        accessToken = api.registerUser(RegisterRequest("Thandi")).accessToken

        assertEquals(listOf(CommunitySpamReportDto("0821234567", "Debt collector", listOf("spam", "debt", "robocall"))),
            api.getCommunitySpamReports())
        assertEquals(UserSettingsDto(contactSyncEnabled = true), api.updateUserSettings(UserSettingsUpdateDto(true)))
        // A null value leaves the setting as it was.
        assertEquals(UserSettingsDto(contactSyncEnabled = true), api.updateUserSettings(UserSettingsUpdateDto(null)))
        assertEquals(UserSettingsDto(contactSyncEnabled = false), api.updateUserSettings(UserSettingsUpdateDto(false)))
    }
}
