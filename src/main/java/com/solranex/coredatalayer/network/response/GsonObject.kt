/*
 * Base for Serializable models that parse JSON without throwing and print themselves as JSON.
 * fromJson returns null for a null string, for malformed JSON and for JSON whose structure does
 * not fit the target class.
 */
package com.solranex.coredatalayer.network.response

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import java.io.Serializable
import java.lang.reflect.Type
import timber.log.Timber

abstract class GsonObject : Serializable {

    /**
     * Registered only for the requested top-level class, it re-parses the whole element with a
     * plain Gson. A mismatch in any nested field therefore makes the whole object null.
     */
    private class FailSafeJsonDeserializer : JsonDeserializer<Any> {
        private val gson = Gson()

        override fun deserialize(element: JsonElement, type: Type, context: JsonDeserializationContext): Any? {
            return try {
                // The plain Gson has no adapter registered, so this call does not re-enter this
                // deserializer.
                this.gson.fromJson<Any>(element.toString(), type)
            } catch (e: Exception) {
                // field did not match expected structure so we just return null.
                null
            }
        }
    }

    companion object {
        private val failSafeDeserializer = FailSafeJsonDeserializer()

        fun <T> fromJson(jsonString: String?, classType: Class<T>): T? {
            return jsonString?.let {
                return try {
                    // A new Gson is built on each call so the adapter is registered for exactly
                    // classType.
                    GsonBuilder().registerTypeAdapter(classType, failSafeDeserializer).create().fromJson(it, classType)
                } catch (e: JsonSyntaxException) {
                    Timber.e(e, "fromJson: invalid json")
                    null
                }
            }
        }
    }

    private fun toJsonString(prettyPrint: Boolean = false): String {
        // IDENTITY keeps field names as declared, and serializeNulls writes null fields as JSON
        // nulls instead of dropping them.
        return GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.IDENTITY).serializeNulls().also {
            if (prettyPrint) {
                it.setPrettyPrinting()
            }
        }.create().toJson(this)
    }

    fun toJson(): String = toJsonString()

    /**
     * Pretty-printed for readability; toJson gives the compact form.
     */
    override fun toString(): String = toJsonString(true)
}
