/*
 * Inflates or binds the nutrient item layout and keeps typed references to its
 * ShadowConstraintLayout root, two ImageViews and two TextViews. Both inflate overloads end in
 * bind. bind resolves the four children by ID in a fixed order and throws if any is absent, so a
 * binding it returns holds every view.
 */
package com.ralmedor.android.health.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.ViewIds3;
import unnamed.LayoutResources2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HealthNutrientItemBinding implements ViewBinding {
   @NonNull
   public final ShadowConstraintLayout rootView;
   @NonNull
   public final ImageView foodImage;
   @NonNull
   public final ImageView nutrientIcon;
   @NonNull
   public final TextView nutrientName;
   @NonNull
   public final TextView nutrientWeight;

   public HealthNutrientItemBinding(@NonNull ShadowConstraintLayout rootView, @NonNull ImageView foodImage, @NonNull ImageView nutrientIcon, @NonNull TextView nutrientName, @NonNull TextView nutrientWeight) {
      this.rootView = rootView;
      this.foodImage = foodImage;
      this.nutrientIcon = nutrientIcon;
      this.nutrientName = nutrientName;
      this.nutrientWeight = nutrientWeight;
   }

   @Override
   @NonNull
   public ShadowConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static HealthNutrientItemBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent and without attaching.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static HealthNutrientItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed for layout parameters, but attachment is left to addView below, so
      // attachToParent = true needs a non-null parent.
      View root = inflater.inflate(LayoutResources2.health_nutrient_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static HealthNutrientItemBinding bind(@NonNull View rootView) {
      // id is overwritten before each lookup, so it always names the view currently being looked
      // for.
      int id = ViewIds3.nutrient_food;
      ImageView foodView = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (foodView != null) {
         id = ViewIds3.nutrient_icon;
         ImageView iconView = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (iconView != null) {
            id = ViewIds3.nutrient_name;
            TextView nameView = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (nameView != null) {
               id = ViewIds3.nutrient_weight;
               TextView weightView = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (weightView != null) {
                  // The root must be a ShadowConstraintLayout; any other type fails the cast.
                  return new HealthNutrientItemBinding((ShadowConstraintLayout)rootView, foodView, iconView, nameView, weightView);
               }
            }
         }
      }

      // Reached only after a lookup returned null; the message carries that view's resource name.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }
}
