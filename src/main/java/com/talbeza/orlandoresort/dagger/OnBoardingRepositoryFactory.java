/*
 * Supplies OnBoardingRepository: each get calls AppModule.provideOnBoardingRepository, which
 * creates a new repository with no arguments, so repeated gets share no state through this class;
 * Dagger's null check guards the module's result.
 */
package com.talbeza.orlandoresort.dagger;

import com.talbeza.orlandoresort.network.onboarding.OnBoardingRepository;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OnBoardingRepositoryFactory implements Provider<OnBoardingRepository> {
    private final AppModule module;

    public OnBoardingRepositoryFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public OnBoardingRepository get() {
        return proxyOnBoardingRepository(module);
    }

    public static OnBoardingRepositoryFactory create(AppModule module) {
        return new OnBoardingRepositoryFactory(module);
    }

    public static OnBoardingRepository proxyOnBoardingRepository(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideOnBoardingRepository());
    }
}
