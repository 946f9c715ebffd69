// Stand-in for play-services-tasks (left out of the build with the rest of Play services).

package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
