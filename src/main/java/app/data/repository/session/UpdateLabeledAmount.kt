/*
 * Writes the labeled count for one session, with id and amount fixed at construction, to local
 * storage only, returning that call's Result unchanged.
 */
package app.data.repository.session

import app.result.Result

internal class UpdateLabeledAmount(
    private val repository: SessionRepositoryImpl,
    private val sessionId: String,
    private val labeledAmount: Int
) {

    suspend operator fun invoke(): Result<Unit> {
        return repository.localDataSource.updateLabeledAmount(
            sessionId = sessionId,
            labeledAmount = labeledAmount
        )
    }
}
