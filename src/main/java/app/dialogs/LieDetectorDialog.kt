/*
 * Builds a card dialog for LieDetectorThirdActivity that cannot be cancelled, from
 * R.layout.dialog_lie_detector. create() inflates the layout and checks that eight child views
 * exist. It then wraps the root and three of those views in ImageCardBinding, sizes the window,
 * and attaches click listeners to both images and the action text. If any child is absent, it
 * throws instead of showing a partial dialog.
 */
package app.dialogs

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.melvalia.today.`fun`.R
import androidx.viewbinding.ViewBindings
import app.binding.ImageCardBinding
import app.core3.RuntimeFlags
import app.listeners.DialogKindClickListener
import app.ui.DismissClickListener
import app.ui.VolumeToggleClickListener
import com.melvalia.today.`fun`.activity.LieDetectorThirdActivity
import com.google.android.material.card.MaterialCardView

class LieDetectorDialog(context: Context, @JvmField val activity: LieDetectorThirdActivity) : AppCompatDialog(context) {

    /**
     * mBinding is assigned only in create(), after all lookups succeed. Reading it before
     * create(), or after a failed create(), throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ImageCardBinding

    @JvmField
    var isAttached: Boolean = true

    override fun create() {
        super.create()
        // The layout is inflated with a null parent, so the root's own layout params are not
        // applied. The window size is instead set explicitly further down.
        val view = layoutInflater.inflate(R.layout.dialog_lie_detector, null, false)
        // Each required child is looked up in turn; the first missing id is reported below
        var id = R.id.dialog_first_image
        val firstImage = ViewBindings.findChildViewById<ImageView>(view, id)
        if (firstImage != null) {
            id = R.id.dialog_first_title
            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                id = R.id.dialog_first_text
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    id = R.id.dialog_second_image
                    val secondImage = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (secondImage != null) {
                        id = R.id.dialog_second_title
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            id = R.id.dialog_second_text
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                id = R.id.dialog_action_text
                                val actionText = ViewBindings.findChildViewById<TextView>(view, id)
                                if (actionText != null) {
                                    id = R.id.title
                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                        // The layout root must be a MaterialCardView. Any other
                                        // root type makes this cast throw ClassCastException.
                                        val root = view as MaterialCardView
                                        mBinding = ImageCardBinding(root, firstImage, secondImage, actionText)
                                        setContentView(root)

                                        // Back presses and outside touches cannot close the
                                        // dialog, so leaving it depends on the click listeners set
                                        // below.
                                        setCancelable(false)

                                        // The transparent window background replaces the default
                                        // dialog background, so only the card itself is drawn.
                                        window?.setBackgroundDrawableResource(android.R.color.transparent)
                                        // The width is screenWidth times 0.8888, truncated: 1080
                                        // gives 959. A height of -2 is WRAP_CONTENT.
                                        window?.setLayout((RuntimeFlags.screenWidth * 0.8888f).toInt(), -2)

                                        with(mBinding) {
                                            // In the binding, imageOne is the first image,
                                            // imageTwo is the second image and textView is the
                                            // action text. Each listener receives this dialog, and
                                            // the first two also receive 2 and 0 as an extra
                                            // argument.
                                            imageOne.setOnClickListener(DialogKindClickListener(this@LieDetectorDialog, 2))
                                            imageTwo.setOnClickListener(VolumeToggleClickListener(this@LieDetectorDialog, 0))
                                            textView.setOnClickListener(DismissClickListener(this@LieDetectorDialog))
                                        }
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and id still holds the id that failed.
        // For example, a missing dialog_second_text reports that resource name even though every
        // earlier id was found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
