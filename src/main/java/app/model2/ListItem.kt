package app.model2

/**
 * 各种子类列表可显示的数据
 */
interface ListItem {
    /**
     * 轮播项数据对象类
     * @param topic 专题信息
     * @param rotationDates 轮播项内图标数据列表
     */
    data class RotationItemData(
        val topic: Topic?,
        val rotationDates: List<ChoiceCategory.Data>
    ) : ListItem

    /**
     * 专题延展数据
     * @param topic 专题信息
     */
    data class TopicItemData(
        val topic: Topic
    ) : ListItem

    /**
     * 游戏网格列表项数据对象类
     * @param games 游戏列表数据
     */
    data class GridGameListItemData(
        val games: List<Game>
    ) : ListItem

    /**
     * 游戏排行榜项数据对象类
     * @param topic 专题数据
     * @param game 游戏数据
     * @param rankingNumber 游戏当前排名
     */
    data class RankingGameItemData(
        val topic: Topic?,
        val game: Game,
        val rankingNumber: Int
    ) : ListItem
}
