package app.model2

/** A search entry of a home channel (GET homepage-channels/{id}/searchs). */
typealias SearchItem = Search
