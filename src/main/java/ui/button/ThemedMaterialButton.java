package ui.button;

import app.resources.AttrIds;
import app.resources.ResourceIds;
import app.resources.StyleIds;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.t_2;
import androidx.core.widget.c_2;

import com.google.android.material.internal.r_2;

import colors.ThemeColors;
import styling.ColorStateListResolver;
import theme.ButtonDrawableBuilder;

/**
 * Checkbox-style button that can tint itself from theme colors when useMaterialThemeColors is set.
 */
public class ThemedMaterialButton extends t_2 {
   private static final int DEFAULT_STYLE_RES;
   private static final int[][] TINT_STATES;
   private ColorStateList themeTintList;
   private boolean useMaterialThemeColors;

   public ThemedMaterialButton(Context context, AttributeSet attributeSet) {
      this(context, attributeSet, AttrIds.g0);
   }

   /**
    * Built once and cached, so theme changes after the first call are not reflected.
    */
   private ColorStateList getMaterialThemeColorsTintList() {
      if (this.themeTintList == null) {
         int colorControlActivated = ThemeColors.d(this, AttrIds.l);
         int colorOnSurface = ThemeColors.d(this, AttrIds.p);
         int colorSurface = ThemeColors.d(this, AttrIds.v);
         int[][] states = TINT_STATES;
         int[] colors = new int[states.length];
         // The colors follow TINT_STATES in order: enabled+checked gets the full activated color;
         // enabled+unchecked gets onSurface at 0.54 over surface; both disabled rows get onSurface
         // at 0.38.
         colors[0] = ThemeColors.j(colorSurface, colorControlActivated, 1.0F);
         colors[1] = ThemeColors.j(colorSurface, colorOnSurface, 0.54F);
         colors[2] = ThemeColors.j(colorSurface, colorOnSurface, 0.38F);
         colors[3] = ThemeColors.j(colorSurface, colorOnSurface, 0.38F);
         this.themeTintList = new ColorStateList(states, colors);
      }

      return this.themeTintList;
   }

   @Override
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Applies the theme tint on attach only when no tint was set by other means, so an explicit
      // tint from XML is kept.
      if (this.useMaterialThemeColors && c_2.b(this) == null) {
         this.setUseMaterialThemeColors(true);
      }

   }

   public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
      this.useMaterialThemeColors = useMaterialThemeColors;
      if (useMaterialThemeColors) {
         c_2.d(this, this.getMaterialThemeColorsTintList());
      } else {
         c_2.d(this, null);
      }

   }

   /**
    * The context is wrapped with the default style first, and attributes are then read from
    * getContext() so the themed context is used.
    */
   public ThemedMaterialButton(Context context, AttributeSet attributeSet, int n) {
      super(ButtonDrawableBuilder.c(context, attributeSet, n, DEFAULT_STYLE_RES), attributeSet, n);
      Context themedContext = this.getContext();
      TypedArray a = r_2.i(themedContext, attributeSet, ResourceIds.b5, n, DEFAULT_STYLE_RES);
      if (a.hasValue(ResourceIds.c5)) {
         c_2.d(this, ColorStateListResolver.a(themedContext, a, ResourceIds.c5));
      }

      // Only the flag is stored here; the tint itself is applied later, in onAttachedToWindow.
      this.useMaterialThemeColors = a.getBoolean(ResourceIds.d5, false);
      // The TypedArray must be recycled after its last read.
      a.recycle();
   }

   static {
      DEFAULT_STYLE_RES = StyleIds.G;
      // Negative ids mean "state absent". Rows are matched in order, so enabled+checked must come
      // first.
      TINT_STATES = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
   }
}
