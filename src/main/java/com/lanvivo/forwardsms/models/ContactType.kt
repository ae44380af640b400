/*
 * Enumerates the receiver kinds, each tied to a drawable resource id for its icon.
 */
package com.lanvivo.forwardsms.models

import com.lanvivo.forwardsms.R

/**
 * Kinds of receiver a message can go to, each with the icon shown beside it. General marks a
 * value that is not tied to one kind.
 */
enum class ContactType(val icon: Int) {
    /**
     * ForwardMessageUseCase texts SMS receivers from the phone and sends every other kind over the
     * network.
     */
    SMS(R.drawable.ic_outline_sms_24),
    Email(R.drawable.ic_outline_email_24),
    Telegram(R.drawable.ic_outline_telegram_24),
    URL(R.drawable.ic_outline_link_24),
    General(R.drawable.ic_outline_person_24),
}
