package app.gamelist

import app.model2.Recommend

/**
 * Row of recommendation entries ("recommendation" content type).
 */
data class RecommendItem(val recommends: List<Recommend>) : ListItem
