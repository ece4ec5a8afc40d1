/*
 * Starts a quiz through QuizRepository and emits the returned items once through a LiveEvent.
 * Connectivity is sampled when startQuiz is called and handed to launchWithRequiredConnection. The
 * result event and the position counter are public fields for other code to use. This class only
 * initializes them: result has no value and position is 0.
 */
package com.dradavia.labeling.presentation.quizes

import androidx.lifecycle.LiveData
import app.utils.network.NetworkHelper
import app.presentation.base.BaseViewModel
import app.result.LiveEvent
import domain.model.quiz.FinishQuizData
import domain.model.session.SessionItem
import domain.repository.AccountRepository
import domain.repository.QuizRepository

class QuizViewModel(
    val accountRepository: AccountRepository,
    val quizRepository: QuizRepository,
    private val connectivityManager: NetworkHelper
) : BaseViewModel() {

    private val mutableQuestions = LiveEvent<List<SessionItem>>()
    @JvmField
    val questions: LiveData<List<SessionItem>> = mutableQuestions

    val mutableResult = LiveEvent<FinishQuizData?>()
    @JvmField
    val result: LiveData<FinishQuizData?> = mutableResult

    @JvmField
    var position = 0

    fun startQuiz() {
        launchWithRequiredConnection(
            { quizRepository.startQuiz() },
            { mutableQuestions.value = it },
            connectivityManager.isConnected()
        )
    }
}
