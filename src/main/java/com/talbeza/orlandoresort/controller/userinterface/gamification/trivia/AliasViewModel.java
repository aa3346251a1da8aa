package com.talbeza.orlandoresort.controller.userinterface.gamification.trivia;

import android.text.TextUtils;

import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.helper.GamificationTheme;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The alias screen of a trivia quiz: the name the guest plays under on the leaderboard. A
 * non-blank name is published when the guest submits it.
 */
public class AliasViewModel extends BaseItemViewModel {

    private final PublishSubject<String> names = PublishSubject.create();

    private final String subtitle;

    private String name;

    AliasViewModel(GamificationTheme theme, String subtitle, String name) {
        super(theme);
        this.subtitle = subtitle;
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getInputTextColor() {
        return getButtonTextColor();
    }

    public int getInputBackgroundColor() {
        return theme != null ? theme.getTransparentColor() : 0;
    }

    public void submitName() {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(name.trim())) {
            names.onNext(name.trim());
        }
    }

    Observable<String> getNames() {
        return names;
    }
}
