/*
 * Builds the app's object graph by hand. One numbered provider class creates each
 * application-level service, and nested components for the retained-activity, activity,
 * view-model, view and fragment scopes reach back to it for what they need. Most application
 * bindings are wrapped so they are built on the first get() and reused afterwards, while worker
 * factories, repositories, download managers and view models are built anew on each request. A
 * request can set off a chain: asking for Retrofit first builds the HTTP client, which in turn
 * needs the FirebaseAuth instance. The child components come from builders, and the builders with
 * a setter need it called before build(). View models are found by fully qualified class name in a
 * map that has to stay in step with the key set given to the view-model factory.
 */
package app.di

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.net.ConnectivityManager
import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.room.Room
import data.auth.AuthHeaderInterceptor
import app.session.db.SessionDao
import app.session.db.SessionItemDao
import app.data.files.DefaultDownloadManager
import app.data.files.DefaultFileManager
import app.data.files.FileManager
import app.auth.source.AccountLocalDataSource
import app.auth.source.AccountLocalDataSourceImpl
import com.dradavia.labeling.data.datasource.local.session.DefaultSessionDataSource
import app.auth.token.LocalSessionItemDataSource
import app.data.remote.api.QuizApi
import app.data.remote.api.SessionApi
import app.data.remote.api.SessionItemApi
import app.data.remote.api.ServerUrl
import app.auth.firebase.RemoteAuthDataSource
import app.data.remote.RemoteQuizDataSource
import app.data.remote.RemoteSessionDataSource
import app.data.remote.RemoteSessionItemDataSource
import app.data.repository.account.AccountRepositoryImpl
import app.auth.repository.AuthRepositoryImpl
import app.quiz.repository.QuizRepositoryImpl
import app.data.repository.session.SessionRepositoryImpl
import app.data.sessionitem.SessionItemRepository
import network.interceptor.JsonContentTypeInterceptor
import com.dradavia.labeling.presentation.dashboard.account.AccountFragment
import app.ui.sessionlist.SessionListFragment
import app.utils.AssetsReader
import app.utils.audio.AudioRecordingDeviceRouter
import app.utils.audio.DefaultAudioRecordingDeviceRouter
import app.utils.network.DefaultNetworkHelper
import app.utils.network.NetworkHelper
import app.network.BroadcastConnectivityProvider
import app.network.NetworkCallbackConnectivityProvider
import app.network.NetworkConnectivityProvider
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.dradavia.labeling.R
import com.dradavia.labeling.core.HyfeLabelingApp
import com.dradavia.labeling.data.db.HyfeDatabase
import com.dradavia.labeling.presentation.MainActivity
import com.dradavia.labeling.presentation.SharedViewModel
import com.dradavia.labeling.presentation.auth.AuthorizationFragment
import com.dradavia.labeling.presentation.auth.AuthorizationViewModel
import com.dradavia.labeling.presentation.dashboard.DashboardFragment
import com.dradavia.labeling.presentation.dashboard.DashboardViewModel
import com.dradavia.labeling.presentation.dashboard.account.AccountViewModel
import com.dradavia.labeling.presentation.dashboard.session.SessionListViewModel
import com.dradavia.labeling.presentation.quizes.QuizViewModel
import com.dradavia.labeling.presentation.quizes.QuizesFragment
import com.dradavia.labeling.presentation.session.SessionFragment
import com.dradavia.labeling.presentation.session.SessionViewModel
import com.dradavia.labeling.presentation.states.StateFragment
import com.dradavia.labeling.presentation.tutorial.TutorialFragment
import com.dradavia.labeling.presentation.tutorial.TutorialViewModel
import com.dradavia.labeling.presentation.welcome.WelcomeFragment
import com.dradavia.labeling.presentation.welcome.WelcomeViewModel
import com.dradavia.labeling.presentation.widgets.swiper.CustomMainPanel
import androidx.hilt.work.HiltWorkerFactory
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.inject.Provider

