/*
 * Builds the session items for a quiz: it fetches the quizzes remotely, downloads each clip one
 * after another, and maps each quiz to a local-source item whose index is its position in the
 * fetched list.
 */
package app.quiz.repository

import android.util.Log
import app.data.files.DownloadResult
import app.result.Result
import app.result.flatMap
import com.dradavia.labeling.data.repository.quiz.model.QuizDTO
import domain.model.session.SessionItem
import domain.model.session.SourceType

class StartQuiz(
    private val repository: QuizRepositoryImpl,
) {
    suspend operator fun invoke(): Result<List<SessionItem>> {
        val fetchQuizzesRes = repository.remoteQuizDataSource.fetchQuizzes()
        return fetchQuizzesRes.flatMap { quizzes: List<QuizDTO> ->
            val list = mutableListOf<SessionItem>()
            quizzes.forEachIndexed { i, quiz ->
                Log.d(QuizRepositoryImpl.TAG, quiz.soundType.name)
                // Each download finishes before the next quiz is handled, so the list keeps the
                // fetch order.
                val result = repository.downloadManager.downloadFile(
                    "quiz",
                    quiz.remotePath,
                    quiz.soundId,
                )
                // A DownloadIdle result still adds the quiz, with an empty path; any other outcome
                // adds nothing, which leaves a gap in the indexes.
                when (result) {
                    is DownloadResult.DownloadSuccess ->
                        list += buildQuizResult(quiz, result.path, i)
                    is DownloadResult.DownloadIdle -> list += buildQuizResult(quiz, "", i)
                }
            }
            Result.Success(list)
        }
    }
}

/** A quiz item: its clip at the downloaded path, answered with the quiz's sound type. */
internal fun buildQuizResult(quiz: QuizDTO, path: String, index: Int): SessionItem =
    SessionItem(quiz.soundId, "quiz", path, quiz.soundType.type, SourceType.LOCAL, index)
