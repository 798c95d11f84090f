/*
 * Tests BirthdayAlarmActivity's add form and its list of rows. A blank name is refused, a new
 * birthday becomes a row with its name and formatted date, and the same name and date cannot be
 * added twice. The tests also check that two events differing in two boolean fields and the notes
 * text are equal and collapse to one in a set. They check that saved birthdays are listed again
 * when the screen is built anew. The helpers fill the form, click add, and read rows from
 * event_list.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.Event;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BirthdayAlarmActivityTest {
    /**
     * Months are passed here as 1 to 12, and DatePicker takes them zero-based, hence month - 1.
     */
    private static void addBirthday(BirthdayAlarmActivity activity, String name, int year, int month, int day) {
        ((TextView) activity.findViewById(R.id.inputField)).setText(name);
        ((DatePicker) activity.findViewById(R.id.date_picker)).updateDate(year, month - 1, day);
        activity.findViewById(R.id.btn_add_birthday).performClick();
    }

    private static String rowText(BirthdayAlarmActivity activity, int index, int id) {
        View row = ((LinearLayout) activity.findViewById(R.id.event_list)).getChildAt(index);
        // Each row is a child view of event_list that holds its own header and title texts.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int rowCount(BirthdayAlarmActivity activity) {
        return ((LinearLayout) activity.findViewById(R.id.event_list)).getChildCount();
    }

    private static String errorText(BirthdayAlarmActivity activity) {
        return ((TextView) activity.findViewById(R.id.errorText)).getText().toString();
    }

    @Test
    public void addsABirthdayAndRefusesTheSameNameAndDateTwice() {
        BirthdayAlarmActivity activity = Robolectric.buildActivity(BirthdayAlarmActivity.class).setup().get();
        // A name of a single space counts as no name, so no row is added.
        addBirthday(activity, " ", 2000, 5, 17);
        assertEquals("Enter a name", errorText(activity));
        assertEquals(0, rowCount(activity));

        addBirthday(activity, "Anna", 2000, 5, 17);
        assertEquals(1, rowCount(activity));
        assertEquals("Anna", rowText(activity, 0, R.id.itemHeaderText));
        assertEquals("May 17, 2000", rowText(activity, 0, R.id.itemTitleText));
        // A successful add clears the error text.
        assertEquals("", errorText(activity));

        // Adding the same name and date again is refused with a message, and no second row
        // appears.
        addBirthday(activity, "Anna", 2000, 5, 17);
        assertEquals("This birthday is already saved", errorText(activity));
        assertEquals(1, rowCount(activity));
    }

    @Test
    public void eventsThatDifferOnlyInFavoriteYearMatterOrNotesAreOneInASet() {
        LocalDate date = LocalDate.of(2000, 5, 17);
        Event saved = new Event(1, "BIRTHDAY", "Anna", "", false, true, date, "", null);
        Event edited = new Event(1, "BIRTHDAY", "Anna", "", true, false, date, "cake", null);
        // Equality and the hash ignore the fields that differ, so the set keeps only one of the
        // two events.
        assertEquals(saved, edited);
        assertEquals(1, new HashSet<>(Arrays.asList(saved, edited)).size());
    }

    @Test
    public void storedBirthdaysAreListedWhenTheScreenIsOpenedAgain() {
        ActivityController<BirthdayAlarmActivity> first = Robolectric.buildActivity(BirthdayAlarmActivity.class).setup();
        addBirthday(first.get(), "Ben", 1990, 1, 2);
        addBirthday(first.get(), "Anna", 2000, 5, 17);
        // The first screen is taken all the way to destroyed, so the second screen starts fresh
        // and can only show what was stored.
        first.pause().stop().destroy();

        BirthdayAlarmActivity activity = Robolectric.buildActivity(BirthdayAlarmActivity.class).setup().get();
        assertEquals(2, rowCount(activity));
        // Anna is listed first even though Ben was added first.
        assertEquals("Anna", rowText(activity, 0, R.id.itemHeaderText));
        assertEquals("May 17, 2000", rowText(activity, 0, R.id.itemTitleText));
        assertEquals("Ben", rowText(activity, 1, R.id.itemHeaderText));
        assertEquals("January 2, 1990", rowText(activity, 1, R.id.itemTitleText));
    }
}
