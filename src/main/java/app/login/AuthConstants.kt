package app.login

/**
 * How an account signed in: with a saved token, a username and password, or a phone number.
 */
enum class AuthConstants {
    TOKEN,
    USERNAME,
    PHONE
}
