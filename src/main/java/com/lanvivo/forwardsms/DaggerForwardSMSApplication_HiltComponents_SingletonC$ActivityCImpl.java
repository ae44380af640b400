/*
 * Activity-level Hilt component that hands view model creation to Hilt's default factories. It
 * keeps the singleton and activity-retained components it was built from and passes both into each
 * view model component builder. It also lists the fourteen view model class names Hilt may create
 * for this activity. getHiltInternalFactoryFactory combines that key set with a fresh builder, so
 * the names must stay in step with the map the view model component returns.
 */
package com.lanvivo.forwardsms;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava", "cast", "deprecation"})
public final class DaggerForwardSMSApplication_HiltComponents_SingletonC$ActivityCImpl implements MainActivity_GeneratedInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        GeneratedComponent {
  // Passed on to every view model component this activity builds; it holds the application-wide
  // providers those view models draw from.
  public final DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final DaggerForwardSMSApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  public DaggerForwardSMSApplication_HiltComponents_SingletonC$ActivityCImpl(
      DaggerForwardSMSApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerForwardSMSApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Each call builds a new key set and a new builder. The factory uses the keys to decide which
    // view models Hilt handles, and the builder to create their component.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
  }

  @Override
  public DaggerForwardSMSApplication_HiltComponents_SingletonC.ViewModelCBuilder getViewModelComponentBuilder() {
    // A new builder on each call, so each view model component is its own instance while sharing
    // the same singleton and retained parents.
    return new DaggerForwardSMSApplication_HiltComponents_SingletonC.ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public final Set<String> getViewModelKeys() {
    // Capacity 14 matches the number of names added below. Each name must also be a key in the
    // view model component's map, or Hilt has no provider for it.
    ArrayList<String> keys = new ArrayList<>(14);
    keys.add("com.lanvivo.forwardsms.ui.advancerule.receivers.AdvanceRuleReceiversViewModel");
    keys.add("com.lanvivo.forwardsms.ui.advancerule.senders.AdvanceRuleSendersViewModel");
    keys.add("com.lanvivo.forwardsms.ui.advancerule.settings.AdvanceRuleSettingsViewModel");
    keys.add("com.lanvivo.forwardsms.ui.advancerule.AdvanceRuleTemplatesViewModel");
    keys.add("com.lanvivo.forwardsms.ui.advancerule.AdvanceRuleViewModel");
    keys.add("com.lanvivo.forwardsms.ui.review.AppReviewViewModel");
    keys.add("com.lanvivo.forwardsms.ui.basicrule.BasicRuleViewModel");
    keys.add("com.lanvivo.forwardsms.FeedbackViewModel");
    keys.add("com.lanvivo.forwardsms.PhoneNotificationsViewModel");
    keys.add("com.lanvivo.forwardsms.RuleViewModel");
    keys.add("com.lanvivo.forwardsms.ui.ruleslist.RulesListViewModel");
    keys.add("com.lanvivo.forwardsms.ui.shared.inputfields.urlinput.URLInputFieldViewModel");
    keys.add("com.lanvivo.forwardsms.UserPreferencesViewModel");
    keys.add("com.lanvivo.forwardsms.ui.version.ValidateVersionViewModel");
    // With 14 distinct names the third branch applies: the list is copied into a HashSet, which
    // would drop any duplicate, and wrapped so callers cannot change it. The empty and singleton
    // branches apply only if names are removed.
    return keys.isEmpty() ? Collections.emptySet()
        : keys.size() == 1 ? Collections.singleton(keys.get(0))
        : Collections.unmodifiableSet(new HashSet<>(keys));
  }
}
