/*
 * A check box whose button tint can follow Material theme colors. The constructor wraps the
 * context in the Material theme overlay for the default check-box style. It then reads two
 * attributes: an explicit buttonTint, which is applied at once, and the useMaterialThemeColors
 * flag. That flag takes effect in onAttachedToWindow, or at once through
 * setUseMaterialThemeColors. Both paths build a four-state tint list from theme colors and keep it
 * in themeTintList.
 */
package ui.button;

import com.google.android.material.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class ThemedMaterialButton extends AppCompatCheckBox {
   private static final int DEFAULT_STYLE_RES;
   private static final int[][] TINT_STATES;
   /**
    * Built on first need and then reused, so theme colors that change after that first build are
    * not picked up.
    */
   private ColorStateList themeTintList;
   private boolean useMaterialThemeColors;

   public ThemedMaterialButton(Context context, AttributeSet attributeSet) {
      this(context, attributeSet, R.attr.checkboxStyle);
   }

   /**
    * Each color lays a theme color over colorSurface at an opacity, matching TINT_STATES by index:
    * enabled and checked uses colorControlActivated at 1.0, enabled and unchecked uses
    * colorOnSurface at 0.54, and both disabled states use colorOnSurface at 0.38.
    */
   private ColorStateList getMaterialThemeColorsTintList() {
      if (this.themeTintList == null) {
         int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
         int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
         int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
         int[][] states = TINT_STATES;
         int[] colors = new int[states.length];
         colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0F);
         colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54F);
         colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38F);
         colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38F);
         this.themeTintList = new ColorStateList(states, colors);
      }

      return this.themeTintList;
   }

   @Override
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      // A tint that is already present, for example one from the buttonTint attribute, is kept;
      // the theme tint is applied only when the button has none.
      if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
         this.setUseMaterialThemeColors(true);
      }

   }

   public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
      this.useMaterialThemeColors = useMaterialThemeColors;
      if (useMaterialThemeColors) {
         CompoundButtonCompat.setButtonTintList(this, this.getMaterialThemeColorsTintList());
      } else {
         // Passing null clears any tint, including one that came from the buttonTint attribute.
         CompoundButtonCompat.setButtonTintList(this, null);
      }

   }

   public ThemedMaterialButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
      super(MaterialThemeOverlay.wrap(context, attributeSet, defStyleAttr, DEFAULT_STYLE_RES), attributeSet, defStyleAttr);
      // getContext() returns the overlay-wrapped context given to super, so the attributes below
      // resolve against the overlay theme.
      Context themedContext = this.getContext();
      TypedArray a = ThemeEnforcement.obtainStyledAttributes(themedContext, attributeSet, R.styleable.MaterialCheckBox, defStyleAttr, DEFAULT_STYLE_RES);
      if (a.hasValue(R.styleable.MaterialCheckBox_buttonTint)) {
         CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, a, R.styleable.MaterialCheckBox_buttonTint));
      }

      this.useMaterialThemeColors = a.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);
      a.recycle();
   }

   static {
      DEFAULT_STYLE_RES = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
      TINT_STATES = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
   }
}