// Application-scoped dependency graph; every binding is created by SwitchingProvider by its id.
class AppComponent(
    val appModule: ApplicationContextModule,
    downloadSessionItemWorkerFactory: DownloadSessionItemWorkerFactory?
) : SingletonComponentBase() {
    /**
     * Self-reference handed to the nested builders and components. It is set before init runs,
     * because Kotlin runs property initializers and init blocks in declaration order.
     */
    @JvmField
    val appComponent: AppComponent = this

    /**
     * Every Provider below is assigned in init. Most are DoubleCheck wrappers, which build on the
     * first get() and then return that same instance; the lock means concurrent first calls still
     * share one object.
     */
    val sessionItemDao: Provider<SessionItemDao>
    val firebaseAuth: Provider<FirebaseAuth>
    val okHttpClient: Provider<OkHttpClient>
    val gson: Provider<Gson>
    val retrofit: Provider<Retrofit>
    val firebaseStorage: Provider<FirebaseStorage>
    /**
     * Sessions directory path, shared by downloadManager() and the quiz repository so both use one
     * directory string.
     */
    @JvmField
    val sessionsPath: Provider<String>
    val sessionDao: Provider<SessionDao>
    /**
     * Not memoized, like the other three worker-factory providers, so each get() returns a new
     * worker factory.
     */
    var downloadSessionItemWorkerFactoryProvider: Provider<Any>
    val sharedPreferences: Provider<SharedPreferences>
    val accountLocalDataSource: Provider<AccountLocalDataSourceImpl>
    val settingsFileName: Provider<String>
    /**
     * One file manager shared by the quiz repository and SessionViewModel. It keeps the settings
     * file name that was read when it was first built.
     */
    @JvmField
    val sessionFileStorage: Provider<FileManager>
    var removingSessionItemWorkerFactoryProvider: Provider<Any>
    var sendingSessionItemWorkerFactoryProvider: Provider<Any>
    var syncWithRemoteWorkerFactoryProvider: Provider<Any>
    val googleSignInOptions: Provider<GoogleSignInOptions>
    /**
     * Memoized, so every fragment injected with it receives the same connectivity provider
     * instance.
     */
    val networkConnectivityProviderFactory: Provider<NetworkConnectivityProvider>
    val audioRecordingDeviceRouter: Provider<AudioRecordingDeviceRouter>
    val assetManager: Provider<AssetManager>
    val connectivityManager: Provider<ConnectivityManager>
    val networkHelper: Provider<NetworkHelper>
    val userId: Provider<String>

    /**
     * Only wraps providers and builds nothing, so the order of these assignments matters only in
     * that all of them finish before the first get(). Ids pick the cases in SwitchingProvider.get
     * and do not follow field order: retrofit is id 2 while its client is id 3.
     */
    init {
        sessionItemDao = DoubleCheck.provider(SwitchingProvider<SessionItemDao>(this, 1))
        firebaseAuth = DoubleCheck.provider(SwitchingProvider<FirebaseAuth>(this, 4))
        okHttpClient = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(this, 3))
        gson = DoubleCheck.provider(SwitchingProvider<Gson>(this, 5))
        retrofit = DoubleCheck.provider(SwitchingProvider<Retrofit>(this, 2))
        firebaseStorage = DoubleCheck.provider(SwitchingProvider<FirebaseStorage>(this, 6))
        sessionsPath = DoubleCheck.provider(SwitchingProvider<String>(this, 7))
        sessionDao = DoubleCheck.provider(SwitchingProvider<SessionDao>(this, 8))
        // Left unwrapped, as ids 9, 14 and 15 are, so each lookup by the worker factory yields a
        // fresh worker factory object.
        downloadSessionItemWorkerFactoryProvider = SwitchingProvider(this, 0)
        sharedPreferences = DoubleCheck.provider(SwitchingProvider<SharedPreferences>(this, 13))
        accountLocalDataSource = DoubleCheck.provider(SwitchingProvider<AccountLocalDataSourceImpl>(this, 12))
        settingsFileName = DoubleCheck.provider(SwitchingProvider<String>(this, 11))
        sessionFileStorage = DoubleCheck.provider(SwitchingProvider<FileManager>(this, 10))
        removingSessionItemWorkerFactoryProvider = SwitchingProvider(this, 9)
        sendingSessionItemWorkerFactoryProvider = SwitchingProvider(this, 14)
        syncWithRemoteWorkerFactoryProvider = SwitchingProvider(this, 15)
        googleSignInOptions = DoubleCheck.provider(SwitchingProvider<GoogleSignInOptions>(this, 16))
        networkConnectivityProviderFactory = DoubleCheck.provider(SwitchingProvider<NetworkConnectivityProvider>(this, 17))
        audioRecordingDeviceRouter = DoubleCheck.provider(SwitchingProvider<AudioRecordingDeviceRouter>(this, 18))
        assetManager = DoubleCheck.provider(SwitchingProvider<AssetManager>(this, 19))
        connectivityManager = DoubleCheck.provider(SwitchingProvider<ConnectivityManager>(this, 21))
        networkHelper = DoubleCheck.provider(SwitchingProvider<NetworkHelper>(this, 20))
        userId = DoubleCheck.provider(SwitchingProvider<String>(this, 22))
    }

    /**
     * Gives the application a HiltWorkerFactory whose providers are keyed by fully qualified
     * worker class names. A worker class not listed gets no factory from this map. Each call
     * builds a new map and a new HiltWorkerFactory.
     */
    override fun injectHyfeLabelingApp(app: HyfeLabelingApp) {
        // Exactly four entries. Renaming or moving a worker class breaks its lookup unless the
        // matching string here changes with it.
        val workerFactories = ImmutableMap.of<String, Provider<Any>>(
            "com.dradavia.labeling.data.workers.DownloadSessionItemWorker", downloadSessionItemWorkerFactoryProvider,
            "com.dradavia.labeling.data.workers.RemovingSessionItemWorker", removingSessionItemWorkerFactoryProvider,
            "com.dradavia.labeling.data.workers.SendingSessionItemWorker", sendingSessionItemWorkerFactoryProvider,
            "com.dradavia.labeling.data.workers.SyncWithRemoteWorker", syncWithRemoteWorkerFactoryProvider
        )
        app.workerFactory = HiltWorkerFactory(workerFactories)
    }

    /**
     * Cache for hyfeDatabase(); it is read and written only inside that synchronized method.
     */
    private var database: HyfeDatabase? = null

    /**
     * Builds the Room database on the first call and returns that one afterwards, so both memoized
     * DAO providers (ids 1 and 8) work on one database and its change tracking.
     */
    @Synchronized
    fun hyfeDatabase(): HyfeDatabase {
        database?.let { return it }
        // Uses the application context, so the database never holds on to an activity.
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(appModule)
        return Room.databaseBuilder(context, HyfeDatabase::class.java, "hyfe_labeling_db").build().also { database = it }
    }

    /**
     * Each call makes a new repository, new local and remote data sources, a new API proxy and a
     * new download manager. Only the DAO, Retrofit, the storage instance and the sessions path are
     * shared, since those are memoized. Two view models built through this therefore never share
     * one repository object.
     */
    fun sessionItemRepository(): SessionItemRepository {
        val localDataSource = LocalSessionItemDataSource(sessionItemDao.get())
        val sessionItemApi = retrofit.get().create(SessionItemApi::class.java)
        val remoteDataSource = RemoteSessionItemDataSource(sessionItemApi)
        val downloadManager = downloadManager()
        return SessionItemRepository(localDataSource, remoteDataSource, downloadManager)
    }

    /**
     * Like sessionItemRepository(): the data sources and the API proxy are new on each call, while
     * the DAO and Retrofit are the memoized ones.
     */
    fun sessionRepository(): SessionRepositoryImpl {
        val localDataSource = DefaultSessionDataSource(sessionDao.get())
        val sessionApi = retrofit.get().create(SessionApi::class.java)
        val remoteDataSource = RemoteSessionDataSource(sessionApi)
        return SessionRepositoryImpl(localDataSource, remoteDataSource)
    }

    /**
     * Returns a new builder on each call, and each build() on it makes a separate retained
     * component with its own lifecycle object.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
        return ActivityRetainedComponentBuilderImpl(appComponent, null)
    }

    /**
     * New on each call. It gets the storage instance carrying the 15-second retry limit from case
     * 6 and the sessions path from case 7.
     */
    fun downloadManager(): DefaultDownloadManager {
        return DefaultDownloadManager(firebaseStorage.get(), sessionsPath.get())
    }

    /**
     * Static helpers that let the view-model providers assemble repositories from the graph's
     * memoized parts.
     */
    companion object {
        @JvmStatic
        fun authRepository(component: AppComponent): AuthRepositoryImpl {
            return AuthRepositoryImpl(
                RemoteAuthDataSource(component.firebaseAuth.get()),
                component.accountLocalDataSource.get()
            )
        }

        @JvmStatic
        fun accountRepository(component: AppComponent): AccountRepositoryImpl {
            return AccountRepositoryImpl(component.accountLocalDataSource.get(), component.userId.get())
        }
    }

    /**
     * One provider class serves all application bindings; id selects the case in get(), and ids 0
     * to 22 are handled. Memoization lives in the DoubleCheck wrapper rather than here, so calling
     * get() on a bare SwitchingProvider builds a new object every time.
     */
    class SwitchingProvider<T>(val appComponent: AppComponent, val id: Int) : Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Cases reach other bindings through appComponent's providers, so one get() can build
            // a chain. For id 2 that means the client (id 3), which first needs auth (id 4), and
            // then Gson (id 5).
            val instance: Any = when (id) {
                0 -> DownloadSessionItemWorkerFactory(appComponent)
                1 -> {
                    val database = appComponent.hyfeDatabase()
                    val dao = database.sessionDao()
                    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method")
                }
                // Every API proxy created from this memoized Retrofit shares one OkHttpClient, and
                // with it one connection pool, one set of timeouts and one interceptor chain,
                // along with one Gson instance.
                2 -> {
                    val okHttpClient = appComponent.okHttpClient.get()
                    val gson = appComponent.gson.get()
                    Retrofit.Builder()
                        .baseUrl(ServerUrl.get("https://service.example"))
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()
                }
                // Interceptors run in the order they are added: the auth-header interceptor first,
                // then the JSON content-type one. Each of the three 30-second timeouts applies to
                // its own phase, so a whole request can take longer than 30 s.
                3 -> {
                    val authInterceptor = AuthHeaderInterceptor(appComponent.firebaseAuth.get())
                    OkHttpClient.Builder()
                        .connectTimeout(30L, TimeUnit.SECONDS)
                        .readTimeout(30L, TimeUnit.SECONDS)
                        .writeTimeout(30L, TimeUnit.SECONDS)
                        .addInterceptor(authInterceptor)
                        .addInterceptor(JsonContentTypeInterceptor())
                        .build()
                }
                // The default FirebaseAuth instance. Being memoized, it is the same object the
                // auth interceptor and the remote auth data source use.
                4 -> FirebaseAuth.getInstance()
                5 -> GsonBuilder().create()
                // The limit is set on the default instance from getInstance, so it holds for every
                // user of that instance in the process. At 15000 ms, downloads stop retrying after
                // 15 s.
                6 -> {
                    val storage = FirebaseStorage.getInstance()
                    storage.maxDownloadRetryTimeMillis = 15000L
                    storage
                }
                // Only builds the path string and creates no directory. With a filesDir of
                // "/d/files" the result is "/d/files/sessions".
                7 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)
                    val path = context.filesDir.path + File.separator + "sessions"
                    Objects.requireNonNull(path, "Cannot return null from a non-@Nullable @Provides method")
                }
                8 -> {
                    val database = appComponent.hyfeDatabase()
                    val dao = database.sessionItemDao()
                    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method")
                }
                9 -> RemovingSessionItemWorkerFactory(appComponent)
                // The first get() here sets off the chain settingsFileName → account source →
                // preferences and DAO. The first file-manager request can therefore read
                // SharedPreferences and build the Room database object.
                10 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)
                    val gson = appComponent.gson.get()
                    val fileName = appComponent.settingsFileName.get()
                    DefaultFileManager(context.getExternalFilesDir("/"), gson, fileName)
                }
                11 -> {
                    val accountLocalDataSource: AccountLocalDataSource = appComponent.accountLocalDataSource.get()
                    // Fixed at the first get() for the whole app lifetime, because settingsFileName is
                    // memoized. A user id of "42" gives "42_setting", and a null id gives
                    // "_setting". sessionFileStorage also captures this name once, when it is
                    // first built.
                    val settingsFileName = (accountLocalDataSource.getCurrentUserId() ?: "") + "_" + "setting"
                    Objects.requireNonNull(settingsFileName, "Cannot return null from a non-@Nullable @Provides method")
                }
                // Combines the memoized preferences (id 13) with the DAO held in sessionDao. It is
                // memoized itself, so ids 11 and 22 and both repository helpers read one account
                // source.
                12 -> {
                    val preferences = appComponent.sharedPreferences.get()
                    val sessionDao = appComponent.sessionDao.get()
                    AccountLocalDataSourceImpl(preferences, sessionDao)
                }
                // A private-mode preferences file opened from the application context; being
                // memoized, it is opened once.
                13 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)
                    context.getSharedPreferences("hyfe_labeling_app", Activity.MODE_PRIVATE)
                }
                14 -> SendingSessionItemWorkerFactory(appComponent)
                15 -> SyncWithRemoteWorkerFactory(appComponent)
                // Requests an ID token for the web client id taken from string resources, plus the
                // email scope. Being memoized, the options are built once and shared by every
                // AuthorizationFragment.
                16 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)
                    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(context.getString(R.string.default_web_client_id))
                        .requestEmail()
                        .build()
                }
                // Chooses by API level: 24 and up gets the network-callback provider, while API 23
                // gets the broadcast one. Since the binding is memoized, the choice is made only
                // once.
                17 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)
                    if (Build.VERSION.SDK_INT >= 24) NetworkCallbackConnectivityProvider(context) else BroadcastConnectivityProvider(context)
                }
                18 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)
                    DefaultAudioRecordingDeviceRouter(context)
                }
                // The application context's AssetManager. Each panel wraps it in its own
                // AssetsReader.
                19 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)
                    context.assets
                }
                // Uses the memoized ConnectivityManager, so building this may run case 21 first.
                20 -> DefaultNetworkHelper(appComponent.connectivityManager.get())
                // The as cast throws if getSystemService returns null.
                21 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                }
                22 -> {
                    val accountLocalDataSource: AccountLocalDataSource = appComponent.accountLocalDataSource.get()
                    // Memoized like settingsFileName, so a later change of user id is not seen here. A
                    // missing id yields "".
                    accountLocalDataSource.getCurrentUserId() ?: ""
                }
                else -> throw AssertionError(id)
            }
            // Unchecked cast over an erased type. If a provider's type argument and its case's
            // result disagree, the error appears only as a ClassCastException where the caller
            // uses the value.
            return instance as T
        }
    }

    /**
     * Component that outlives activity recreation. It holds one lifecycle object and hands out
     * activity builders tied to itself.
     */
    class ActivityRetainedComponentImpl(
        val appComponent: AppComponent,
        marker: DownloadSessionItemWorkerFactory?
    ) : ActivityRetainedComponentBase() {
        val activityRetainedComponent: ActivityRetainedComponentImpl = this
        var lifecycleProvider: Provider<Any>

        init {
            // Memoized per retained component, so getActivityRetainedLifecycle returns the same
            // object on each call for this component.
            lifecycleProvider = DoubleCheck.provider(LifecycleProvider<Any>(appComponent, this, 0))
        }

        /**
         * Returns a new builder on each call. Every activity component it builds shares this
         * retained component.
         */
        override fun activityComponentBuilder(): ActivityComponentBuilder {
            return ActivityComponentBuilderImpl(appComponent, activityRetainedComponent, null)
        }

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
            return lifecycleProvider.get() as ActivityRetainedLifecycle
        }

        /**
         * Ignores its arguments and makes a new lifecycle on every get(); the DoubleCheck wrapper
         * in init narrows that to one per component.
         */
        class LifecycleProvider<T>(
            appComponent: AppComponent,
            activityRetainedComponent: ActivityRetainedComponentImpl,
            id: Int
        ) : Provider<T> {

            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                return ActivityRetainedComponentManager_Lifecycle_Factory.newInstance() as T
            }
        }
    }

    class ViewModelComponentImpl(
        val appComponent: AppComponent,
        val activityRetainedComponent: ActivityRetainedComponentImpl,
        savedStateHandle: SavedStateHandle,
        marker: DownloadSessionItemWorkerFactory?
    ) : ViewModelComponentBase() {
        val viewModelComponent: ViewModelComponentImpl = this
        var accountViewModelProvider: Provider<AccountViewModel>
        var authorizationViewModelProvider: Provider<AuthorizationViewModel>
        var dashboardViewModelProvider: Provider<DashboardViewModel>
        var quizViewModelProvider: Provider<QuizViewModel>
        var sessionListViewModelProvider: Provider<SessionListViewModel>
        var sessionViewModelProvider: Provider<SessionViewModel>
        var sharedViewModelProvider: Provider<SharedViewModel>
        var tutorialViewModelProvider: Provider<TutorialViewModel>
        var welcomeViewModelProvider: Provider<WelcomeViewModel>

        init {
            // Ids 0 to 8 match the cases of ViewModelSwitchingProvider.get and the order of the
            // map entries below.
            accountViewModelProvider = ViewModelSwitchingProvider(appComponent, activityRetainedComponent, this, 0)
            authorizationViewModelProvider = ViewModelSwitchingProvider(appComponent, activityRetainedComponent, this, 1)
            dashboardViewModelProvider = ViewModelSwitchingProvider(appComponent, activityRetainedComponent, this, 2)
            quizViewModelProvider = ViewModelSwitchingProvider(appComponent, activityRetainedComponent, this, 3)
            sessionListViewModelProvider = ViewModelSwitchingProvider(appComponent, activityRetainedComponent, this, 4)
            sessionViewModelProvider = ViewModelSwitchingProvider(appComponent, activityRetainedComponent, this, 5)
            sharedViewModelProvider = ViewModelSwitchingProvider(appComponent, activityRetainedComponent, this, 6)
            tutorialViewModelProvider = ViewModelSwitchingProvider(appComponent, activityRetainedComponent, this, 7)
            welcomeViewModelProvider = ViewModelSwitchingProvider(appComponent, activityRetainedComponent, this, 8)
        }

        /**
         * Keys are fully qualified class names and have to match the set in
         * ActivityComponentImpl.getHiltInternalFactoryFactory. Adding a view model takes a new id,
         * a provider field, a map entry here and a key there.
         */
        @Suppress("UNCHECKED_CAST")
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
            // Builds a new immutable map on each call, and a duplicate key would make build()
            // throw. The cast only widens the Provider<out ViewModel> values, which the read-only
            // map allows.
            return ImmutableMap.builderWithExpectedSize<String, Provider<out ViewModel>>(9)
                .put("com.dradavia.labeling.presentation.dashboard.account.AccountViewModel", accountViewModelProvider)
                .put("com.dradavia.labeling.presentation.auth.AuthorizationViewModel", authorizationViewModelProvider)
                .put("com.dradavia.labeling.presentation.dashboard.DashboardViewModel", dashboardViewModelProvider)
                .put("com.dradavia.labeling.presentation.quizes.QuizViewModel", quizViewModelProvider)
                .put("com.dradavia.labeling.presentation.dashboard.session.SessionListViewModel", sessionListViewModelProvider)
                .put("com.dradavia.labeling.presentation.session.SessionViewModel", sessionViewModelProvider)
                .put("com.dradavia.labeling.presentation.SharedViewModel", sharedViewModelProvider)
                .put("com.dradavia.labeling.presentation.tutorial.TutorialViewModel", tutorialViewModelProvider)
                .put("com.dradavia.labeling.presentation.welcome.WelcomeViewModel", welcomeViewModelProvider)
                .build() as Map<String, Provider<ViewModel>>
        }

        /**
         * Not memoized. Each get() builds a new view model and, through the AppComponent helpers,
         * new repositories. Unknown ids throw an AssertionError.
         */
        class ViewModelSwitchingProvider<T>(
            appComponent: AppComponent,
            activityRetainedComponent: ActivityRetainedComponentImpl,
            val viewModelComponent: ViewModelComponentImpl,
            val id: Int
        ) : Provider<T> {

            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                val instance: Any = when (id) {
                    0 -> AccountViewModel()
                    // Gets a fresh auth repository but the shared network helper.
                    1 -> {
                        val component = viewModelComponent
                        val authRepository = AppComponent.authRepository(component.appComponent)
                        val networkHelper = component.appComponent.networkHelper.get()
                        AuthorizationViewModel(authRepository, networkHelper)
                    }
                    2 -> {
                        val accountRepository = AppComponent.accountRepository(viewModelComponent.appComponent)
                        DashboardViewModel(accountRepository)
                    }
                    // Builds the quiz repository inline from a new API proxy and remote source, a
                    // new download manager, the memoized file manager and the sessions path.
                    // Downloads and quiz files therefore resolve against the same directory
                    // string.
                    3 -> {
                        val component = viewModelComponent
                        val accountRepository = AppComponent.accountRepository(component.appComponent)
                        val appComponent = component.appComponent
                        val quizApi = appComponent.retrofit.get().create(QuizApi::class.java)
                        val remoteQuizDataSource = RemoteQuizDataSource(quizApi)
                        val downloadManager = appComponent.downloadManager()
                        val fileManager = appComponent.sessionFileStorage.get()
                        val sessionsPath = appComponent.sessionsPath.get()
                        val quizRepository = QuizRepositoryImpl(remoteQuizDataSource, downloadManager, fileManager, sessionsPath)
                        val networkHelper = component.appComponent.networkHelper.get()
                        QuizViewModel(accountRepository, quizRepository, networkHelper)
                    }
                    // The session list and session view models each get their own repository
                    // instances, so state kept inside a repository is not shared between them.
                    4 -> {
                        val component = viewModelComponent
                        val sessionRepository = component.appComponent.sessionRepository()
                        val sessionItemRepository = component.appComponent.sessionItemRepository()
                        val networkHelper = component.appComponent.networkHelper.get()
                        SessionListViewModel(sessionRepository, sessionItemRepository, networkHelper)
                    }
                    // Gets the same memoized file manager as the quiz repository, but its own
                    // session repositories.
                    5 -> {
                        val component = viewModelComponent
                        val sessionRepository = component.appComponent.sessionRepository()
                        val sessionItemRepository = component.appComponent.sessionItemRepository()
                        val networkHelper = component.appComponent.networkHelper.get()
                        val fileManager = component.appComponent.sessionFileStorage.get()
                        SessionViewModel(sessionRepository, sessionItemRepository, networkHelper, fileManager)
                    }
                    6 -> {
                        val authRepository = AppComponent.authRepository(viewModelComponent.appComponent)
                        SharedViewModel(authRepository)
                    }
                    // The account repository carries the memoized user id, and the session item
                    // repository is new for this view model.
                    7 -> {
                        val component = viewModelComponent
                        val accountRepository = AppComponent.accountRepository(component.appComponent)
                        val sessionItemRepository = component.appComponent.sessionItemRepository()
                        TutorialViewModel(accountRepository, sessionItemRepository)
                    }
                    8 -> {
                        val authRepository = AppComponent.authRepository(viewModelComponent.appComponent)
                        WelcomeViewModel(authRepository)
                    }
                    else -> throw AssertionError(id)
                }
                return instance as T
            }
        }
    }

    /**
     * Per-activity component. It supplies the view-model factory and builders for the views and
     * fragments inside the activity.
     */
    class ActivityComponentImpl(
        val appComponent: AppComponent,
        val activityRetainedComponent: ActivityRetainedComponentImpl,
        activity: Activity
    ) : ActivityComponentBase() {
        val activityComponent: ActivityComponentImpl = this

        /**
         * Each call builds a new key set and a new view-model component builder. The factory uses
         * the keys to decide which view models this graph creates.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule)
            // Fails fast with a NullPointerException if no Application is available.
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method")
            val viewModelKeys = ImmutableSet.of(
                "com.dradavia.labeling.presentation.dashboard.account.AccountViewModel",
                "com.dradavia.labeling.presentation.auth.AuthorizationViewModel",
                "com.dradavia.labeling.presentation.dashboard.DashboardViewModel",
                "com.dradavia.labeling.presentation.quizes.QuizViewModel",
                "com.dradavia.labeling.presentation.dashboard.session.SessionListViewModel",
                "com.dradavia.labeling.presentation.session.SessionViewModel",
                "com.dradavia.labeling.presentation.SharedViewModel",
                "com.dradavia.labeling.presentation.tutorial.TutorialViewModel",
                "com.dradavia.labeling.presentation.welcome.WelcomeViewModel"
            )
            // The builder starts without a SavedStateHandle, so the factory has to call
            // savedStateHandle() before build().
            val viewModelComponentBuilder = ViewModelComponentBuilderImpl(appComponent, activityRetainedComponent, null)
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, viewModelComponentBuilder)
        }

        override fun injectMainActivity(activity: MainActivity) {
        }

        override fun viewComponentBuilder(): ViewComponentBuilder {
            return ViewComponentBuilderImpl(appComponent, activityRetainedComponent, activityComponent, null)
        }

        override fun fragmentComponentBuilder(): FragmentComponentBuilder {
            return FragmentComponentBuilderImpl(appComponent, activityRetainedComponent, activityComponent, null)
        }
    }

    class ViewComponentImpl(
        val appComponent: AppComponent,
        activityRetainedComponent: ActivityRetainedComponentImpl,
        activityComponent: ActivityComponentImpl,
        view: View
    ) : ViewComponentBase() {

        /**
         * Each panel gets a new AssetsReader around the one shared AssetManager.
         */
        override fun injectCustomMainPanel(panel: CustomMainPanel) {
            val assetManager = appComponent.assetManager.get()
            panel.assetsReader = AssetsReader(assetManager)
        }
    }

    /**
     * Per-fragment component. Fragments injected here receive memoized application bindings, so
     * they share one connectivity provider, one audio router and one set of sign-in options.
     */
    class FragmentComponentImpl(
        val appComponent: AppComponent,
        val activityRetainedComponent: ActivityRetainedComponentImpl,
        val activityComponent: ActivityComponentImpl,
        fragment: Fragment
    ) : FragmentComponentBase() {
        val fragmentComponent: FragmentComponentImpl = this

        override fun injectQuizesFragment(fragment: QuizesFragment) {
            // Both instances are the memoized ones, the same ones SessionFragment receives.
            fragment.networkConnectivityProvider = appComponent.networkConnectivityProviderFactory.get()
            fragment.audioRecordingDeviceRouter = appComponent.audioRecordingDeviceRouter.get()
        }

        override fun injectSessionFragment(fragment: SessionFragment) {
            fragment.audioRecordingDeviceRouter = appComponent.audioRecordingDeviceRouter.get()
            fragment.networkConnectivityProvider = appComponent.networkConnectivityProviderFactory.get()
        }

        override fun injectAuthorizationFragment(fragment: AuthorizationFragment) {
            fragment.googleSignInOptions = appComponent.googleSignInOptions.get()
        }

        /**
         * Delegates to the activity's component. Fragments see the same nine keys, but each call
         * produces its own factory object.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            return activityComponent.getHiltInternalFactoryFactory()
        }

        override fun injectDashboardFragment(fragment: DashboardFragment) {
        }

        override fun injectWelcomeFragment(fragment: WelcomeFragment) {
        }

        override fun injectAccountFragment(fragment: AccountFragment) {
        }

        override fun injectStateFragment(fragment: StateFragment) {
        }

        override fun injectSessionListFragment(fragment: SessionListFragment) {
        }

        override fun injectTutorialFragment(fragment: TutorialFragment) {
        }
    }

    class ViewModelComponentBuilderImpl(
        val appComponent: AppComponent,
        val activityRetainedComponent: ActivityRetainedComponentImpl,
        marker: DownloadSessionItemWorkerFactory?
    ) : ViewModelComponentBuilder {
        var savedStateHandle: SavedStateHandle? = null

        /**
         * Returns the builder itself so calls can chain; a second call replaces the stored handle.
         */
        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { savedStateHandle = handle }

        /**
         * Needs savedStateHandle() to have been called first, or the !! throws a
         * NullPointerException.
         */
        override fun build(): ViewModelComponent =
            ViewModelComponentImpl(appComponent, activityRetainedComponent, savedStateHandle!!, null)
    }

    class ViewComponentBuilderImpl(
        val appComponent: AppComponent,
        val activityRetainedComponent: ActivityRetainedComponentImpl,
        val activityComponent: ActivityComponentImpl,
        marker: DownloadSessionItemWorkerFactory?
    ) : ViewComponentBuilder {
        var view: View? = null

        /**
         * Stores the view for build(); calling it again replaces the earlier view.
         */
        override fun view(view: View): ViewComponentBuilder = apply { this.view = view }

        /**
         * Needs view() to have been called first, or the !! throws a NullPointerException.
         */
        override fun build(): ViewComponent = ViewComponentImpl(appComponent, activityRetainedComponent, activityComponent, view!!)
    }

    class FragmentComponentBuilderImpl(
        val appComponent: AppComponent,
        val activityRetainedComponent: ActivityRetainedComponentImpl,
        val activityComponent: ActivityComponentImpl,
        marker: DownloadSessionItemWorkerFactory?
    ) : FragmentComponentBuilder {
        var fragment: Fragment? = null

        /**
         * Stores the fragment for build(); calling it again replaces the earlier fragment.
         */
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }

        /**
         * Needs fragment() to have been called first, or the !! throws a NullPointerException.
         */
        override fun build(): FragmentComponent =
            FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragment!!)
    }

    class ActivityComponentBuilderImpl(
        val appComponent: AppComponent,
        val activityRetainedComponent: ActivityRetainedComponentImpl,
        marker: DownloadSessionItemWorkerFactory?
    ) : ActivityComponentBuilder {
        var activity: Activity? = null

        /**
         * Stores the activity for build(); calling it again replaces the earlier activity.
         */
        override fun activity(activity: Activity): ActivityComponentBuilder = apply { this.activity = activity }

        /**
         * Needs activity() to have been called first, or the !! throws a NullPointerException.
         */
        override fun build(): ActivityComponent = ActivityComponentImpl(appComponent, activityRetainedComponent, activity!!)
    }

    class ActivityRetainedComponentBuilderImpl(
        val appComponent: AppComponent,
        marker: DownloadSessionItemWorkerFactory?
    ) : ActivityRetainedComponentBuilder {
        /**
         * Takes no input. Each build() makes a separate retained component with its own memoized
         * lifecycle.
         */
        override fun build(): ActivityRetainedComponent = ActivityRetainedComponentImpl(appComponent, null)
    }
}
