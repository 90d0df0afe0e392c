/*
 * Holds four recommendation flags that Moshi maps from differently named JSON keys.
 * RecommendSwitchActivity reads these field names by reflection, so renaming one breaks its
 * lookup.
 */
package com.vallenix.android.setting.base.recommend;

import com.vallenix.android.common.data.BaseData;

import com.squareup.moshi.Json;

/**
 * Recommend configuration holder.
 */
public class RecommendConfig extends BaseData {
    @Json(name = "allowLectureRecommend")
    public boolean lecture;
    @Json(name = "allowNotify")
    public boolean notify;

    @Json(name = "allowDiscountRecommend")
    public boolean discount;
    @Json(name = "allowCommunityRecommend")
    public boolean community;
}
