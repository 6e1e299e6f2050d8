/*
 * Editable profile fields, each carrying the key sent in modify requests.
 */
package app.account2

enum class ProfileField(val key: String) {
    NICK_NAME("nickname"), QQ("qq"), GENDER("gender"), BIRTHDAY("birthday"), ICON("icon"), INTRODUCTION("introduction")
}
