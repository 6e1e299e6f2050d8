/*
 * Holds an introduce-link row, keeping only the topic name as content.
 */
package app.gamelist

data class IntroduceData(val content: String = "") : ListItem
