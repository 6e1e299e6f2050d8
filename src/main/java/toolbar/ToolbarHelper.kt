package toolbar

/**
 * The toolbar's size, as the web pages ask for it to lay themselves out under it.
 */
object ToolbarHelper {

    /** The height of the app's toolbar in dp (the Material toolbar height). */
    fun getDefaultHeight(): Float = 56f
}
