package com.vallenix.android.setting.base.recommend;

import com.vallenix.android.common.data.BaseData;

import unnamed.JsonName;

/**
 * Recommend configuration holder.
 */
public class RecommendConfig extends BaseData {
    /**
     * The switch page uses these Java field names as item keys; rename both together.
     */
    @JsonName(name = "allowLectureRecommend")
    public boolean lecture;
    @JsonName(name = "allowNotify")
    public boolean notify;

    @JsonName(name = "allowDiscountRecommend")
    public boolean discount;
    @JsonName(name = "allowCommunityRecommend")
    public boolean community;
}
