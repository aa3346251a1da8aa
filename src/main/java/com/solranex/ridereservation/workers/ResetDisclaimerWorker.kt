/*
 * Background WorkManager job that records the disclaimer as accepted through DisclaimerPreferences
 * and always reports success, with no retry path.
 */
package com.solranex.ridereservation.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.solranex.ridereservation.DisclaimerPreferences

class ResetDisclaimerWorker(context: Context, params: WorkerParameters) :
  Worker(context, params) {

  override fun doWork(): Result {
    DisclaimerPreferences.setDisclaimerAccepted(applicationContext, true)
    return Result.success()
  }
}
