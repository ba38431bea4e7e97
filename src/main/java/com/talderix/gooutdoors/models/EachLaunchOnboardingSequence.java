/*
 * Ties the every-launch slot of a shared OnboardingConfiguration to the NavigableItem interface,
 * tagged with LaunchTrigger.EachLaunch. Reads and writes go straight to that configuration, so the
 * wrapper keeps no copy of the sequence, and the show decision is handed to EntryPointAccessor
 * along with this item.
 */
package com.talderix.gooutdoors.models;

import com.talderix.gooutdoors.services.DataManager;
import onboarding.NavigableItem;
import support.EntryPointAccessor;

public final class EachLaunchOnboardingSequence implements NavigableItem {
    private final LaunchTrigger type;
    /**
     * Shared rather than copied, so a sequence set here is seen by every other holder of the same
     * configuration.
     */
    final OnboardingConfiguration configuration;

    public EachLaunchOnboardingSequence(OnboardingConfiguration configuration) {
        this.configuration = configuration;
        this.type = LaunchTrigger.EachLaunch;
    }

    @Override
    public LaunchTrigger getType() {
        return type;
    }

    @Override
    public OnboardSequence getOnboardSequence() {
        return configuration.getOnEveryLaunch();
    }

    public void setOnboardSequence(OnboardSequence onboardingAssignment) {
        configuration.setOnEveryLaunch(onboardingAssignment);
    }

    @Override
    public Object shouldOnboardShow(DataManager dataManager, kotlin.coroutines.Continuation<? super Boolean> continuation) {
        // Returns either the Boolean answer or the coroutine suspension marker, as any suspend
        // call made from Java does.
        return EntryPointAccessor.shouldOnboardShow(this, dataManager, continuation);
    }
}
