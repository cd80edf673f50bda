/*
 * Pairs a ResponseContent with a mutable check flag, Java-serializable.
 */
package com.melvalia.today.`2`

import com.melvalia.today.`fun`.repository.beans.ResponseContent
import java.io.Serializable

data class Ghost(
    val responseContent:ResponseContent,
    var check:Boolean
):Serializable
