package app.installations;

import com.google.firebase.installations.InstallationTokenResult;

import X3.l_2;

/**
 * Asynchronous access to an installation id and its auth token.
 */
public interface FirebaseIdentity {
    l_2<String> getId();
    /**
     * When refresh is true a new token is requested instead of a cached one.
     */
    l_2<InstallationTokenResult> getToken(boolean refresh);
}
