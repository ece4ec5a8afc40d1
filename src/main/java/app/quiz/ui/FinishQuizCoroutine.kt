/*
 * Ends a quiz: when the quiz is finished, the account's quiz-finished action runs on the IO
 * dispatcher and the file manager is queried about the quiz sub-directory. On every call, the
 * result is then published and the position is reset.
 */
@file:JvmName("FinishQuizCoroutine")

package app.quiz.ui

import app.data.repository.account.AccountRepositoryImpl
import app.data.repository.account.QuizFinishedAction
import app.quiz.repository.QuizRepositoryImpl
import com.dradavia.labeling.presentation.quizes.QuizViewModel
import domain.model.quiz.FinishQuizData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun finishQuiz(model: QuizViewModel, itemsSize: Int, finished: Boolean) {
    if (finished) {
        withContext(Dispatchers.IO) {
           QuizFinishedAction(model.accountRepository as AccountRepositoryImpl)(this)
        }
        val quizRepository = model.quizRepository as QuizRepositoryImpl
        // Handles the quiz sub-directory below the repository's base path
        quizRepository.fileManager.isDownloaded(quizRepository.path + File.separator + "quiz")
    }
    // The position is read before it is reset to 0 below, so the result keeps the position the
    // quiz reached.
    model.mutableResult.value = FinishQuizData(itemsSize, model.position)
    model.position = 0
}
