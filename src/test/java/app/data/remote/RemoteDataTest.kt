/*
 * Tests the remote data sources over Retrofit and OkHttp against a LabelingServer started for each
 * test, with a user signed in to FirebaseAuth through a Google credential. setUp sets the
 * ServerUrl system property to the server's address before building Retrofit. tearDown signs out,
 * clears the property and stops the server. Each test builds its data source from the shared
 * Retrofit instance. The tests check request headers, per-user sessions, label loading and upload
 * counts, and quiz items with their clip download. They also check failures for an unknown session
 * and for no signed-in user.
 */
package app.data.remote

import app.data.remote.RemoteQuizDataSource
import app.data.remote.RemoteSessionDataSource
import app.data.remote.RemoteSessionItemDataSource
import app.data.files.DefaultDownloadManager
import app.data.files.DownloadResult
import app.data.remote.api.QuizApi
import app.data.remote.api.ServerUrl
import app.data.remote.api.SessionApi
import app.data.remote.api.SessionItemApi
import retrofit2.converter.gson.GsonConverterFactory
import app.result.Result
import com.dradavia.labeling.data.repository.sessionitem.model.UploadSessionItem
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.GsonBuilder
import data.auth.AuthHeaderInterceptor
import kotlinx.coroutines.runBlocking
import labelingserver.LabelingServer
import network.interceptor.JsonContentTypeInterceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import retrofit2.Retrofit
import java.io.File
import java.nio.file.Files
import java.util.Base64
import java.util.concurrent.TimeUnit

// The main looper runs on its own thread, as on a device: the token task's listener is posted there.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class RemoteDataTest {
    private lateinit var server: LabelingServer
    private lateinit var client: OkHttpClient
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        server = LabelingServer.start()
        // The property is set before ServerUrl.get is called below, so that call can see it.
        System.setProperty(ServerUrl.PROPERTY, server.url())
        // as AppComponent's providers 2 and 3 join them
        client = OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .addInterceptor(AuthHeaderInterceptor(FirebaseAuth.getInstance()))
            .addInterceptor(JsonContentTypeInterceptor())
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(ServerUrl.get("https://service.example"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
        // Ann is signed in before every test; tests that need another user sign in again or sign
        // out.
        signIn("uid-ann", "Ann")
    }

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        System.clearProperty(ServerUrl.PROPERTY)
        server.stop()
    }

    private fun signIn(uid: String, name: String) {
        // The token is the base64url form of a JSON object whose sub and name come from the
        // arguments.
        val idToken = Base64.getUrlEncoder().encodeToString("{\"sub\":\"$uid\",\"name\":\"$name\"}".toByteArray())
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(idToken, null))
    }

    /**
     * A Failure makes this cast throw ClassCastException rather than the failure's own exception.
     */
    private fun <T> Result<T>.data(): T = (this as Result.Success<T>).data

    @Test
    fun requestCarriesJsonContentTypeAndBearerToken() {
        // The response's request is the one the interceptors passed on, so it carries the headers
        // they added.
        val sent = client.newCall(Request.Builder().url(server.url() + "sessions").build()).execute().use { it.request }
        assertEquals("application/json", sent.header("Content-Type"))
        // The bearer value must equal the signed-in user's current id token.
        val token = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token
        assertEquals("Bearer $token", sent.header("Authorization"))
    }

    @Test
    fun sessionsAreCreatedAndListedPerUser() = runBlocking {
        val sessions = RemoteSessionDataSource(retrofit.create(SessionApi::class.java))
        val created = sessions.createSession().data()
        assertEquals("uid-ann", created.uid)
        assertEquals(listOf(created.id), sessions.loadSessions().data().map { it.id })
        signIn("uid-bob", "Bob")
        // After Bob signs in, the same data source lists none of Ann's sessions.
        assertEquals(emptyList<Any>(), sessions.loadSessions().data())
    }

    @Test
    fun labelsAreFetchedWithLimitAndUploadedAnswersCounted() = runBlocking {
        val sessions = RemoteSessionDataSource(retrofit.create(SessionApi::class.java))
        val items = RemoteSessionItemDataSource(retrofit.create(SessionItemApi::class.java))
        val session = sessions.createSession().data()
        // A limit of 5 yields exactly five labels.
        val labels = items.loadSessionItems(session.id, 5).data()
        assertEquals(5, labels.size)
        val answers = labels.take(2).map { UploadSessionItem(it.id, "NOT_COUGH") }
        assertTrue(items.uploadSessionItems(session.id, answers) is Result.Success)
        assertEquals(2, sessions.loadSessions().data().single().labeled)
        // The second label was one of the two answered, so it now has a labeledAt time.
        assertNotNull(items.loadSessionItems(session.id, 5).data()[1].labeledAt)
    }

    @Test
    fun quizItemsComeWithAnswersAndTheirClipsDownload() = runBlocking {
        val quiz = RemoteQuizDataSource(retrofit.create(QuizApi::class.java)).fetchQuizzes().data()
        // The quiz holds 50 items, and the first must come with a sound type.
        assertEquals(50, quiz.size)
        assertNotNull(quiz[0].soundType)
        val dir = Files.createTempDirectory("sessions").toFile()
        val downloads = DefaultDownloadManager(FirebaseStorage.getInstance(), dir.path)
        val clip = downloads.downloadFile("quiz", quiz[0].remotePath, quiz[0].soundId) as DownloadResult.DownloadSuccess
        // The clip lands in the given directory as quiz/<soundId>, with bytes equal to the file at
        // the same remote path under stubs/server.
        assertEquals(File(dir, "quiz/" + quiz[0].soundId).path, clip.path)
        assertArrayEquals(File("stubs/server", quiz[0].remotePath).readBytes(), File(clip.path).readBytes())
        // a clip the storage does not hold is no error for the caller
        assertEquals(DownloadResult.DownloadIdle.INSTANCE, downloads.downloadFile("quiz", "clips/missing.wav", "x"))
    }

    @Test
    fun serverErrorAndMissingUserEndAsFailures() = runBlocking {
        val items = RemoteSessionItemDataSource(retrofit.create(SessionItemApi::class.java))
        // An unknown session id and a signed-out user each end as Result.Failure rather than a
        // thrown exception.
        assertTrue(items.loadSessionItems("no-such-session", 5) is Result.Failure)
        FirebaseAuth.getInstance().signOut()
        assertTrue(RemoteSessionDataSource(retrofit.create(SessionApi::class.java)).loadSessions() is Result.Failure)
    }
}
