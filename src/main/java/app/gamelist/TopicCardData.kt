package app.gamelist

import app.model2.Topic

/**
 * Atlas topic shown as a rotating card pager.
 */
data class TopicCardData(val topic: Topic) : ListItem
