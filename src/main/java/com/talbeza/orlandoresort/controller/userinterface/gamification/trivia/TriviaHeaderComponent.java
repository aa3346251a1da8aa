/*
 * Immutable view data for a trivia header item with a title, subtitle and description, shown with
 * the item_trivia_header_component layout. Instances come only from TriviaHeaderBuilder, because
 * the constructor is private and copies the builder's theme and three strings, so the setters must
 * be called first and build last.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.trivia;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.helper.GamificationTheme;

public class TriviaHeaderComponent extends BaseItemViewModel {
    private final String description;
    private final String title;
    private final String subtitle;

    private TriviaHeaderComponent(TriviaHeaderBuilder builder) {
        super(builder.params);
        this.description = builder.description;
        this.subtitle = builder.subtitle;
        this.title = builder.title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_trivia_header_component;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Any text whose setter is not called before build stays null in the built component, and
     * later setter calls do not change a component that is already built.
     */
    public static class TriviaHeaderBuilder {

        private GamificationTheme params;
        private String description;
        private String subtitle;
        private String title;

        public TriviaHeaderBuilder(GamificationTheme params) {
            this.params = params;
        }

        public TriviaHeaderComponent build() {
            return new TriviaHeaderComponent(this);
        }

        /**
         * Each setter returns the same builder, so calls can be chained before build.
         */
        public TriviaHeaderBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public TriviaHeaderBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public TriviaHeaderBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

    }
}
