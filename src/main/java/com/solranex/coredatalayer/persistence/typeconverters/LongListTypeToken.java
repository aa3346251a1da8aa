/*
 * Gives Gson the runtime type List<? extends Long> for writing long lists.
 */
package com.solranex.coredatalayer.persistence.typeconverters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LongListTypeToken extends TypeToken<List<? extends Long>> {
    LongListTypeToken() {}
}
