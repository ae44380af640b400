/*
 * Defines the default template chips for advanced rules and turns chip lists into forwarded
 * message and subject text. The static lists hold the chips a user can pick and the chip types
 * added by default. createDefaultMessageChips and createDefaultSubjectChips pick matching chips
 * out of a supplied list in the default order. createMessageFromTemplate and
 * createSubjectFromTemplate then walk a chip list and append one text piece per chip.
 */
package com.lanvivo.forwardsms.data.rule;

import android.content.Context;

import com.lanvivo.forwardsms.R;
import com.lanvivo.forwardsms.models.MessageContentChip;
import com.lanvivo.forwardsms.models.SubjectContentChip;
import com.lanvivo.forwardsms.models.TemplateChipType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class AdvanceRuleTemplateDefaultsKt {
    public static final List defaultAvailableMessageChips;
    public static final List defaultAvailableSubjectChips;
    /**
     * Order matters: sender, line break, message body, line break, time; NewLine appears twice, so
     * its chip is added twice.
     */
    public static final List defaultAddedMessageChipTypes = CollectionsKt.listOf(new TemplateChipType[]{TemplateChipType.Sender, TemplateChipType.NewLine, TemplateChipType.ActualMessage, TemplateChipType.NewLine, TemplateChipType.Time});
    /**
     * Default subject order: app name followed by sender.
     */
    public static final List defaultAddedSubjectChipTypes = CollectionsKt.listOf(new TemplateChipType[]{TemplateChipType.AppName, TemplateChipType.Sender});

    static {
        // Time is read once and reused in both available-chip lists.
        TemplateChipType templateChipType = TemplateChipType.Time;
        // None of these chips has the Text type, so their labels are display text only; the
        // builders below decide output by chip type.
        defaultAvailableMessageChips = CollectionsKt.listOf(new MessageContentChip[]{new MessageContentChip(TemplateChipType.ActualMessage, "Message"), new MessageContentChip(TemplateChipType.Sender, "Sender"), new MessageContentChip(templateChipType, "Time"), new MessageContentChip(TemplateChipType.RuleName, "Rule Name"), new MessageContentChip(TemplateChipType.AppName, "App Name"), new MessageContentChip(TemplateChipType.NewLine, "New Line"), new MessageContentChip(TemplateChipType.SimDetail, "Sim Detail")});
        defaultAvailableSubjectChips = CollectionsKt.listOf(new SubjectContentChip[]{new SubjectContentChip(TemplateChipType.AppName, "App Name"), new SubjectContentChip(TemplateChipType.Sender, "Sender"), new SubjectContentChip(templateChipType, "Time"), new SubjectContentChip(TemplateChipType.RuleName, "Rule Name"), new SubjectContentChip(TemplateChipType.SimDetail, "Sim Detail")});
    }

    /**
     * For each default type in order, takes the first chip of that type from messageTemplateChips
     * and skips types with no match. Example: input [Time, Sender, ActualMessage, NewLine] gives
     * [Sender, NewLine, ActualMessage, NewLine, Time], with the same NewLine chip object twice.
     */
    public static final List createDefaultMessageChips(List messageTemplateChips) {
        Object obj;
        ArrayList arrayList = new ArrayList();
        for (TemplateChipType templateChipType : (List<TemplateChipType>) defaultAddedMessageChipTypes) {
            // A null input is treated as empty, so every lookup misses and the result is an empty
            // list.
            Iterator it = (messageTemplateChips == null ? Collections.emptyList() : messageTemplateChips).iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                // Stops at the first chip of this type; later chips of the same type in the input
                // are ignored.
                if (((MessageContentChip) obj).getType() == templateChipType) {
                    break;
                }
            }
            MessageContentChip messageContentChip = (MessageContentChip) obj;
            if (messageContentChip != null) {
                arrayList.add(messageContentChip);
            }
        }
        return CollectionsKt.toList(arrayList);
    }

    /**
     * Same lookup over the subject defaults. Example: input [Sender, AppName, Time] gives
     * [AppName, Sender], and the Time chip is dropped.
     */
    public static final List createDefaultSubjectChips(List subjectTemplateChips) {
        Object obj;
        ArrayList arrayList = new ArrayList();
        for (TemplateChipType templateChipType : (List<TemplateChipType>) defaultAddedSubjectChipTypes) {
            Iterator it = (subjectTemplateChips == null ? Collections.emptyList() : subjectTemplateChips).iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((SubjectContentChip) obj).getType() == templateChipType) {
                    break;
                }
            }
            SubjectContentChip subjectContentChip = (SubjectContentChip) obj;
            if (subjectContentChip != null) {
                arrayList.add(subjectContentChip);
            }
        }
        return CollectionsKt.toList(arrayList);
    }

    /**
     * Concatenates one piece per chip in list order, and most pieces end with a space. Example:
     * chips [Sender, NewLine, ActualMessage] with phoneNumber "123" and message "Hi" give "From:
     * 123 \nHi ". A RuleName or SimDetail chip requires a non-null ruleName or simDetail.
     */
    public static final String createMessageFromTemplate(List template, Context context, String actualMessage, String ruleName, String receivedTime, String phoneNumber, String simDetail) {
        String str;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(actualMessage, "actualMessage");
        StringBuilder sb = new StringBuilder();
        for (MessageContentChip messageContentChip : (List<MessageContentChip>) template) {
            TemplateChipType type = messageContentChip.getType();
            // Text chips emit their own label unchanged, with no trailing space.
            if (type == TemplateChipType.Text) {
                str = messageContentChip.getLabel();
            } else if (type == TemplateChipType.Sender) {
                str = "From: " + phoneNumber + " ";
            } else if (type == TemplateChipType.ActualMessage) {
                str = actualMessage.concat(" ");
            } else if (type == TemplateChipType.Time) {
                str = "Received At: " + receivedTime + " ";
            } else if (type == TemplateChipType.RuleName) {
                str = ruleName.concat(" ");
            } else if (type == TemplateChipType.AppName) {
                str = context.getString(R.string.app_name) + " ";
            } else if (type == TemplateChipType.NewLine) {
                str = "\n";
            } else if (type == TemplateChipType.SimDetail) {
                // An empty simDetail adds nothing; otherwise "SIM: " plus the detail, with no
                // trailing space.
                str = simDetail.length() == 0 ? "" : "SIM: ".concat(simDetail);
            } else {
                // Any chip type outside these cases aborts the whole message with
                // NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
            }
            sb.append(str);
        }
        return sb.toString();
    }

    /**
     * Builds the subject the same way as createMessageFromTemplate, but it handles neither
     * ActualMessage nor NewLine chips.
     */
    public static final String createSubjectFromTemplate(List template, Context context, String ruleName, String receivedTime, String phoneNumber, String simDetail) {
        String str;
        Intrinsics.checkNotNullParameter(context, "context");
        StringBuilder sb = new StringBuilder();
        for (SubjectContentChip subjectContentChip : (List<SubjectContentChip>) template) {
            TemplateChipType type = subjectContentChip.getType();
            if (type == TemplateChipType.Text) {
                str = subjectContentChip.getLabel();
            } else if (type == TemplateChipType.Sender) {
                str = "From: " + phoneNumber + " ";
            } else if (type == TemplateChipType.Time) {
                str = "Received At: " + receivedTime + " ";
            } else if (type == TemplateChipType.RuleName) {
                str = ruleName.concat(" ");
            } else if (type == TemplateChipType.AppName) {
                str = context.getString(R.string.app_name) + " ";
            } else if (type == TemplateChipType.SimDetail) {
                str = simDetail.length() == 0 ? "" : "SIM: ".concat(simDetail);
            } else {
                // Other types, such as ActualMessage or NewLine, add nothing here, where the
                // message builder would throw instead.
                str = "";
            }
            sb.append(str);
        }
        return sb.toString();
    }
}
