/*
 * Gson type token that captures the type Any.
 */
package com.gh.zqzs.common.util

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
