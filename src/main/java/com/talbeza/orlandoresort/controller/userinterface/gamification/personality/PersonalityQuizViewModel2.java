/*
 * Wraps one PersonalityResult for display. At construction it copies the title, description and
 * hero image, and takes the first CTA link's text as a choice label. Two PublishSubjects carry
 * user actions out: publishQuizResult emits a DeepLinkRequest built from the first CTA link's
 * content reference, and publishCard emits a PersonalityCardModel of the result's title,
 * description and image. Package-private getters expose those subjects as Observables to code in
 * the same package. Being PublishSubjects, they deliver only events published after a subscriber
 * attaches.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.personality;

import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.helper.GamificationTheme;
import com.talbeza.orlandoresort.model.gamification.DeepLinkRequest;
import com.talbeza.orlandoresort.model.gamification.PersonalityCardModel;
import com.talbeza.orlandoresort.network.gamification.domain.personality.PersonalityContentRef;
import com.talbeza.orlandoresort.network.gamification.domain.personality.PersonalityResult;

import io.reactivex.Observable;

public class PersonalityQuizViewModel2 extends BaseItemViewModel {

    private String description;
    private String imageUrl;
    private String title;
    /**
     * May be null; then every display field stays null and both publish methods emit nothing.
     */
    private final PersonalityResult personality;

    private io.reactivex.subjects.PublishSubject<DeepLinkRequest> resultSubject = io.reactivex.subjects.PublishSubject.create();
    private io.reactivex.subjects.PublishSubject<PersonalityCardModel> cardSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * Text of the first CTA link, or null when the result has no links or an empty list.
     */
    private String firstChoice;

    PersonalityQuizViewModel2(PersonalityResult personality, GamificationTheme theme) {
        super(theme);
        this.personality = personality;

        if (this.personality != null) {
            description = personality.getDescription();
            title = personality.getTitle();
            imageUrl = personality.getHeroImage();

            if (personality.getCtaLinks() != null && personality.getCtaLinks().size() > 0)
                firstChoice = personality.getCtaLinks().get(0).getText();
        }
    }

    public String getFirstChoice() {
        return firstChoice;
    }

    public void publishQuizResult() {
        // Emits only when a first CTA link exists and carries a content reference; otherwise
        // subscribers receive nothing and no error is raised.
        if (personality != null && personality.getCtaLinks() != null && personality.getCtaLinks().size() > 0) {
            PersonalityContentRef contentRef = personality.getCtaLinks().get(0).getContentRef();

            if (contentRef != null) {
                String contentId = contentRef.getContentId();
                String type = contentRef.getType();

                resultSubject.onNext(new DeepLinkRequest(contentId, type));
            }
        }
    }

    /**
     * Retrieves the description of the quiz result
     *
     * @return description of the quiz result
     */
    public String getDescription() {
        return description;
    }

    /**
     * Retrieves the url of the image associated by the quiz result
     *
     * @return url of the image associated by the quiz result
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Retrieves the title of the quiz result
     *
     * @return title of the quiz result
     */
    public String getTitle() {
        return title;
    }

    Observable<DeepLinkRequest> getResultSubject() {
        return resultSubject;
    }

    Observable<PersonalityCardModel> getCardSubject() {
        return cardSubject;
    }

    /**
     * Reads the result's getters again at call time instead of using the cached fields.
     */
    public void publishCard() {
        if (personality != null) {
            String title = personality.getTitle();
            String description = personality.getDescription();
            String imageUrl = personality.getHeroImage();

            cardSubject.onNext(new PersonalityCardModel(title, description, imageUrl));
        }
    }
}
