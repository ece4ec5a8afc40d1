/*
 * Stores a single LimitData record as JSON in a fixed file inside the example-app folder under
 * rootDir, and creates, advances, reads or removes that record. updateLimitData either starts a
 * new record with count 1 or reads the stored one and raises its count by one. Both paths rewrite
 * the whole file through writeLimitData. getLimitData and continueTimerData share readLimitData,
 * which parses with Gson's reader and yields null for an empty file.
 */
package app.data.files

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import com.dradavia.labeling.domain.models.timer.LimitData
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.StringReader
import java.io.StringWriter

class DefaultFileManager(
    private val rootDir: File?,
    private val json: Gson,
    private val fileName: String
) : FileManager {

    // Not read anywhere; lock durations are computed from the counter instead
    private val counterLockValues: Map<Int, Long> = mapOf(
        0 to 30000L,
        1 to 300000L,
        2 to 1800000L,
        3 to 3600000L,
        4 to 7200000L,
        5 to 21600000L
    )

    override suspend fun isDownloaded(path: String): Boolean {
        val file = File(path)
        var result = false
        if (file.exists()) {
            result = file.deleteRecursively()
        }
        return result
    }

    /**
     * The session id passed in replaces whichever id the stored record held.
     */
    override suspend fun updateLimitData(sessionId: String): LimitData {
        val storageFile =  File(getStorageDir(), fileName)
        return if (storageFile.exists().not()) {
            newTimerData(storageFile,sessionId)
        } else {
            continueTimerData(storageFile, sessionId)
        }
    }

    override suspend fun getLimitData(): LimitData? {
        val dir = File(getStorageDir())
        if(dir.exists().not()) {
            // mkdir creates only the last folder, so it succeeds only when rootDir itself already
            // exists.
            dir.mkdir()
        }
        val file = File(dir, fileName)
        // A missing file means no record exists yet, so callers get null rather than an exception.
        if (file.exists().not()) return null
        return readLimitData(file)
    }

    override suspend fun deleteLimitData() {
        val storageFile =  File(getStorageDir(), fileName)
        if(storageFile.exists()) {
            storageFile.delete()
        }
    }

    private fun getStorageDir(): String {
        return "${rootDir?.path}${File.separator}example-app"
    }

    private suspend fun newTimerData(file: File, sessionId: String): LimitData {
        val counterValue = 1
        file.parentFile?.mkdirs()
        file.createNewFile()
        // The third value is the count times 15000, so a fresh record holds count 1 and 15000.
        val fileData = LimitData(sessionId,counterValue, counterValue * 15000L)
        writeLimitData(fileData, file)
        return fileData
    }

    private suspend fun continueTimerData(file: File, sessionId: String): LimitData {
        // A stored count of 2 becomes 3 with 45000. An empty file reads as null, so the count
        // restarts at 1 with 15000.
        val counterValue = (readLimitData(file)?.count ?: 0) + 1
        val fileData = LimitData(sessionId,counterValue, 15000L *  counterValue)
        writeLimitData(fileData, file)
        return fileData
    }

    // Parses the file the same way Gson.fromJson does: an empty document yields null
    private fun readLimitData(file: File): LimitData? {
        val fileReader = StringReader(file.readText())
        val jsonReader = json.newJsonReader(fileReader)
        val oldLenient = jsonReader.isLenient
        // Lenient mode is switched on only for this read and is restored in the finally block,
        // even when parsing throws.
        jsonReader.isLenient = true
        var `object`: Any? = null
        try {
            // When peek succeeds there is content, so the value is false. An EOFException on the
            // first peek means the document is empty, and the read is skipped entirely.
            val hasNext =  try {
                jsonReader.peek()
                false
            } catch (eofException: EOFException) {
                true
            }
            if (!hasNext) {
                try {
                    val adapter: TypeAdapter<LimitData> = json.getAdapter(TypeToken.get(LimitData::class.java))
                    `object` = adapter.read(jsonReader)

                } catch (eofException: EOFException) {
                    // An EOF after content has started means the document is truncated, so it is
                    // reported as a syntax error.
                    throw JsonSyntaxException(eofException)

                }
            }
        } catch (stateException: IllegalStateException) {
            throw JsonSyntaxException(stateException)
        } catch (ioException: IOException) {
            throw JsonSyntaxException(ioException)
        } catch (assertionError: AssertionError) {
            val error =
                AssertionError("AssertionError (GSON 2.8.6): " + assertionError.message)
            error.initCause(assertionError)
            throw error
        } finally {
            jsonReader.isLenient = oldLenient
        }

        if (`object` != null) {
            try {
                // A second top-level value or other trailing text after the record is rejected
                // rather than ignored.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonIOException("JSON document was not fully consumed.")
                }
            } catch (malformedException: MalformedJsonException) {
                throw JsonSyntaxException(malformedException)

            } catch (ioException: IOException) {
                throw JsonIOException(ioException)
            }
        }

        return LimitData::class.java.cast(`object`)
    }

   private fun writeLimitData(fileData: LimitData?, file: File) {
       // A null record is written as the JSON literal null. Otherwise the record is serialized
       // through the LimitData type.
       val jsonString = if (fileData == null) {
            val jsonElement: JsonNull = JsonNull.INSTANCE
            val stringWriter = StringWriter()

            try {
                val jsonWriter =  json.newJsonWriter(stringWriter)
                json.toJson(jsonElement, jsonWriter)
            } catch (ioException: IOException) {
                throw JsonIOException(ioException)
            }

            stringWriter.toString()
        } else {
            val writer = StringWriter()

            try {
                val docWriter =  json.newJsonWriter(writer)
                json.toJson(fileData, LimitData::class.java, docWriter)
            } catch (ioException: IOException) {
                throw JsonIOException(ioException)
            }

            writer.toString()
           }
        // writeText replaces the whole file content, so each update overwrites the previous
        // record.
        file.writeText(jsonString)
    }
}
