package app.result

/** Transforms the data of a success; a failure is passed on unchanged. */
@Suppress("UNCHECKED_CAST")
suspend inline fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> = when (this) {
    is Result.Success -> Result.Success(transform(data))
    else -> this as Result<R>
}

/** Chains a step that itself yields a result; a failure is passed on unchanged. */
@Suppress("UNCHECKED_CAST")
suspend inline fun <T, R> Result<T>.flatMap(transform: (T) -> Result<R>): Result<R> = when (this) {
    is Result.Success -> transform(data)
    else -> this as Result<R>
}
