package com.solranex.ridereservation.utils;

import androidx.work.n;
import androidx.work.v;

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
    n request = new n.a(ResetDisclaimerWorker.class)
        .g(durationInSeconds, TimeUnit.SECONDS)
        .a(ResetDisclaimerWorker.class.getSimpleName())
        .b();
    v.f()
        .b(request);
  }
}
