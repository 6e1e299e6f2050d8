/*
 * Exception for player errors that carries an integer error code with its message.
 */
package app.videoplayer

class PlayerException(
    private val errorCode: Int,
    private val errorMessage:String
): Exception(errorMessage){
}
