/*
 * A Gson adapter whose read accepts what write produces, so a Date round-trips as a number.
 */
package co.solvaza.library.managers

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.DateFormat
import java.util.Date

/**
 * Writes a Date as epoch milliseconds; reads milliseconds or a date string in the default
 * format, and null for anything else.
 */
class ImprovedDateTypeAdapter : TypeAdapter<Date>() {
    override fun write(out: JsonWriter, value: Date?) {
        if (value == null) out.nullValue() else out.value(value.time)
    }

    override fun read(reader: JsonReader): Date? {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            JsonToken.NUMBER -> Date(reader.nextLong())
            JsonToken.STRING -> {
                val text = reader.nextString()
                // A numeric string such as "42" becomes Date(42). Other text is parsed with the
                // default locale's date-time format, and text that neither path can read gives
                // null.
                text.toLongOrNull()?.let { Date(it) } ?: try {
                    DateFormat.getDateTimeInstance().parse(text)
                } catch (e: Exception) {
                    null
                }
            }
            else -> {
                // Skipping consumes the whole value, so an object or array in a date field leaves
                // the reader ready for the next field.
                reader.skipValue()
                null
            }
        }
    }
}
