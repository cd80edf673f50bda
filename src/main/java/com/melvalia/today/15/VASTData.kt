/*
 * A Serializable tree for ad data: VASTData holds a version and one AdBean, which holds an id and
 * an InLine with text fields, an error list and a CreativeList. Each child getter creates and
 * stores an empty instance on first access, so code that fills the tree can chain getters without
 * null checks. Setters accept null, which makes the next get create a fresh empty child. The
 * toString methods nest, and each appends its child's toString.
 */
package com.melvalia.today.`fun`.statistics.utils.vast

import strings.ToStringHelper
import app.strings2.LongEncoder
import java.io.Serializable

class VASTData : Serializable {

    var version: String? = null
    /**
     * Private so that reads go through getAd, which never returns null.
     */
    private var ad: AdBean? = null

    /**
     * Creates the AdBean on the first call; later calls return that same instance until setAd
     * replaces it.
     */
    fun getAd(): AdBean {
        if (ad == null)
            ad = AdBean()
        return ad!!
    }

    fun setAd(ad: AdBean?) {
        this.ad = ad
    }


    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(LongEncoder.encode(521845542221551427L))
        ToStringHelper.appendWithSuffix(builder, version, 521845460617172803L)
        // Appends the field directly, so an AdBean that was never created prints as null and is
        // not created by toString.
        return builder.append(ad).append('}').toString()
    }

    class AdBean : Serializable {

        var id: String? = null
        private var inLine: InLine? = null

        fun getInLine(): InLine {
            // Same lazy pattern as getAd: null, including null set through setInLine, becomes a
            // new empty InLine.
            if (inLine == null)
                inLine = InLine()
            return inLine!!
        }

        fun setInLine(inLine: InLine?) {
            this.inLine = inLine
        }

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(LongEncoder.encode(521846753402328899L))
            ToStringHelper.appendWithSuffix(builder, id, 521846701862721347L)
            return builder.append(inLine).append('}').toString()
        }


        class InLine : Serializable {
            var adSystem: String? = null
            var adTitle: String? = null
            var description: String? = null
            var impression: String?=null
            /**
             * Starts as an empty mutable list, so errors can be added without any setup.
             */
            var errors = mutableListOf<String>()

            private var creatives: CreativeList? = null

            fun getCreatives(): CreativeList {
                if (creatives == null)
                    creatives = CreativeList()
                return creatives!!
            }

            fun setCreatives(creatives: CreativeList?) {
                this.creatives = creatives
            }

            class CreativeList : Serializable {
                @JvmField
                var list = java.util.ArrayList<Any>()

                override fun toString(): String {
                    return LongEncoder.encode(521846856481544003L) + list + "}"
                }
            }

            override fun toString(): String {
                val builder = StringBuilder()
                builder.append(LongEncoder.encode(521843321723459395L))
                ToStringHelper.appendWithSuffix(builder, adSystem, 521843244414048067L)
                ToStringHelper.appendWithSuffix(builder, adTitle, 521843188579473219L)
                ToStringHelper.appendWithSuffix(builder, description, 521843115565029187L)
                ToStringHelper.appendWithSuffix(builder, impression, 521843046845552451L)
                // creatives is read directly rather than through getCreatives, so printing never
                // creates the list, and a missing one prints as null.
                return builder.append(creatives).append(LongEncoder.encode(521842986716010307L)).append(errors)
                    .append('}').toString()
            }


        }
    }

}
