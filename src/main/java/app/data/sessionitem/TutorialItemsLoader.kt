/*
 * Returns a fixed list of three tutorial items with asset sources, and each call builds a new
 * list; getItems gives the same result as invoke.
 */
package app.data.sessionitem

import app.result.Result
import app.result.Result.Success
import domain.model.session.SessionItem
import domain.model.session.SourceType

class TutorialItemsLoader(
    private val repository: SessionItemRepository
) {
    /**
     * The answers cough, not_cough and not_sure go with files 001, 003 and 002 in that order, so
     * for the last two the file number and the list position differ.
     */
    suspend operator fun invoke(): Result<List<SessionItem>> = Success(
            listOf(
                SessionItem(
                    "1",
                    "",
                    "001.m4a",
                    "cough",
                    SourceType.ASSETS,
                    1,
                ),
                SessionItem(
                    "2",
                    "",
                    "003.m4a",
                    "not_cough",
                    SourceType.ASSETS,
                    2,
                ),
                SessionItem(
                    "3",
                    "",
                    "002.m4a",
                    "not_sure",
                    SourceType.ASSETS,
                    3,
                )
            )
        )

    /** The items under the name their caller uses. */
    suspend fun getItems(): Result<List<SessionItem>> = invoke()
}
