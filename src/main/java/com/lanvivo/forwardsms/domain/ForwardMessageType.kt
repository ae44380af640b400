/*
 * Names the five kinds of forward: incoming messages and phone events.
 */
package com.lanvivo.forwardsms.domain

/**
 * What a forward is about: an incoming message or one of the phone events.
 */
enum class ForwardMessageType {
    SMS,
    MissedCall,
    LowBattery,
    ShutDown,
    BootUp,
}
