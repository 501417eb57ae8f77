/*
 * Constructs the app's injected objects, picking what to build from the integer id this provider
 * was created with. Each branch of get() pulls its own dependencies from sibling providers on
 * AppComponent, casts them from Any to the expected type, and passes them to a constructor, so the
 * ids used here must stay in step with the provider fields on AppComponent. The longest branch
 * assembles the database by hand. It builds a configuration, loads the generated implementation
 * class by reflection and attaches an open helper, then checks that required and supplied auto
 * migration specs and type converters match one to one. The networking branches chain through
 * providers in turn: interceptors feed the HTTP config, which feeds the REST client, which creates
 * the API service.
 */
package app.di

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import auth.AuthInterceptorFactory
import com.lannedor.app.data.local.LannedorDatabase
import com.lannedor.app.data.remote.LannedorApiService
import app.community.CallHistoryCommunityEnrichment
import app.community.CommunitySyncCoordinator
import app.community.ViewModelRepository
import config.ThreadPoolConfig
import converter.ConverterFactory
import converter.JsonConverterFactory
import dao.ContactBlockDao
import dao.ContactDao
import dao.ContactsDatabase
import dao.CallHistoryDao as ProfileDao
import app.pelralor.CallerWebLookupService
import shortcuts.FavoriteShortcutUpdater
import http.HttpClientBuilder
import http.HttpConfig
import http.JsonMediaType
import http.RetrofitBuilder
import inject.Provider
import app.callbacks.AuthInterceptor
import app.callbacks.MultiFunction
import journal.JournalMode
import kotlinx.serialization.json.Json
import network.TimeoutInterceptor
import persistence.AutoMigrationDelegate
import persistence.DatabaseConfig
import persistence.DefaultTypeConverterRegistry
import persistence.MigrationRegistry
import persistence.SupportDatabaseDelegate
import app.prefs.AppPreferences
import provider.ProviderSetBuilder
import app.blocking.CallLogDataSource as CallHistoryRepository
import app.blocking.ContactBlockRepository as CallerIdRepository
import app.blocking.ContactsRepository
import app.blocking.SmsThreadRepository
import rest.RestClient
import sync.LauncherBadgeManager
import badge.LauncherBadgeCoordinator
import app.settings.base.StringUtils
import util.CommonUtils
import java.util.BitSet
import java.util.regex.Pattern

/**
 * Holds the component whose provider fields supply every dependency, and the id that selects which
 * branch of get() runs, so one instance always serves a single id.
 */
