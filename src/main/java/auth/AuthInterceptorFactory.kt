package auth

import android.content.Context

/**
 * Made once by the DI (provider 9) for the app context and handed to the SMS repository; no caller
 * uses more of it.
 */
class AuthInterceptorFactory(val context: Context)
