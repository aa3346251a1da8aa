package com.solranex.ridereservation.utils;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.solranex.ridereservation.workers.ResetDisclaimerWorker;

import java.util.concurrent.TimeUnit;

/**
 * Encapsulates the WorkManager setup needed to reset the disclaimer acceptance flag via a worker.
 */
public final class ResetDisclaimerScheduler {

  /**
   * The private constructor keeps this the only instance of the class.
   */
  public static final ResetDisclaimerScheduler instance = new ResetDisclaimerScheduler();

  private ResetDisclaimerScheduler() {}
  /** Schedules a one-time WorkManager job that resets disclaimer acceptance. */
  public final void scheduleReset(long durationInSeconds) {
    // durationInSeconds is passed with TimeUnit.SECONDS, so 3600 means one hour. The worker's
    // simple class name is the same string for every request built here.
    OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ResetDisclaimerWorker.class)
        .setInitialDelay(durationInSeconds, TimeUnit.SECONDS)
        .addTag(ResetDisclaimerWorker.class.getSimpleName())
        .build();
    WorkManager.getInstance()
        .enqueue(request);
  }
}
