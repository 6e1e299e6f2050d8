package app.gson

/**
 * 从响应 JSON 对象中取出该 key 对应的字段再进行解析
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodKey(val key: String = "")
