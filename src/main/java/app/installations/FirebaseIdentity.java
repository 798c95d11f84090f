/*
 * Abstracts fetching an ID and a token result as Play services Tasks.
 */
package app.installations;

import com.google.firebase.installations.InstallationTokenResult;

import com.google.android.gms.tasks.Task;

public interface FirebaseIdentity {
    Task<String> getId();
    Task<InstallationTokenResult> getToken(boolean refresh);
}
