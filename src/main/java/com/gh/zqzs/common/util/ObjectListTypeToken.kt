/*
 * Gson type token capturing List<Any> for deserializing untyped JSON arrays.
 */
package com.gh.zqzs.common.util

import com.google.gson.reflect.TypeToken

class ObjectListTypeToken : TypeToken<List<Any>>()
