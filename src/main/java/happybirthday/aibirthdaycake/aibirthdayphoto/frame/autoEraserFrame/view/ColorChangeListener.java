package happybirthday.aibirthdaycake.aibirthdayphoto.frame.autoEraserFrame.view;

/**
 * Its one callback reports the colour a ColorSeekBar was moved to, with the bar's position.
 */
public interface ColorChangeListener {
    void onColorChanged(int colorBarPosition, int color);
}
