/*
 * Holds the editing state for two templates, a message and a subject, each built from chips that
 * move from an available list to an added list. The added lists are the repository's own LiveData
 * objects, so edits made here are visible through the repository, while the available lists live
 * only in this ViewModel. The setUp methods reset both lists to defaults and the add methods move
 * chips. The check methods write an error message into LiveData for the UI, or an empty string
 * when the template passes.
 */
package com.lanvivo.forwardsms.ui.advancerule;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvivo.forwardsms.data.rule.AdvanceRuleRepository;
import com.lanvivo.forwardsms.data.rule.AdvanceRuleTemplateDefaultsKt;
import com.lanvivo.forwardsms.models.MessageContentChip;
import com.lanvivo.forwardsms.models.SubjectContentChip;
import com.lanvivo.forwardsms.models.TemplateChipType;
import com.lanvivo.forwardsms.models.ValidationError;
import com.lanvivo.forwardsms.utils.ValidatorsKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class AdvanceRuleTemplatesViewModel extends ViewModel {
    public final AdvanceRuleRepository advanceRuleRepository;
    /**
     * These are the same LiveData instances the repository holds, not copies, so setting a value
     * here replaces the repository's value.
     */
    public final MutableLiveData<List<MessageContentChip>> addedMessageChips;
    public final MutableLiveData<List<SubjectContentChip>> addedSubjectChips;
    /**
     * Has no value until a setUp method runs, and while it is null the add methods leave it null.
     */
    public final MutableLiveData<List<MessageContentChip>> availableMessageChips = new MutableLiveData<>();
    public final MutableLiveData<List<SubjectContentChip>> availableSubjectChips = new MutableLiveData<>();
    /**
     * An empty string means the last check passed; no value means no check has run yet.
     */
    public final MutableLiveData<String> messageTemplateError;
    public final MutableLiveData<String> subjectTemplateError;

    public AdvanceRuleTemplatesViewModel(AdvanceRuleRepository advanceRuleRepository) {
        Intrinsics.checkNotNullParameter(advanceRuleRepository, "advanceRuleRepository");
        this.advanceRuleRepository = advanceRuleRepository;
        this.addedMessageChips = advanceRuleRepository.messageTemplateChips;
        this.addedSubjectChips = advanceRuleRepository.subjectTemplateChips;
        this.messageTemplateError = new MutableLiveData<>();
        this.subjectTemplateError = new MutableLiveData<>();
    }

    /**
     * Builds new lists instead of mutating the current ones, so each setValue gives observers a
     * fresh list. For example, with available [A, B, NewLine] and added [], adding B gives
     * available [A, NewLine] and added [B]. Adding NewLine after that leaves available unchanged
     * and gives added [B, NewLine]. remove drops only the first equal chip and does nothing if the
     * chip is absent.
     */
    public final void addMessageChip(MessageContentChip chipToAdd) {
        Intrinsics.checkNotNullParameter(chipToAdd, "chipToAdd");
        // New line chips can be added repeatedly, so they stay in the available list
        if (chipToAdd.getType() != TemplateChipType.NewLine) {
            List available = (List) this.availableMessageChips.getValue();
            SnapshotStateList updatedAvailable = null;
            if (available != null) {
                updatedAvailable = SnapshotStateKt.toMutableStateList(available);
                updatedAvailable.remove(chipToAdd);
            }
            this.availableMessageChips.setValue(updatedAvailable);
        }
        List added = (List) this.addedMessageChips.getValue();
        SnapshotStateList updatedAdded = null;
        if (added != null) {
            updatedAdded = SnapshotStateKt.toMutableStateList(added);
            updatedAdded.add(chipToAdd);
        }
        // If added held no value, the chip is lost and the list stays null, which is why the setUp
        // methods set an empty list first.
        this.addedMessageChips.setValue(updatedAdded);
    }

    /**
     * Adds the chips in list order and publishes both LiveData values once per chip.
     */
    public final void addMessageChips(List chips) {
        for (MessageContentChip chip : (List<MessageContentChip>) chips) {
            Timber.Forest.v("add chip index " + chip);
            addMessageChip(chip);
        }
    }

    /**
     * Unlike message chips, every subject chip leaves the available list, with no NewLine
     * exception.
     */
    public final void addSubjectChip(SubjectContentChip chipToAdd) {
        Intrinsics.checkNotNullParameter(chipToAdd, "chipToAdd");
        Timber.Forest forest = Timber.Forest;
        forest.v("add subject chip " + String.valueOf(chipToAdd) + " " + this.availableSubjectChips.getValue() + " "
                + this.availableSubjectChips.getValue());
        List available = (List) this.availableSubjectChips.getValue();
        SnapshotStateList updatedAvailable = null;
        if (available != null) {
            updatedAvailable = SnapshotStateKt.toMutableStateList(available);
            updatedAvailable.remove(chipToAdd);
        }
        this.availableSubjectChips.setValue(updatedAvailable);
        List added = (List) this.addedSubjectChips.getValue();
        SnapshotStateList updatedAdded = null;
        if (added != null) {
            updatedAdded = SnapshotStateKt.toMutableStateList(added);
            updatedAdded.add(chipToAdd);
        }
        this.addedSubjectChips.setValue(updatedAdded);
        forest.v("add subject chip  2 " + this.availableSubjectChips.getValue() + " " + this.availableSubjectChips.getValue());
    }

    /**
     * The validation rules live in validateMessageTemplate; this method only maps its result to a
     * message or an empty string.
     */
    public final void checkForErrorInMessageTemplate() {
        ValidationError error = ValidatorsKt.validateMessageTemplate(this.addedMessageChips.getValue());
        if (error != null) {
            this.messageTemplateError.setValue(error.getMessage());
        } else {
            this.messageTemplateError.setValue("");
        }
        Timber.Forest.v("error in message template " + (String) this.messageTemplateError.getValue());
    }

    public final void checkForErrorInSubjectTemplate() {
        List added = (List) this.addedSubjectChips.getValue();
        ValidationError error = null;
        // The subject template has only one rule: a null or empty added list fails.
        if (added == null || added.isEmpty()) {
            error = new ValidationError("Please include at least one detail in Added Details section");
        }
        if (error != null) {
            this.subjectTemplateError.setValue(error.getMessage());
        } else {
            this.subjectTemplateError.setValue("");
        }
        Timber.Forest.v("error in subject template " + (String) this.subjectTemplateError.getValue());
    }

    public final void setUpMessageTemplate() {
        // Order matters here. The added list is reset to empty before the defaults are added, so
        // addMessageChip appends to it instead of finding null. The defaults are derived from the
        // freshly set available list, and each one then leaves that list unless it is a NewLine
        // chip.
        this.addedMessageChips.setValue(CollectionsKt.emptyList());
        this.availableMessageChips.setValue(AdvanceRuleTemplateDefaultsKt.defaultAvailableMessageChips);
        List defaults = AdvanceRuleTemplateDefaultsKt.createDefaultMessageChips((List) this.availableMessageChips.getValue());
        if (!defaults.isEmpty()) {
            addMessageChips(defaults);
        }
    }

    public final void setUpSubjectTemplate() {
        // Uses the same reset order as the message template, and every default chip is removed
        // from the available list as it is added.
        this.addedSubjectChips.setValue(CollectionsKt.emptyList());
        this.availableSubjectChips.setValue(AdvanceRuleTemplateDefaultsKt.defaultAvailableSubjectChips);
        List defaults = AdvanceRuleTemplateDefaultsKt.createDefaultSubjectChips((List) this.availableSubjectChips.getValue());
        if (!defaults.isEmpty()) {
            for (SubjectContentChip chip : (List<SubjectContentChip>) defaults) {
                addSubjectChip(chip);
            }
        }
    }
}
