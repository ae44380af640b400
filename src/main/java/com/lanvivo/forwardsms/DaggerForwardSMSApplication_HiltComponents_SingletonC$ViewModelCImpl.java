/*
 * View model component that maps each view model class name to a provider able to create it, for
 * Hilt's view model factory to look up. Its constructor creates fourteen switching providers, ids
 * 0 to 13, each bound to the singleton component. The providers do not cache, so every get creates
 * a new view model, and how long each one lives is up to the caller. No view model here is created
 * through assisted injection, so the assisted map is empty.
 */
package com.lanvivo.forwardsms;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava", "cast", "deprecation"})
public final class DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    ViewModelComponent,
    GeneratedComponent {
  // These fields are plain switching providers without DoubleCheck, so each get builds a fresh
  // view model.
  public final DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider advanceRuleReceiversViewModelProvider;

  public final DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider advanceRuleSendersViewModelProvider;

  public final DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider advanceRuleSettingsViewModelProvider;

  public final DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider advanceRuleTemplatesViewModelProvider;

  public final DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider advanceRuleViewModelProvider;

  public final DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider appReviewViewModelProvider;

  public final DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider basicRuleViewModelProvider;

  public final DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider feedbackViewModelProvider;

  public final DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider phoneNotificationsViewModelProvider;

  public final DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider ruleViewModelProvider;

  public final DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider rulesListViewModelProvider;

  public final DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider uRLInputFieldViewModelProvider;

  public final DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider userPreferencesViewModelProvider;

  public final DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider validateVersionViewModelProvider;

  public DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl(
      DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerForwardSMSApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
    // The id passed here picks the constructor in the switching provider; for example, 10 builds
    // RulesListViewModel with a rule repository and a new forwarding use case. Changing an id
    // without changing the switch gives the field the wrong view model.
    this.advanceRuleReceiversViewModelProvider = new DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(singletonCImpl, 0);
    this.advanceRuleSendersViewModelProvider = new DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(singletonCImpl, 1);
    this.advanceRuleSettingsViewModelProvider = new DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(singletonCImpl, 2);
    this.advanceRuleTemplatesViewModelProvider = new DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(singletonCImpl, 3);
    this.advanceRuleViewModelProvider = new DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(singletonCImpl, 4);
    this.appReviewViewModelProvider = new DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(singletonCImpl, 5);
    this.basicRuleViewModelProvider = new DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(singletonCImpl, 6);
    this.feedbackViewModelProvider = new DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(singletonCImpl, 7);
    this.phoneNotificationsViewModelProvider = new DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(singletonCImpl, 8);
    this.ruleViewModelProvider = new DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(singletonCImpl, 9);
    this.rulesListViewModelProvider = new DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(singletonCImpl, 10);
    this.uRLInputFieldViewModelProvider = new DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(singletonCImpl, 11);
    this.userPreferencesViewModelProvider = new DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(singletonCImpl, 12);
    this.validateVersionViewModelProvider = new DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(singletonCImpl, 13);
  }

  // Keyed by the same class names the activity component lists as view model keys.
  @Override
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // Capacity 14 fits the fourteen entries below. Each value is cast to the raw Provider because
    // the switching provider returns Object.
    Map<String, Provider<ViewModel>> map = new HashMap<>(14);
    map.put("com.lanvivo.forwardsms.ui.advancerule.receivers.AdvanceRuleReceiversViewModel", (Provider) advanceRuleReceiversViewModelProvider);
    map.put("com.lanvivo.forwardsms.ui.advancerule.senders.AdvanceRuleSendersViewModel", (Provider) advanceRuleSendersViewModelProvider);
    map.put("com.lanvivo.forwardsms.ui.advancerule.settings.AdvanceRuleSettingsViewModel", (Provider) advanceRuleSettingsViewModelProvider);
    map.put("com.lanvivo.forwardsms.ui.advancerule.AdvanceRuleTemplatesViewModel", (Provider) advanceRuleTemplatesViewModelProvider);
    map.put("com.lanvivo.forwardsms.ui.advancerule.AdvanceRuleViewModel", (Provider) advanceRuleViewModelProvider);
    map.put("com.lanvivo.forwardsms.ui.review.AppReviewViewModel", (Provider) appReviewViewModelProvider);
    map.put("com.lanvivo.forwardsms.ui.basicrule.BasicRuleViewModel", (Provider) basicRuleViewModelProvider);
    map.put("com.lanvivo.forwardsms.FeedbackViewModel", (Provider) feedbackViewModelProvider);
    map.put("com.lanvivo.forwardsms.PhoneNotificationsViewModel", (Provider) phoneNotificationsViewModelProvider);
    map.put("com.lanvivo.forwardsms.RuleViewModel", (Provider) ruleViewModelProvider);
    map.put("com.lanvivo.forwardsms.ui.ruleslist.RulesListViewModel", (Provider) rulesListViewModelProvider);
    map.put("com.lanvivo.forwardsms.ui.shared.inputfields.urlinput.URLInputFieldViewModel", (Provider) uRLInputFieldViewModelProvider);
    map.put("com.lanvivo.forwardsms.UserPreferencesViewModel", (Provider) userPreferencesViewModelProvider);
    map.put("com.lanvivo.forwardsms.ui.version.ValidateVersionViewModel", (Provider) validateVersionViewModelProvider);
    // A new map is built on each call and wrapped read-only, so the factory cannot add or replace
    // providers.
    return Collections.unmodifiableMap(map);
  }

  @Override
  public Map<String, Object> getHiltViewModelAssistedMap() {
    // Every view model is in the regular map, and none is created through an assisted factory.
    return Collections.emptyMap();
  }
}
