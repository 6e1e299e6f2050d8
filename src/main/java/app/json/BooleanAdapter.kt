package app.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a flag the server sends as a boolean, a number (non-zero is true) or a string ("true",
 * "on", "yes" or a non-zero number are true); null reads as false.
 */
class BooleanAdapter : TypeAdapter<Boolean>() {

    override fun write(out: JsonWriter, value: Boolean?) {
        out.value(value == true)
    }

    override fun read(reader: JsonReader): Boolean {
        return when (reader.peek()) {
            JsonToken.BOOLEAN -> reader.nextBoolean()
            JsonToken.NUMBER -> reader.nextDouble() != 0.0
            JsonToken.STRING -> when (val text = reader.nextString().trim().lowercase()) {
                "true", "on", "yes" -> true
                else -> text.toDoubleOrNull()?.let { it != 0.0 } ?: false
            }
            else -> {
                reader.skipValue()
                false
            }
        }
    }
}
