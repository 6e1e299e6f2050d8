/*
 * Retrofit converter factory that writes request bodies as UTF-8 JSON and reads response bodies
 * through Gson, tolerating payloads that don't match. Both converters get a Gson adapter for the
 * declared type. A response is first parsed into a JSON tree. When the method carries a MethodKey
 * with a non-empty key, only that field of the top-level object is kept. If the declared raw type
 * is List, Map or String and the data doesn't match, the tree is replaced by an empty array,
 * object or string before the adapter converts it, and a Unit return type skips parsing.
 */
package app.gson

import okio.Buffer
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.OutputStreamWriter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Objects
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class GsonConverterFactory(private val gson: Gson) : Converter.Factory() {

    @Suppress("UNCHECKED_CAST")
    override fun requestBodyConverter(type: Type,
                   parameterAnnotations: Array<Annotation>,
                   methodAnnotations: Array<Annotation>,
                   retrofit: Retrofit): Converter<*, RequestBody> {
        // The unchecked cast lets a single converter class serve any declared type.
        val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>
        return GsonRequestBodyConverter(gson, adapter)
    }

    @Suppress("UNCHECKED_CAST")
    override fun responseBodyConverter(type: Type,
                    annotations: Array<out Annotation>,
                    retrofit: Retrofit): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>
        return GsonResponseBodyConverter(gson, adapter, type, annotations)
    }

    private class GsonRequestBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) : Converter<T, RequestBody> {

        companion object {
            private val MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8")
        }

        @Throws(IOException::class)
        override fun convert(value: T): RequestBody {
            val buffer = Buffer()
            val writer = OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8)
            val jsonWriter = gson.newJsonWriter(writer)
            adapter.write(jsonWriter, value)
            // Closing flushes the UTF-8 writer into the buffer; if the buffer were read before
            // that, the body could miss bytes still held by the writer.
            jsonWriter.close()
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString())
        }

    }

    private class GsonResponseBodyConverter<T>(private val gson: Gson,
                                               private val adapter: TypeAdapter<T>,
                                               private val type: Type,
                                               private val annotations: Array<out Annotation>) : Converter<ResponseBody, T> {

        @Suppress("UNCHECKED_CAST")
        @Throws(IOException::class)
        override fun convert(value: ResponseBody): T {
            // Unit results close the body without reading it, so no JSON is required.
            if (type == Unit::class.java) {
                value.close()
                return Unit as T
            }
            // Only the first MethodKey counts; without one, key is null and the whole tree is
            // used.
            val methodKey = annotations.asSequence().filterIsInstance<MethodKey>().firstOrNull()
            val key = methodKey?.key
            var jsonElement: JsonElement = try {
                gson.fromJson(value.charStream(), JsonElement::class.java)
            } catch (e: Throwable) {
                value.close()
                throw e
            }
            // 指定了 key 时只解析对应字段，取不到则按 null 处理
            if (!key.isNullOrEmpty()) {
                jsonElement = try {
                    // E.g. {"data":{...}} with key data yields the inner object; a missing field,
                    // or a top-level array whose asJsonObject throws, yields JsonNull.
                    jsonElement.asJsonObject.get(key) ?: JsonNull.INSTANCE
                } catch (e: Exception) {
                    JsonNull.INSTANCE
                }
            }
            // 返回类型与数据不符时用对应的空值代替
            val rawType = (type as? ParameterizedType)?.rawType ?: type
            when {
                rawType == List::class.java -> {
                    if (jsonElement !is JsonArray) {
                        jsonElement = JsonArray()
                    }
                }
                rawType == Map::class.java -> {
                    if (jsonElement !is JsonObject) {
                        jsonElement = JsonObject()
                    }
                }
                // JsonNull is not a JsonPrimitive, so a null or missing String field also becomes
                // an empty string.
                rawType == String::class.java && jsonElement !is JsonPrimitive -> {
                    jsonElement = JsonPrimitive("")
                }
            }
            // use closes the body after conversion, even if the adapter throws.
            return value.use { adapter.fromJsonTree(jsonElement) }
        }

    }

    companion object {

        fun createDefault(): GsonConverterFactory {
            return create(Gson())
        }

        fun create(gson: Gson?): GsonConverterFactory {
            // A null gson fails here with an IllegalArgumentException.
            return GsonConverterFactory(requireNotNull(gson) { "gson == null" })
        }
    }

}
