/*
 * Serializable holder for an id and a url, whose toString joins LongEncoder output with both
 * fields, passing id through ToStringHelper.appendWithSuffix.
 */
package com.melvalia.today.`fun`.statistics.utils.vast

import strings.ToStringHelper
import app.strings2.LongEncoder
import java.io.Serializable

class `VASTData$AdBean$InLine$Creatives$Creative$Linear$VideoClicks$ClickThrough` : Serializable {

    var id: String? = null
    var url: String? = null

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(LongEncoder.encode(521845671070570307L))
        ToStringHelper.appendWithSuffix(builder, id, 521845593761158979L)
        // A null url is appended by StringBuilder as the text null.
        return builder.append(url).append(LongEncoder.encode(521845555106453315L)).toString()
    }

}
