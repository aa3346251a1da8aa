/*
 * Gives Gson the runtime type List<? extends String> for reading string lists.
 */
package com.solranex.coredatalayer.persistence.typeconverters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListFromJsonTypeToken extends TypeToken<List<? extends String>> {
    StringListFromJsonTypeToken() {}
}
