/*
 * Gson type token capturing HashMap<Integer, Long> for generic deserialization.
 */
package com.meltatec;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class LongMapTypeToken extends TypeToken<HashMap<Integer, Long>> {
}
