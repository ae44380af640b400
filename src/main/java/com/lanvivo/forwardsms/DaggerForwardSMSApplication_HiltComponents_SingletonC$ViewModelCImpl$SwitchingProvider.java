/*
 * Creates one view model per call to get, choosing which of the fourteen by the id fixed at
 * construction, and pulls dependencies from the singleton component. Repositories come from the
 * component's methods and are new for each view model. AdvanceRuleRepository and SimUtils come
 * from cached providers, so every view model that takes them shares one instance. An unknown id
 * throws AssertionError.
 */
package com.lanvivo.forwardsms;

import com.lanvivo.forwardsms.data.email.EmailRepository;
import com.lanvivo.forwardsms.data.rule.AdvanceRuleRepository;
import com.lanvivo.forwardsms.data.version.VersionRepository;
import com.lanvivo.forwardsms.ui.advancerule.AdvanceRuleTemplatesViewModel;
import com.lanvivo.forwardsms.ui.advancerule.AdvanceRuleViewModel;
import com.lanvivo.forwardsms.ui.advancerule.receivers.AdvanceRuleReceiversViewModel;
import com.lanvivo.forwardsms.ui.advancerule.senders.AdvanceRuleSendersViewModel;
import com.lanvivo.forwardsms.ui.advancerule.settings.AdvanceRuleSettingsViewModel;
import com.lanvivo.forwardsms.ui.basicrule.BasicRuleViewModel;
import com.lanvivo.forwardsms.ui.review.AppReviewViewModel;
import com.lanvivo.forwardsms.ui.ruleslist.RulesListViewModel;
import com.lanvivo.forwardsms.ui.shared.inputfields.urlinput.URLInputFieldViewModel;
import com.lanvivo.forwardsms.ui.version.ValidateVersionViewModel;
import com.lanvivo.forwardsms.utils.SimUtils;

import dagger.internal.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava", "cast", "deprecation"})
public final class DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider implements Provider {
  public final DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  // Index 0 to 13 set by the view model component; it must agree with the field it fills there and
  // with that field's map key.
  public final int id;

  public DaggerForwardSMSApplication_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider(
      DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, int id) {
    this.singletonCImpl = singletonCImpl;
    this.id = id;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0: // com.lanvivo.forwardsms.ui.advancerule.receivers.AdvanceRuleReceiversViewModel 
        // Ids 0 to 4 all receive the same cached AdvanceRuleRepository instance.
        return new AdvanceRuleReceiversViewModel((AdvanceRuleRepository) singletonCImpl.advanceRuleRepositoryProvider.get());

      case 1: // com.lanvivo.forwardsms.ui.advancerule.senders.AdvanceRuleSendersViewModel 
        return new AdvanceRuleSendersViewModel((AdvanceRuleRepository) singletonCImpl.advanceRuleRepositoryProvider.get());

      case 2: // com.lanvivo.forwardsms.ui.advancerule.settings.AdvanceRuleSettingsViewModel 
        return new AdvanceRuleSettingsViewModel((AdvanceRuleRepository) singletonCImpl.advanceRuleRepositoryProvider.get(), (SimUtils) singletonCImpl.simUtilsProvider.get());

      case 3: // com.lanvivo.forwardsms.ui.advancerule.AdvanceRuleTemplatesViewModel 
        return new AdvanceRuleTemplatesViewModel((AdvanceRuleRepository) singletonCImpl.advanceRuleRepositoryProvider.get());

      case 4: // com.lanvivo.forwardsms.ui.advancerule.AdvanceRuleViewModel 
        // Gets a new RuleRepository but the shared AdvanceRuleRepository and SimUtils.
        return new AdvanceRuleViewModel(singletonCImpl.ruleRepository(), (AdvanceRuleRepository) singletonCImpl.advanceRuleRepositoryProvider.get(), (SimUtils) singletonCImpl.simUtilsProvider.get());

      case 5: // com.lanvivo.forwardsms.ui.review.AppReviewViewModel 
        return new AppReviewViewModel(singletonCImpl.userPreferencesRepository());

      case 6: // com.lanvivo.forwardsms.ui.basicrule.BasicRuleViewModel 
        return new BasicRuleViewModel(singletonCImpl.ruleRepository());

      case 7: // com.lanvivo.forwardsms.FeedbackViewModel 
        // Gets its own EmailRepository, separate from the one inside any forwarding use case.
        return new FeedbackViewModel(new EmailRepository());

      case 8: // com.lanvivo.forwardsms.PhoneNotificationsViewModel 
        return new PhoneNotificationsViewModel(singletonCImpl.phoneNotificationsRepository());

      case 9: // com.lanvivo.forwardsms.RuleViewModel 
        return new RuleViewModel(singletonCImpl.ruleRepository());

      case 10: // com.lanvivo.forwardsms.ui.ruleslist.RulesListViewModel 
        // Builds a whole new forwarding use case, with its own repositories, for each rules list
        // view model.
        return new RulesListViewModel(singletonCImpl.ruleRepository(), singletonCImpl.forwardMessageUseCase());

      case 11: // com.lanvivo.forwardsms.ui.shared.inputfields.urlinput.URLInputFieldViewModel 
        return new URLInputFieldViewModel(singletonCImpl.uRLTargetRepository());

      case 12: // com.lanvivo.forwardsms.UserPreferencesViewModel 
        return new UserPreferencesViewModel(singletonCImpl.userPreferencesRepository());

      case 13: // com.lanvivo.forwardsms.ui.version.ValidateVersionViewModel 
        // VersionRepository is created here for this view model alone.
        return new ValidateVersionViewModel(new VersionRepository(), singletonCImpl.userPreferencesRepository());

      // An id below 0 or above 13 has no view model.
      default: throw new AssertionError(id);
    }
  }
}
