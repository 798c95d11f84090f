/*
 * Layout that stacks a plain image view under a GL filter view showing the same bitmap. The GL
 * view is pinned to the top and bottom of the image view, so the filtered output covers exactly
 * the height the image takes. setImageSource feeds both views, deferring the GL copy until its
 * surface exists. Filter scripts and intensities go straight to the GL view, and
 * captureFilteredBitmap reads the rendered result back through a callback.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.adjust;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import editor.AdjustImageView;
import editor.BitmapConsumer;
import filter.FilterGLView;

public class PhotoEditorView extends RelativeLayout {
    private Bitmap currentBitmap;
    public FilterGLView glView;
    private AdjustImageView imageView;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    @SuppressLint({"Recycle", "ResourceType"})
    private void initViews(AttributeSet attrs) {
        // Initialize and configure the original image view
        imageView = new AdjustImageView(getContext());
        // The GL view's ALIGN_TOP and ALIGN_BOTTOM rules refer to this id 1.
        imageView.setId(1);
        imageView.setAdjustViewBounds(true);
        imageView.setBackgroundColor(Color.WHITE);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        layoutParams.addRule(CENTER_IN_PARENT, TRUE);

        // Layout params aligned to the image view; not attached to any view
        LayoutParams filteredParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        filteredParams.addRule(CENTER_IN_PARENT, TRUE);

        // Initialize and configure the GLSurfaceView (glView)
        glView = new FilterGLView(getContext(), attrs);
        glView.setId(3);
        glView.setVisibility(View.VISIBLE);
        glView.setDisplayMode(FilterGLView.DisplayMode.DISPLAY_ASPECT_FIT);
        glView.setBackgroundColor(Color.TRANSPARENT);

        LayoutParams glParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        glParams.addRule(CENTER_IN_PARENT, TRUE);
        // The height follows the image view rather than wrap_content, which keeps both layers the
        // same size.
        glParams.addRule(ALIGN_TOP, 1);
        glParams.addRule(ALIGN_BOTTOM, 1);
        filteredParams.addRule(ALIGN_TOP, 1);
        filteredParams.addRule(ALIGN_BOTTOM, 1);
        addView(imageView, layoutParams);
        addView(glView, glParams);
    }

    /**
     * When the GL view is not visible, the callback is never called.
     */
    public void captureFilteredBitmap(final BitmapConsumer callback) {
        if (glView.getVisibility() == View.VISIBLE) {
            glView.requestBitmap(new FilterGLView.BitmapCallback() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    callback.accept(bitmap);
                }
            });
        }
    }

    /**
     * The last bitmap passed to setImageSource, not the filtered output.
     */
    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    public FilterGLView getGLSurfaceView() {
        return glView;
    }

    public void setFilterEffect(String config) {
        glView.setFilterWithConfig(config);
    }

    public void setFilterIntensity(float intensity) {
        glView.setFilterIntensity(intensity);
    }

    /**
     * Shows the bitmap in the plain view at once; if the GL view has no image handler yet, the
     * bitmap is handed over in the surface-created callback instead.
     */
    public void setImageSource(final Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        if (glView.getImageHandler() != null) {
            glView.setImageBitmap(bitmap);
        } else {
            glView.setSurfaceCreatedCallback(new FilterGLView.SurfaceCreatedCallback() {
                @Override
                public void onSurfaceCreated() {
                    glView.setImageBitmap(bitmap);
                }
            });
        }
        currentBitmap = bitmap;
    }
}