class SwitchingProvider(
    @JvmField val component: AppComponent,
    @JvmField val id: Int
) : Provider<Any> {

    /**
     * Each call reruns the selected branch, resolving dependencies through the component's
     * providers at that moment; an id without a branch throws AssertionError carrying the id.
     */
    override fun get(): Any = when (id) {
        // The shortcut updater gets the application context, which checkNotNull verifies first,
        // and the contacts repository from the component's contact repository provider.
        0 -> {
            val context: Context = component.appModule.context
            CommonUtils.checkNotNull(context)
            val contactsRepository = component.contactRepositoryProvider.get() as ContactsRepository
            FavoriteShortcutUpdater(context, contactsRepository)
        }

        // The contact DAO comes from the database that the database provider returns, so this
        // branch calls that provider before it constructs the repository.
        1 -> {
            val resolver = component.contentResolverProvider.get() as ContentResolver
            val database = component.lannedorDatabaseProvider.get() as LannedorDatabase
            val contactDao: ContactDao = database.contactDao()
            CommonUtils.checkNotNull(contactDao)
            val preferences = component.preferencesManagerProvider.get() as AppPreferences
            ContactsRepository(resolver, contactDao, preferences)
        }

        2 -> {
            val context: Context = component.appModule.context
            CommonUtils.checkNotNull(context)
            context.contentResolver
        }

        3 -> {
            val context: Context = component.appModule.context
            CommonUtils.checkNotNull(context)
            if (StringUtils.isBlank("lannedor.db")) {
                throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            }
            // Callbacks, type converters and auto migration specs all start empty, so the matching
            // loops further down pass only if the database declares no required specs or
            // converters.
            val callbacks = ArrayList<Any>()
            val typeConverters = ArrayList<Any>()
            val autoMigrationSpecs = ArrayList<Any>()
            val migrationRegistry = MigrationRegistry(0)
            val migrationNotRequiredFrom = LinkedHashSet<Int>()
            val threadPoolConfig = ThreadPoolConfig(5)
            // getSystemService may return null or an unexpected type; the safe cast turns either
            // into null, and the null case also selects mode 2.
            val activityManager = context.getSystemService("activity") as? ActivityManager
            // Journal mode 3 (write-ahead logging) unless the device is low on memory
            val journalMode = if (activityManager != null && !activityManager.isLowRamDevice) 3 else 2
            val configuration = DatabaseConfig(
                context, threadPoolConfig, migrationRegistry, callbacks, journalMode,
                migrationNotRequiredFrom, typeConverters, autoMigrationSpecs
            )

            // Loads the generated "<Name>_Impl" class from the database class's package
            val fullPackage = LannedorDatabase::class.java.getPackage()!!.name
            // Strips the package prefix plus its dot, e.g. package com.lannedor.app.data.local and
            // canonical name com.lannedor.app.data.local.LannedorDatabase leave LannedorDatabase.
            var canonicalName = LannedorDatabase::class.java.canonicalName!!
            if (fullPackage.length != 0) {
                canonicalName = canonicalName.substring(fullPackage.length + 1)
            }
            // Nested class dots become underscores, so a name such as Outer.Inner would give
            // Outer_Inner_Impl; here the result is LannedorDatabase_Impl, loaded from the same
            // package.
            val implName = canonicalName.replace('.', '_') + "_Impl"
            // Class.forName with true runs the implementation's static initializers and uses the
            // database class's own loader; the known reflection failures are rethrown as
            // RuntimeException naming the database class.
            val instance: Any = try {
                val implClass = Class.forName(
                    if (fullPackage.length == 0) implName else "$fullPackage.$implName",
                    true,
                    LannedorDatabase::class.java.classLoader
                )
                implClass.getDeclaredConstructor().newInstance()
            } catch (e: ClassNotFoundException) {
                throw RuntimeException("Cannot find implementation for ${LannedorDatabase::class.java.canonicalName}. $implName does not exist")
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot access the constructor ${LannedorDatabase::class.java.canonicalName}")
            } catch (e: InstantiationException) {
                throw RuntimeException("Failed to create an instance of ${LannedorDatabase::class.java.canonicalName}")
            }
            val database = instance as LannedorDatabase
            // The open helper is created from the configuration before anything below reaches it
            // through getOpenHelper().
            database.internalOpenHelper = database.createOpenHelper(configuration)

            // Every required auto migration spec must be matched by a provided one and vice versa
            val requiredSpecs = database.getRequiredAutoMigrationSpecs()
            val usedSpecs = BitSet()
            val autoMigrationSpecMap = database.autoMigrationSpecMap
            val providedSpecs = configuration.autoMigrationSpecs
            // For each required spec class, the search runs from the last supplied index down, so
            // when two supplied objects fit, the later one wins; with supplied [a, b] both
            // assignable, bit 1 is set and b goes into the map.
            for (specClass in requiredSpecs) {
                var foundIndex = -1
                for (index in providedSpecs.indices.reversed()) {
                    if (specClass.isAssignableFrom(providedSpecs[index].javaClass)) {
                        usedSpecs.set(index)
                        foundIndex = index
                        break
                    }
                }
                if (foundIndex < 0) {
                    throw IllegalArgumentException("A required auto migration spec (${specClass.canonicalName}) is missing in the database configuration.")
                }
                autoMigrationSpecMap[specClass] = providedSpecs[foundIndex]
            }
            // Any supplied spec whose bit was never set matched no required class and is rejected;
            // with both lists empty, neither loop throws.
            for (index in providedSpecs.indices.reversed()) {
                if (!usedSpecs.get(index)) {
                    throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
                }
            }
            val autoMigrations = database.getAutoMigrations(autoMigrationSpecMap).iterator()
            if (autoMigrations.hasNext()) {
                autoMigrations.next()
                throw ClassCastException()
            }

            val copyOpenHelper = LannedorDatabase.unwrapOpenHelper(SupportDatabaseDelegate::class.java, database.getOpenHelper()) as SupportDatabaseDelegate?
            val autoClosingOpenHelper = LannedorDatabase.unwrapOpenHelper(AutoMigrationDelegate::class.java, database.getOpenHelper()) as AutoMigrationDelegate?
            val writeAheadLogging = configuration.journalMode == 3
            database.getOpenHelper().setWriteAheadLoggingEnabled(writeAheadLogging)
            // The database takes the configuration's callback list, and its journal mode and
            // converter registry are set to defaults here.
            database.callbacks = configuration.callbacks
            database.journalMode = JournalMode.DEFAULT
            database.typeConverterRegistry = DefaultTypeConverterRegistry()

            // Every required type converter must be matched by a provided one and vice versa
            val requiredConverters = database.getRequiredTypeConverters()
            val usedConverters = BitSet()
            val providedConverters = configuration.typeConverters
            // Requirements are grouped by DAO class, and one converter class may be required by
            // several DAOs; every match for it finds the same last assignable supplied instance
            // and sets the same bit, so a shared converter counts as used once.
            for ((daoClass, converterClasses) in requiredConverters) {
                for (converterClass in converterClasses) {
                    var foundIndex = -1
                    for (index in providedConverters.indices.reversed()) {
                        if (converterClass.isAssignableFrom(providedConverters[index].javaClass)) {
                            usedConverters.set(index)
                            foundIndex = index
                            break
                        }
                    }
                    if (foundIndex < 0) {
                        throw IllegalArgumentException("A required type converter ($converterClass) for ${daoClass.canonicalName} is missing in the database configuration.")
                    }
                    database.typeConverters[converterClass] = providedConverters[foundIndex]
                }
            }
            // A supplied converter that no DAO required is rejected, mirroring the spec check
            // above.
            for (index in providedConverters.indices.reversed()) {
                if (!usedConverters.get(index)) {
                    throw IllegalArgumentException("Unexpected type converter ${providedConverters[index]}. Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.")
                }
            }
            // Returned only after both checks pass, since any mismatch throws before this point.
            database
        }

        // Preferences need only the application context, which checkNotNull verifies first.
        4 -> {
            val context: Context = component.appModule.context
            CommonUtils.checkNotNull(context)
            AppPreferences(context)
        }

        // The badge coordinator combines the SMS and call history repositories with the badge
        // manager, each taken from its own provider.
        5 -> {
            val smsRepository = component.smsRepositoryProvider.get() as SmsThreadRepository
            val callHistoryRepository = component.callHistoryRepositoryProvider.get() as CallHistoryRepository
            val launcherBadgeManager = component.launcherBadgeManagerProvider.get() as LauncherBadgeManager
            LauncherBadgeCoordinator(smsRepository, callHistoryRepository, launcherBadgeManager)
        }

        // The SMS thread repository receives the context, the contacts and call history
        // repositories, the preferences, the badge manager and the auth interceptor factory, each
        // from its provider.
        6 -> {
            val context: Context = component.appModule.context
            CommonUtils.checkNotNull(context)
            val contactsRepository = component.contactRepositoryProvider.get() as ContactsRepository
            val preferences = component.preferencesManagerProvider.get() as AppPreferences
            val callHistoryRepository = component.callHistoryRepositoryProvider.get() as CallHistoryRepository
            val launcherBadgeManager = component.launcherBadgeManagerProvider.get() as LauncherBadgeManager
            val authInterceptorFactory = component.authInterceptorFactoryProvider.get() as AuthInterceptorFactory
            SmsThreadRepository(context, contactsRepository, preferences, callHistoryRepository, launcherBadgeManager, authInterceptorFactory)
        }

        // The call history data source needs three objects from the database: the call history
        // DAO, the contact DAO and the contacts database.
        7 -> {
            val context: Context = component.appModule.context
            CommonUtils.checkNotNull(context)
            val resolver = component.contentResolverProvider.get() as ContentResolver
            val database = component.lannedorDatabaseProvider.get() as LannedorDatabase
            val profileDao: ProfileDao = database.profileDao()
            CommonUtils.checkNotNull(profileDao)
            // Each of the three lookups calls the database provider again, and each DAO is taken
            // from whichever instance that call returns.
            val contactDatabase = component.lannedorDatabaseProvider.get() as LannedorDatabase
            val contactDao: ContactDao = contactDatabase.contactDao()
            CommonUtils.checkNotNull(contactDao)
            val contactsDb = component.lannedorDatabaseProvider.get() as LannedorDatabase
            val contactsDatabase: ContactsDatabase = contactsDb.contactsDatabase()
            CommonUtils.checkNotNull(contactsDatabase)
            CallHistoryRepository(context, resolver, profileDao, contactDao, contactsDatabase)
        }

        // The badge manager needs only the application context, which checkNotNull verifies first.
        8 -> {
            val context: Context = component.appModule.context
            CommonUtils.checkNotNull(context)
            LauncherBadgeManager(context)
        }

        // The auth interceptor factory needs only the application context, which checkNotNull
        // verifies first.
        9 -> {
            val context: Context = component.appModule.context
            CommonUtils.checkNotNull(context)
            AuthInterceptorFactory(context)
        }

        // Community sync depends on six providers, including the view model repository and call
        // history enrichment, whose own branches further down call back into the preferences,
        // contacts, call history and caller ID providers.
        10 -> {
            val preferences = component.preferencesManagerProvider.get() as AppPreferences
            val contactsRepository = component.contactRepositoryProvider.get() as ContactsRepository
            val callHistoryRepository = component.callHistoryRepositoryProvider.get() as CallHistoryRepository
            val callerIdRepository = component.callerIdRepositoryProvider.get() as CallerIdRepository
            val viewModelRepository = component.viewModelRepositoryProvider.get() as ViewModelRepository
            val callHistoryCommunityEnrichment = component.callHistoryCommunityEnrichmentProvider.get() as CallHistoryCommunityEnrichment
            CommunitySyncCoordinator(preferences, contactsRepository, callHistoryRepository, callerIdRepository, viewModelRepository, callHistoryCommunityEnrichment)
        }

        // The caller ID repository combines the API service, the contact block DAO from the
        // database and the preferences.
        11 -> {
            val apiService = component.apiServiceProvider.get() as LannedorApiService
            val database = component.lannedorDatabaseProvider.get() as LannedorDatabase
            val contactBlockDao: ContactBlockDao = database.contactBlockDao()
            CommonUtils.checkNotNull(contactBlockDao)
            val preferences = component.preferencesManagerProvider.get() as AppPreferences
            CallerIdRepository(apiService, contactBlockDao, preferences)
        }

        // The API service implementation is created from the REST client that the retrofit
        // provider returns.
        12 -> {
            val restClient = component.retrofitProvider.get() as RestClient
            restClient.create() as LannedorApiService
        }

        13 -> {
            val httpClient = component.httpConfigProvider.get() as HttpConfig
            val jsonParser = component.jsonParserProvider.get() as Json
            // The base URL comes from a system property, falling back to a built-in default;
            // trailing slashes are trimmed and exactly one is appended, so a value ending in "//"
            // ends in a single "/".
            val baseUrl = StringUtils.trimEnd(System.getProperty("lannedor.api.url", "https://203.0.113.10:8100"), '/') + "/"
            val builder = RetrofitBuilder(1)
            builder.baseUrl(baseUrl)
            // The HTTP config from the HTTP config provider, which carries the interceptors set up
            // in the branch further down, is attached as the client.
            builder.client = httpClient
            val mediaTypePattern: Pattern = JsonMediaType.pattern
            val mediaType = CommonUtils.parseMediaType("application/json")
            val jsonConverterFactory = JsonConverterFactory(jsonParser)
            // The JSON converter is wrapped with the application/json media type and added to the
            // builder's converter list before build(), so the built client carries it.
            val converterFactory = ConverterFactory(mediaType, jsonConverterFactory)
            (builder.converterFactories as ArrayList<Any>).add(converterFactory)
            builder.build()
        }

        14 -> {
            val preferences = component.preferencesManagerProvider.get() as AppPreferences
            // The auth interceptor gets the preferences and is added to the list before the
            // timeout interceptor.
            val authInterceptor = AuthInterceptor(preferences)
            val clientBuilder = HttpClientBuilder()
            clientBuilder.interceptors.add(authInterceptor)
            val timeoutInterceptor = TimeoutInterceptor()
            timeoutInterceptor.level = 2
            clientBuilder.interceptors.add(timeoutInterceptor)
            // The resulting HTTP config wraps the builder together with both interceptors.
            HttpConfig(clientBuilder)
        }

        // Yields a provider set built from a single MultiFunction instance.
        15 -> ProviderSetBuilder.of(MultiFunction(0))

        // The view model repository combines the preferences, the contacts repository and the API
        // service.
        16 -> {
            val preferences = component.preferencesManagerProvider.get() as AppPreferences
            val contactsRepository = component.contactRepositoryProvider.get() as ContactsRepository
            val apiService = component.apiServiceProvider.get() as LannedorApiService
            ViewModelRepository(preferences, contactsRepository, apiService)
        }

        // Call history enrichment combines the preferences, the call history repository and the
        // caller ID repository.
        17 -> {
            val preferences = component.preferencesManagerProvider.get() as AppPreferences
            val callHistoryRepository = component.callHistoryRepositoryProvider.get() as CallHistoryRepository
            val callerIdRepository = component.callerIdRepositoryProvider.get() as CallerIdRepository
            CallHistoryCommunityEnrichment(preferences, callHistoryRepository, callerIdRepository)
        }

        // The web lookup service takes no dependencies, so it is constructed directly.
        18 -> CallerWebLookupService()

        else -> throw AssertionError(id)
    }
}
