/*
 * Callback for the adjustment item picked by a FilterAdapter row tap or selectFilter.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.adjust;

public interface FilterSelectListener {
    void onFilterSelected(FilterAdapter.FilterItem filterItem);
}
