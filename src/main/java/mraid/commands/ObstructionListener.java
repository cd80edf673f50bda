/*
 * Marker interface that adds no members to POBObstructionUpdateListener.
 */
package mraid.commands;

import com.pubmatic.sdk.common.viewability.POBObstructionUpdateListener;

public interface ObstructionListener extends POBObstructionUpdateListener {
}
