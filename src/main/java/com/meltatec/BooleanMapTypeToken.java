/*
 * Gson type token capturing HashMap<Integer, Boolean> for generic deserialization.
 */
package com.meltatec;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class BooleanMapTypeToken extends TypeToken<HashMap<Integer, Boolean>> {
}
