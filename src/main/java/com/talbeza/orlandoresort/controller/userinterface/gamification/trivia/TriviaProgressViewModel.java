/*
 * Tracks a trivia run's progress for data binding: the one-based question number shown, the total
 * question count, an elapsed time shown as minutes and seconds, a separate raw tick counter, a
 * count of answered questions and a completion flag. Callers set the total before calling advance,
 * which moves the current index and updates the shown number. incrementElapsed and tickMillis are
 * driven separately, and resetElapsed clears both counters.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.trivia;

import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.helper.GamificationTheme;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TriviaProgressViewModel extends BaseItemViewModel {
    private String description;
    private String elapsedText;
    private int answeredCount = 0;
    private int elapsedSeconds = 0;
    private long elapsedMillis = 0;
    /**
     * Starts at -1 so that the first advance moves to index 0 and shows "1".
     */
    private int currentIndex = -1;
    private String totalQuestions;
    private String questionNumber = "1";
    private boolean complete;

    public TriviaProgressViewModel(GamificationTheme helper) {
        super(helper);
    }

    void advance() {
        int nextIndex = ++currentIndex;
        // totalQuestions stays null until setTotalQuestions runs, and Integer.valueOf throws
        // NumberFormatException on null, so the total must be set before the first advance.
        int total = Integer.valueOf(totalQuestions) - 1;
        // With a total of 5, calls move the index through 0 to 4 and show "1" to "5"; a sixth call
        // still raises the index to 5 but leaves the shown number at "5".
        if (nextIndex <= total) {
            setQuestionNumber(String.valueOf(currentIndex + 1));
        }
    }

    private void setQuestionNumber(String number) {
        this.questionNumber = number;
        notifyPropertyChanged(276);
    }

    public String getQuestionNumber() {
        return questionNumber;
    }

    void incrementAnsweredCount() {
        answeredCount++;
    }

    void resetAnsweredCount() {
        answeredCount = 0;
    }

    int getCurrentIndex() {
        return this.currentIndex;
    }

    int getAnsweredCount() {
        return answeredCount;
    }

    void incrementElapsed() {
        elapsedSeconds++;
        // elapsedText stays null until this method or resetElapsed first runs.
        elapsedText = formatTime();
        notifyPropertyChanged(1269);
    }

    /**
     * Called once per millisecond tick; the answer time sent with each answer.
     */
    void tickMillis() {
        elapsedMillis++;
    }

    /**
     * Returns the count of tickMillis calls, not a measured clock time.
     */
    long getElapsedTime() {
        return elapsedMillis;
    }

    void resetElapsed() {
        elapsedSeconds = 0;
        elapsedMillis = 0;
        elapsedText = formatTime();
        notifyPropertyChanged(1269);
    }

    @Override
    public String getDescriptionText() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(102);
    }

    public String getElapsedText() {
        return elapsedText;
    }

    void setTotalQuestions(int totalQuestions) {
        this.totalQuestions = String.valueOf(totalQuestions);
        notifyPropertyChanged(1296);
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    void setComplete(boolean complete) {
        this.complete = complete;
        notifyPropertyChanged(514);
    }

    public boolean isComplete() {
        return complete;
    }

    private String formatTime() {
        // The seconds become a Date offset from the epoch and are printed in UTC so the local zone
        // adds no offset, which makes 75 seconds print "01:15". The mm field is minutes within the
        // hour, so 3600 seconds prints "00:00".
        int millis = elapsedSeconds * 1000;
        TimeZone tz = TimeZone.getTimeZone("UTC");
        SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
        format.setTimeZone(tz);
        return format.format(new Date(millis));
    }
}
