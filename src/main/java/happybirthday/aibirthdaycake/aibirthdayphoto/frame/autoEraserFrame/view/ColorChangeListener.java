package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.view;

/**
 * Its one callback reports a size change as an increment and a height.
 */
public interface ColorChangeListener {
    void onSizeChanged(int increment, int height);
}
