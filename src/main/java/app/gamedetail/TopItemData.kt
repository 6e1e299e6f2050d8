/*
 * Models the two kinds of top-area items, each reporting the group it belongs to. Image items
 * always report INTRODUCTION, while video items report a mutable group.
 */
package app.gamedetail

import app.model2.GameVideo

sealed interface TopItemData {
    val groupType: TopItemGroup

    data class GameDetailTopImageData(val imageUrl: String? = null) : TopItemData {
        override val groupType: TopItemGroup
            get() = TopItemGroup.INTRODUCTION
    }

    class GameDetailTopVideoData(val video: GameVideo, var group: TopItemGroup) : TopItemData {
        override val groupType: TopItemGroup
            get() = this.group

        /**
         * Equality and hashing use both the video and the group, so two items with the same video
         * but different groups differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GameDetailTopVideoData) return false

            if (video != other.video) return false
            return group == other.group
        }

        override fun hashCode(): Int {
            var result = video.hashCode()
            result = 31 * result + group.hashCode()
            return result
        }

        override fun toString(): String {
            return "GameDetailTopVideoData(video=$video, group=$group)"
        }
    }
}
