/*
 * Thin wrapper over the FilterGLView owned by a PhotoEditorView, created through Builder.
 * applyFilter and setFilterEffect both end in setFilterWithConfig on that same view, the first
 * directly and the second through PhotoEditorView. applyIntensity forwards a single mapped
 * adjustment value with its type index.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.adjust;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import filter.FilterGLView;

public class FilterController {
    private Context context;
    public PhotoEditorView photoEditorView;
    private FilterGLView glView;
    private boolean enableCache;
    private final LayoutInflater layoutInflater;
    private List<View> pendingViews;
    private List<View> cachedViews;

    private FilterController(Builder builder) {
        this.context = builder.context;
        this.photoEditorView = builder.photoEditorView;
        this.glView = builder.glView;
        this.enableCache = builder.enableCache;
        // The context must be non-null here, since getSystemService is called on it.
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.pendingViews = new ArrayList<>();
        this.cachedViews = new ArrayList<>();
    }

    public static class Builder {
        public Context context;
        public PhotoEditorView photoEditorView;
        public FilterGLView glView;
        public boolean enableCache = true;

        /**
         * Takes the GL view at construction, which works because PhotoEditorView creates it in its
         * own constructor.
         */
        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.photoEditorView = photoEditorView;
            this.glView = photoEditorView.getGLSurfaceView();
        }

        public Builder setCacheEnabled(boolean enableCache) {
            this.enableCache = enableCache;
            return this;
        }
        public FilterController build() {
            return new FilterController(this);
        }
    }

    public void applyFilter(String filterFormat) {
        glView.setFilterWithConfig(filterFormat);
    }

    public void setFilterEffect(String filterFormat) {
        photoEditorView.setFilterEffect(filterFormat);
    }

    /**
     * The value is already mapped into the parameter range, type is the FilterItem index 0–3, and
     * the flag is passed to setAdjustIntensity unchanged.
     */
    public void applyIntensity(float value, int type, boolean addUndo) {
        glView.setAdjustIntensity(value, type, addUndo);
    }
}
