package happybirthday.aibirthdaycake.aibirthdayphoto.frame.model;

/**
 * A stored event as a list shows it; getId() is its row id.
 */
public interface EventResult {
    long getId();
}
