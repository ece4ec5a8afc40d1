/*
 * Retrofit endpoints for one session's label items, addressed by the session id in the path.
 */
package app.data.remote.api

import com.dradavia.labeling.data.repository.sessionitem.model.SessionItemDTO
import com.dradavia.labeling.data.repository.sessionitem.model.UploadSessionItem
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface SessionItemApi {
    @GET("sessions/{session_id}/labels")
    suspend fun getLabels(@Path("session_id") sessionId: String, @Query("limit") limit: Int): List<SessionItemDTO>

    /**
     * Sends the answered items as the body with the platform in a header; the call returns
     * nothing, so a failed request shows up only as a thrown exception.
     */
    @PATCH("sessions/{session_id}/labels")
    suspend fun uploadLabels(@Path("session_id") sessionId: String, @Body items: List<UploadSessionItem>, @Header("X-Platform") platform: String)
}
