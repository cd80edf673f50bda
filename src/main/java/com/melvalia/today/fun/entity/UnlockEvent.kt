package com.melvalia.today.`fun`.entity

import com.melvalia.today.`2`.Ghost

/**
 * Posted when a rewarded ad has unlocked content: a ghost, a content URL, or (with neither) the
 * sound list.
 */
class UnlockEvent() {
    @JvmField
    var ghost: Ghost? = null

    @JvmField
    var contentUrl: String? = null

    constructor(ghost: Ghost?) : this() {
        this.ghost = ghost
    }

    constructor(contentUrl: String?) : this() {
        this.contentUrl = contentUrl
    }
}
