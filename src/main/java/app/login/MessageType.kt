/*
 * Two message kinds: a text short message and a voice short message.
 */
package app.login

enum class MessageType {
    /**
     * 文字短信
     */
    MESSAGE,
    /**
     * 语音短信
     */
    VOICE
}
