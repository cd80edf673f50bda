/*
 * Contract for full-screen ads: one show call, returning nothing.
 */
package com.melvalia.today.`fun`.adplatform.full

interface IFullAd {

    fun show()
}
