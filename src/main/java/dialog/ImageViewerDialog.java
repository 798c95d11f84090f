/*
 * Opens a saved image full screen. show stores the path in the fragment's arguments under "path"
 * and shows a Viewer. The Viewer's onCreateView builds a match-parent ImageView and loads that
 * path with Glide. Because the path is in the arguments rather than a field, it survives the
 * fragment being recreated.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

/** Shows a saved image (file path or content Uri string) full screen. */
public class ImageViewerDialog {

    public static void show(FragmentManager manager, String path) {
        Viewer viewer = new Viewer();
        Bundle args = new Bundle();
        args.putString("path", path);
        viewer.setArguments(args);
        viewer.show(manager, "image_viewer");
    }

    /** The full-screen dialog (a DialogFragment cannot have a static show(manager, path) of its own). */
    public static class Viewer extends DialogFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // setStyle has to run before the dialog is created, which is why it is in onCreate.
            // The full-screen theme removes the title bar and fills the screen.
            setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView image = new ImageView(requireContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Glide.with(this) ties the load to the fragment's lifecycle, so it is cleared when
            // the fragment goes away.
            Glide.with(this).load(requireArguments().getString("path")).into(image);
            return image;
        }
    }
}
