/*
 * Gives Gson the runtime type List<? extends String> for writing string lists.
 */
package com.solranex.coredatalayer.persistence.typeconverters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {
    StringListTypeToken() {}
}
