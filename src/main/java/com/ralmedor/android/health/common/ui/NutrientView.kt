/*
 * A horizontal row that shows one inflated item each for protein, carbohydrate and fat, always in
 * that order, with a divider only between items. setNutrients rebuilds the row from scratch, so it
 * can be called repeatedly. The layout editor shows sample values.
 */
package com.ralmedor.android.health.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.ralmedor.android.health.common.databinding.HealthNutrientItemBinding

import unnamed.DrawableResources

/**
 * 横向依次显示蛋白质、碳水、脂肪的含量
 */
class NutrientView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        // SHOW_DIVIDER_MIDDLE draws this drawable only between children, so a single item gets no
        // divider.
        dividerDrawable = context.getDrawable(DrawableResources.horizontal_divider_6)
        if (isInEditMode) {
            // Sample data, so the layout editor preview has items to show.
            setNutrients(60, 12, 88)
        }
    }

    fun setNutrients(protein: Int, carb: Int, fat: Int) {
        // Clearing first keeps repeated calls from stacking duplicate items.
        removeAllViews()
        // A zero or negative amount omits its item. For example, setNutrients(60, 0, 88) shows two
        // items with one divider.
        if (protein > 0) {
            // With attachToRoot set to true, the inflated item is added to this row right away.
            HealthNutrientItemBinding.inflate(LayoutInflater.from(context), this, true)
                .also {
                    it.foodImage.setImageResource(DrawableResources.food_chicken)
                    it.nutrientName.text = "蛋白质"
                    it.nutrientWeight.text = "$protein g"
                    it.nutrientIcon.setImageResource(DrawableResources.nutrient_protein)
                }
        }
        if (carb > 0) {
            HealthNutrientItemBinding.inflate(LayoutInflater.from(context), this, true)
                .also {
                    it.foodImage.setImageResource(DrawableResources.food_bread)
                    it.nutrientName.text = "碳水"
                    it.nutrientWeight.text = "$carb g"
                    it.nutrientIcon.setImageResource(DrawableResources.nutrient_carbo)
                }
        }
        if (fat > 0) {
            HealthNutrientItemBinding.inflate(LayoutInflater.from(context), this, true)
                .also {
                    it.foodImage.setImageResource(DrawableResources.food_cheese)
                    it.nutrientName.text = "脂肪"
                    it.nutrientWeight.text = "$fat g"
                    it.nutrientIcon.setImageResource(DrawableResources.nutrient_fat)
                }
        }
    }
}
