package app.ui.ghost

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melvalia.today.`fun`.R

/**
 * The prank tab of the home screen: one row per prank; a tap opens that prank's first screen.
 * The sound rows open the sound grid with their "sound type", one row for each type the grid knows.
 */
open class BaseFragment : Fragment() {

    /** A row of the tab: its view, the screen it opens and, for sounds, the sound type. */
    class Prank(val viewId: Int, val screen: String, val soundType: String?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_pranks, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        for (prank in PRANKS) {
            view.findViewById<View>(prank.viewId).setOnClickListener { openPrank(prank) }
        }
    }

    fun openPrank(prank: Prank) {
        // The screens are named, not linked, so the tab does not depend on each screen's class.
        val intent = Intent().setClassName(requireContext(), prank.screen)
        if (prank.soundType != null) {
            intent.putExtra("sound type", prank.soundType)
        }
        startActivity(intent)
    }

    companion object {
        const val SOUNDS = "com.melvalia.today.fun.activity.FunnySoundDetailsActivity"

        @JvmField
        val PRANKS = listOf(
            Prank(R.id.prank_fart_sound, SOUNDS, "Fart Sound"),
            Prank(R.id.prank_door_bell, SOUNDS, "Door Bell"),
            Prank(R.id.prank_burping, SOUNDS, "Burping"),
            Prank(R.id.prank_air_horn, SOUNDS, "Air horn"),
            Prank(R.id.prank_evil_laugh, SOUNDS, "EVIL_LAUGH"),
            Prank(R.id.prank_siren, SOUNDS, "SIREN"),
            Prank(R.id.prank_gunshots, SOUNDS, "GUNSHOTS"),
            Prank(R.id.prank_explosion, SOUNDS, "EXPLOSION"),
            Prank(R.id.prank_breaking, SOUNDS, "BREAKING"),
            Prank(R.id.prank_countdown, SOUNDS, "COUNTDOWN"),
            Prank(R.id.prank_laugh, SOUNDS, "LAUGH"),
            Prank(R.id.prank_horror_sound, SOUNDS, "HORROR_SOUND"),
            Prank(R.id.prank_broken_screen, "com.melvalia.today.fun.activity.BrokenScreenActivity", null),
            Prank(R.id.prank_drink, "com.melvalia.today.fun.activity.DrinkActivity", null),
            Prank(R.id.prank_hair_clipper, "com.melvalia.today.fun.activity.HairClipperActivity", null),
            Prank(R.id.prank_lie_detector, "com.melvalia.today.fun.activity.LieDetectorThirdActivity", null),
            Prank(R.id.prank_ghost_detector, "com.melvalia.today.2.GhostDetectorActivity", null)
        )
    }
}
