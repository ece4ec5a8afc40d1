/*
 * Retrofit endpoints: POST sessions creates a session on the server and returns it, and GET
 * sessions lists them.
 */
package app.data.remote.api

import com.dradavia.labeling.data.repository.session.model.SessionDTO
import retrofit2.http.GET
import retrofit2.http.POST

interface SessionApi {
    @POST("sessions")
    suspend fun createSession(): SessionDTO

    @GET("sessions")
    suspend fun getSessions(): List<SessionDTO>
}
