/*
 * Immutable pair of an item count and a correct-answer count, with value equality over both.
 * Neither int is range-checked.
 */
package domain.model.quiz;

public final class FinishQuizData {
    public final int itemsSize;
    public final int correctAnswers;

    public FinishQuizData(int itemsSize, int correctAnswers) {
        this.itemsSize = itemsSize;
        this.correctAnswers = correctAnswers;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FinishQuizData) {
                FinishQuizData other = (FinishQuizData)o;
                if (this.itemsSize == other.itemsSize && this.correctAnswers == other.correctAnswers) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // For example, itemsSize 10 and correctAnswers 7 give 10*31+7 = 317. The pairs (1, 0) and
        // (0, 31) both give 31, so different results can collide.
        return this.itemsSize * 31 + this.correctAnswers;
    }

    public String toString() {
        return "FinishQuizData(itemsSize=" + this.itemsSize + ", correctAnswers=" + this.correctAnswers + ")";
    }
}
