/*
 * Once a media player is prepared, stores it on the activity and sets its volume from the current
 * music-stream level. The volume is zero when the mute preference is on, and looping is turned off
 * afterwards.
 */
package app.core

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import app.helper.PreferenceStore
import com.melvalia.today.`fun`.activity.ghostDetector.GhostDetectorDetailsSecondActivity

class GhostPlayerPreparedListener(val activity: GhostDetectorDetailsSecondActivity) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        activity.mediaPlayer = mediaPlayer
        val am = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val curVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC)
        // The level is divided by ten and any result above 1 becomes 0.7. Level 5 gives 0.5, level
        // 10 gives 1.0 and level 12 gives 0.7.
        var volume = curVolume.toFloat() / 10;
        volume = if (volume > 1) 0.7F else volume

        val isMute = PreferenceStore.getInstance().getBoolean("IS_MUTE_GHOST", false)

        if (!isMute)
            mediaPlayer.setVolume(volume, volume)
        else
            mediaPlayer.setVolume(0.0F, 0.0F)

        activity.mediaPlayer?.isLooping = false
    }
}
