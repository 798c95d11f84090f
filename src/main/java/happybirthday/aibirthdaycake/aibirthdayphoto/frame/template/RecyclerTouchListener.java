/*
 * Turns raw RecyclerView touches into item click and long-press callbacks on an ItemListener. A
 * GestureDetector classifies each event: a confirmed single tap reports a click from the intercept
 * hook, and a long press reports directly from the detector's callback. Each report finds the
 * child under the touch point and its adapter position.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.template;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private ItemListener adjustListener;
    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ItemListener listener){

        adjustListener = listener;
        // Returning true from onSingleTapUp makes onTouchEvent return true only on the up event
        // that ends a tap.
        gestureDetector = new GestureDetector(context,new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {

                View child = recyclerView.findChildViewUnder(e.getX(),e.getY());

                if(child != null && listener != null) {
                    // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) if the
                    // child has no bound adapter position yet.
                    listener.onItemLongPress(child,recyclerView.getChildAdapterPosition(child));
                }
            }

        });
    }
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

        View child = recyclerView.findChildViewUnder(motionEvent.getX(),motionEvent.getY());
        // Only a single tap confirmed by the gesture detector counts as a click
        if(child != null && adjustListener != null && gestureDetector.onTouchEvent(motionEvent)){
            adjustListener.onItemClick(child,recyclerView.getChildAdapterPosition(child));
        }
        // Returning false never takes the gesture away, so scrolling and child views still receive
        // every event.
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    public interface ItemListener{
        public void onItemClick(View v, int position);
        public void onItemLongPress(View v, int position);
    }
}
