/*
 * A Gson exclusion strategy that drops every field carrying the runtime GsonExclude annotation and
 * never skips a whole class.
 */
package com.melvarex.base.util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class GsonAnnotationExclusion implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return f.getAnnotation(GsonExclude.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
