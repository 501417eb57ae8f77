package com.lannedor.app.data.remote

import com.lannedor.app.data.remote.dto.AuthResponse
import com.lannedor.app.data.remote.dto.BlockNumberRequest
import com.lannedor.app.data.remote.dto.CommunitySpamReportDto
import com.lannedor.app.data.remote.dto.LookupResponse
import com.lannedor.app.data.remote.dto.NameContributionRequest
import com.lannedor.app.data.remote.dto.RegisterRequest
import com.lannedor.app.data.remote.dto.SpamReportRequest
import com.lannedor.app.data.remote.dto.UserSettingsDto
import com.lannedor.app.data.remote.dto.UserSettingsUpdateDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The Lannedor server. Every call but registerUser needs the access token that registerUser gives
 * as a Bearer header (app.callbacks.AuthInterceptor adds it) and acts for that user; a failed call
 * throws retrofit2.HttpException.
 */
interface LannedorApiService {
    /**
     * The only call that works without a token.
     */
    @POST("users/register")
    suspend fun registerUser(@Body request: RegisterRequest): AuthResponse

    @DELETE("users/me")
    suspend fun deleteAccount()

    @PATCH("users/me/settings")
    suspend fun updateUserSettings(@Body update: UserSettingsUpdateDto): UserSettingsDto

    @GET("spam-reports/community")
    suspend fun getCommunitySpamReports(): List<CommunitySpamReportDto>

    @POST("spam-reports")
    suspend fun reportSpam(@Body report: SpamReportRequest)

    @GET("numbers/{phoneNumber}")
    suspend fun lookupNumber(@Path("phoneNumber") phoneNumber: String): LookupResponse

    @POST("names")
    suspend fun contributeName(@Body contribution: NameContributionRequest)

    @POST("blocked-numbers")
    suspend fun blockNumber(@Body request: BlockNumberRequest)

    @DELETE("blocked-numbers/{phoneNumber}")
    suspend fun removeBlockedNumber(@Path("phoneNumber") phoneNumber: String)
}
