package app.gamelist

import app.model2.Topic

/**
 * Time axis row of a "time_axis" or "manual_time_axis" topic.
 */
data class TimeAxisData(val topic: Topic) : ListItem
