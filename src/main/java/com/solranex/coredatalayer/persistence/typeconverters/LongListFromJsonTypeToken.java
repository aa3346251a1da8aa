/*
 * Gives Gson the runtime type List<? extends Long> for reading long lists.
 */
package com.solranex.coredatalayer.persistence.typeconverters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LongListFromJsonTypeToken extends TypeToken<List<? extends Long>> {
    LongListFromJsonTypeToken() {}
}
