package com.calberio.messaging.google

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.InstallationTokenResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class GoogleInstallationTokenListener(
    private val continuation: Continuation<String?>,
) : OnCompleteListener<InstallationTokenResult> {
    override fun onComplete(task: Task<InstallationTokenResult>) {
        // A cancelled or failed task resumes the caller with null and its result is not read.
        if (!task.isSuccessful) {
            continuation.resume(null)
            return
        }

        // A result without a token also resumes with null.
        continuation.resume(task.result?.token)
    }
}
