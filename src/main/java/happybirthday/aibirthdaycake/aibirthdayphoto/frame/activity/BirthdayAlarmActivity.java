/*
 * Adds named birthdays to a Room database and lists its events. onCreate opens the database and
 * shows the stored events. A tap on the add button checks the name, inserts a BIRTHDAY event for
 * the picked date and rebuilds the list. All queries run on the main thread, and the database is
 * closed in onDestroy.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.R;
import happybirthday.aibirthdaycake.aibirthdayphoto.frame.persistence.EventDatabase;

import android.database.sqlite.SQLiteConstraintException;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import app.model.Event;
import app.model.EventType;
import app.ui.binding2.InputRowBinding;
import app.ui.binding2.ListItemBinding;

/**
 * Stores birthdays (a name and a date) in the event database and lists the stored ones.
 */
public class BirthdayAlarmActivity extends AppCompatActivity {
    private EventDatabase database;
    private InputRowBinding nameRow;
    private DatePicker datePicker;
    private LinearLayout eventList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday_alarm);
        nameRow = InputRowBinding.bind(findViewById(R.id.name_row));
        nameRow.labelText.setText(R.string.birthday_name);
        datePicker = findViewById(R.id.date_picker);
        eventList = findViewById(R.id.event_list);
        // Allowing main-thread queries lets the insert and the list query run synchronously,
        // inside the click handler and in onCreate.
        database = Room.databaseBuilder(getApplicationContext(), EventDatabase.class, "events")
                .allowMainThreadQueries().build();
        findViewById(R.id.btn_add_birthday).setOnClickListener(v -> addBirthday());
        showEvents();
    }

    private void addBirthday() {
        String name = nameRow.inputField.getText().toString().trim();
        if (name.isEmpty()) {
            nameRow.errorText.setText(R.string.birthday_name_missing);
            return;
        }
        // DatePicker months count from 0 and LocalDate months from 1, so picker month 0 becomes
        // January (1).
        LocalDate date = LocalDate.of(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
        try {
            database.getEventDao().insertEvent(new Event(0, EventType.BIRTHDAY.name(), name, "", false, true, date, "", null));
        } catch (SQLiteConstraintException e) {
            // The unique index on name, surname and date refuses a birthday stored before.
            nameRow.errorText.setText(R.string.birthday_exists);
            return;
        }
        // The error and the input are cleared only after a successful insert, so a refused name
        // stays in the field for editing.
        nameRow.errorText.setText(null);
        nameRow.inputField.setText(null);
        showEvents();
    }

    private void showEvents() {
        // The rows are cleared first; otherwise each add would list every event again below the
        // old rows.
        eventList.removeAllViews();
        DateTimeFormatter format = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG);
        // Each event the DAO returns gets a row, not only the one just added.
        for (Event event : database.getEventDao().getEvents()) {
            // Passing true attaches the inflated row to eventList directly.
            ListItemBinding row = ListItemBinding.inflate(getLayoutInflater(), eventList, true);
            row.titleText.setText(event.getName());
            row.subtitleText.setText(event.getOriginalDate().format(format));
        }
    }

    @Override
    protected void onDestroy() {
        database.close();
        super.onDestroy();
    }
}
