/*
 * Gson serializer that writes Kotlin Boolean values as numeric JSON primitives instead of
 * true/false literals.
 */
package com.solranex.analytics.model.ddl

import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class BooleanSerializer : JsonSerializer<Boolean> {
    override fun serialize(
        src: Boolean?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonPrimitive{
        // Null and false both become 0; only true becomes 1.
        return JsonPrimitive( (if (src == true) 1 else 0) )
    }
}
