/*
 * Groups the welfare options decoded by Gson from one JSON object: a discount stamp, a game
 * initial account, and lists of promotional labels and exclusive welfare, each null when its key
 * is absent.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class WelfareSetting(
    /**
     * 折扣变身卡 {@link DiscountStamp}
     */
    @SerializedName("discount_stamp")
    val discountStamp: DiscountStamp? = null,

    /**
     * 特权 {@link PromotionTag}
     */
    @SerializedName("promotional_label")
    val promotionalLabel: List<PromotionTag>? = null,

    /**
     * 专享福利 {@link ExclusiveWelfare}
     */
    @SerializedName("exclusive_welfare")
    val exclusiveWelfare: List<ExclusiveWelfare>? = null,

    /**
     * 自动领取游戏初始号 {@link GameInitAccount}
     */
    @SerializedName("game_init_account")
    val gameInitAccount: GameInitAccount? = null
)
