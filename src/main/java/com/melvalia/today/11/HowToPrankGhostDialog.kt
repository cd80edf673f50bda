/*
 * Shows a card dialog that plays the bundled how_to_prank_ghost raw video once it is created. It
 * follows the same layout steps as HowToPrankDialog but uses VideoCardAltBinding, a
 * MediaToggleClickListener on the text and a MediaPreparedListener. It has no pause or resume
 * methods of its own.
 */
package com.melvalia.today.`fun`.dialog

import com.melvalia.today.`fun`.R
import app.ui.MediaPreparedListener
import app.ui.MediaToggleClickListener

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController

import androidx.appcompat.app.AppCompatDialog

import app.core3.RuntimeFlags

import app.binding.VideoCardAltBinding

class HowToPrankGhostDialog(context: Context) : AppCompatDialog(context) {

    var mediaController: MediaController? = null

    lateinit var binding: VideoCardAltBinding

    override fun create() {
        super.create()
        binding = VideoCardAltBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Window width is 0.8888 of the screen width, truncated to an Int.
        window?.setLayout(
            (RuntimeFlags.screenWidth * 0.8888f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding.textView.setOnClickListener(MediaToggleClickListener(this, 0))

        mediaController = MediaController(context)

        binding.videoView.setMediaController(mediaController)
        mediaController?.visibility = View.INVISIBLE

        // The URI names the raw resource by its integer id under this package.
        binding.videoView.setVideoURI(
            Uri.parse(
                String.format(
                    "android.resource://%s/%s",
                    context.packageName, R.raw.how_to_prank_ghost
                )
            )
        )

        binding.videoView.setOnPreparedListener(MediaPreparedListener(this, 0))

        binding.videoView.start()
    }
}
