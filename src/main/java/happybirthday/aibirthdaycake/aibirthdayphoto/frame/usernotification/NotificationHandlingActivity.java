/*
 * Acts as a pass-through target: on creation it starts BirthdayPhotoSplashActivity with a new
 * intent, carrying none of the incoming extras, and finishes itself at once.
 */
package happybirthday.aibirthdaycake.aibirthdayphoto.frame.usernotification;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import happybirthday.aibirthdaycake.aibirthdayphoto.frame.activity.BirthdayPhotoSplashActivity;

public class NotificationHandlingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, BirthdayPhotoSplashActivity.class);
        startActivity(intent);
        finish();
    }

}
