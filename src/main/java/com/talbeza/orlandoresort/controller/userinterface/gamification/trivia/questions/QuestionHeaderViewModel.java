/*
 * Builds the header row shown above a trivia question's answers, with the question text as the
 * subtitle, the image alt text as the title, and an image whose size comes from
 * ImageSizeCalculator. The image is hidden when the question has no image URL.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions;

import android.text.TextUtils;
import android.view.View;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.helper.GamificationTheme;
import com.talbeza.orlandoresort.model.gamification.ImageSizeCalculator;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaQuestion;

public final class QuestionHeaderViewModel extends BaseItemViewModel {
    private final String title;
    private final String subtitle;
    private int imageSize;
    private final String imageUrl;

    QuestionHeaderViewModel(TriviaQuestion question, GamificationTheme helper, int width, int leftMargin, int rightMargin) {
        super(helper);
        title = question.getImageAltText();
        imageUrl = question.getImageUrl();
        subtitle = question.getQuestionText();
        // The size always uses the "Full (2x2)" menu type, whatever type the answers use, together
        // with the screen width and tile margins that QuestionListViewModel passes in.
        setImageSize(ImageSizeCalculator.calculateMenuImageSize(
                "Full (2x2)",
                width,
                leftMargin,
                rightMargin
        ));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_question_header;
    }

    public String getTitle() {
        return title;
    }

    public int getImageSize() {
        return imageSize;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getImageVisibility() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the image.
        return TextUtils.isEmpty(imageUrl) ? View.GONE : View.VISIBLE;
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
        notifyPropertyChanged(702);
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
