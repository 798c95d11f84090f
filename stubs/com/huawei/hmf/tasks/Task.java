// Stand-in for com.huawei.hmf.tasks.Task (Huawei HMF tasks, not served): a task that already holds its
// result and hands it to each success listener on the main looper.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        return this;
    }

    /**
     * Never calls the listener, since tasks here always succeed.
     */
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
