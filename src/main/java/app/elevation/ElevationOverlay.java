package app.elevation;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/**
 * Applies an overlay color to surfaces in order to convey their elevation.
 *
 * <p>The strength of the overlay depends on the elevation of the surface, see:
 *
 * <ul>
 *   <li>{@link ElevationOverlay#applyOverlay(int, float)}
 *   <li>{@link ElevationOverlay#compositeOverlay(int, float)}
 *   <li>{@link ElevationOverlay#calculateOverlayAlpha(float)}
 * </ul>
 */
public class ElevationOverlay {

  // Alpha applied to the overlay color before it is layered on top of the result.
  private static final int overlayAlpha = Math.round(5.1f);

  private final boolean enabled;
  // Color layered over the given color with the elevation based alpha.
  private final int elevationOverlayColor;
  // Color added on top with a small fixed alpha when the elevation based alpha is positive.
  private final int elevationOverlayAccentColor;
  // Color that a given color has to match, once made opaque, for the overlay to be applied.
  private final int backgroundColor;
  private final float displayDensity;

  /**
   * Creates an {@link ElevationOverlay}, extracting resource attributes from the given {@link
   * Context}.
   *
   * @param context A context to get resource attributes from.
   */
  public ElevationOverlay(Context context) {
    // The enabled flag defaults to false and the colors to 0 when the attributes are missing.
    this(
        MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
        MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0),
        MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0),
        MaterialColors.getColor(context, R.attr.colorSurface, 0),
        context.getResources().getDisplayMetrics().density);
  }

  /**
   * Initializes a new {@link ElevationOverlay} with the given resource values.
   *
   * @param enabled                True if Elevation overlays should be enabled.
   * @param elevationOverlayColor   Color layered with the elevation based alpha.
   * @param elevationOverlayAccentColor Color added on top with a small fixed alpha.
   * @param backgroundColor         Color that a given color has to match for the overlay to be
   *                                applied.
   * @param displayDensity          The display density of the screen.
   */
  public ElevationOverlay(
      boolean enabled,
      int elevationOverlayColor,
      int elevationOverlayAccentColor,
      int backgroundColor,
      float displayDensity) {
    this.enabled = enabled;
    this.elevationOverlayColor = elevationOverlayColor;
    this.elevationOverlayAccentColor = elevationOverlayAccentColor;
    this.backgroundColor = backgroundColor;
    this.displayDensity = displayDensity;
  }

  /** Returns true if elevation overlays are enabled. */
  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Returns true if the given {@code color}, made opaque, is the same as the background color.
   */
  private boolean isSameAsBackground(int color) {
    // Alpha is forced to 255 before comparing, so the match ignores the input's transparency but
    // not the stored background's.
    return ColorUtils.setAlphaComponent(color, 255) == backgroundColor;
  }

  /**
   * Returns the overlay alpha fraction for the given elevation.
   *
   * @param elevation The elevation of the surface the color is drawn on.
   */
  public float calculateOverlayAlpha(float elevation) {
    // The alpha grows logarithmically with the elevation relative to the display density and is
    // capped at 1.
    if (displayDensity <= 0 || elevation <= 0) {
      // Zero or negative density would divide by zero or flip the sign, so no overlay is produced
      // at all.
      return 0f;
    }
    // Example: elevation 8 at density 2 gives log1p(4) ≈ 1.609, so 4.5 × 1.609 + 2 ≈ 9.24, divided
    // by 100 ≈ 0.092.
    return Math.min(((4.5f * (float) Math.log1p(elevation / displayDensity) + 2f)
        / 100f), 1f);
  }

  /**
   * Overlays the given {@code backgroundColor} with an alpha depending on the {@code
   * elevation}. The alpha of the given color is kept in the result.
   *
   * @param backgroundColor           The color which the overlay will be drawn with.
   * @param elevation               The elevation that the overlay will represent.
   */
  public int compositeOverlay(int backgroundColor, float elevation) {
    float alpha = calculateOverlayAlpha(elevation);
    int backgroundAlpha = Color.alpha(backgroundColor);
    // The color is made opaque before blending so that its own alpha does not weaken the mix; the
    // original alpha is restored at the end.
    backgroundColor = ColorUtils.setAlphaComponent(backgroundColor, 255);
    int result = MaterialColors.layer(backgroundColor, elevationOverlayColor, alpha);
    // The fixed-alpha overlay is skipped at zero elevation, so a flat surface keeps exactly the
    // blended color.
    if (alpha > 0 && elevationOverlayAccentColor != Color.TRANSPARENT) {
      int overlayColor = ColorUtils.setAlphaComponent(elevationOverlayAccentColor, overlayAlpha);
      result = MaterialColors.layer(result, overlayColor);
    }
    // The result takes back the caller's alpha, so a half-transparent input stays half
    // transparent.
    return ColorUtils.setAlphaComponent(result, backgroundAlpha);
  }

  /**
   * Overlays the given {@code backgroundColor} with an alpha depending on the {@code
   * elevation}, only if overlays are enabled and the color is the same as the background color.
   * Otherwise the color is returned unchanged.
   *
   * @param backgroundColor           The color which the overlay will be drawn with.
   * @param elevation               The elevation that the overlay will represent.
   */
  public int applyOverlay(int backgroundColor, float elevation) {
    // Colors that differ from the background, even only in alpha once made opaque, are returned
    // unchanged.
    if (!enabled || !isSameAsBackground(backgroundColor)) {
      return backgroundColor;
    }
    return compositeOverlay(backgroundColor, elevation);
  }
}
