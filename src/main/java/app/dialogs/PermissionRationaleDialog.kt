/*
 * Supplies a custom PermissionX rationale dialog. onCreate inflates
 * R.layout.dialog_permission_rationale, checks that four child views exist, and binds the negative
 * and positive buttons. The RationaleDialog getters then return those buttons, along with the
 * permission list given at construction. A missing child makes onCreate throw.
 */
package app.dialogs

import com.melvalia.today.`fun`.R
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.TwoTextCardBinding
import com.google.android.material.card.MaterialCardView
import com.permissionx.guolindev.dialog.RationaleDialog
import java.util.HashSet

class PermissionRationaleDialog(
    context: Context,
    @JvmField val permissions: List<String>
) : RationaleDialog(context, R.style.CustomDialog) {

    /**
     * binding is set only in onCreate, after every lookup succeeds, so the button getters work
     * only once onCreate has run.
     */
    lateinit var binding: TwoTextCardBinding

    init {
        HashSet<String>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.dialog_permission_rationale, null, false)
        // Each required child is looked up in turn; the first missing id is reported below
        var id = R.id.content
        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
            id = R.id.negative_btn
            val negativeView = ViewBindings.findChildViewById<TextView>(view, id)
            if (negativeView != null) {
                id = R.id.positive_btn
                val positiveView = ViewBindings.findChildViewById<TextView>(view, id)
                if (positiveView != null) {
                    id = R.id.title
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        // The layout root must be a MaterialCardView; any other root type makes
                        // this cast throw.
                        val root = view as MaterialCardView
                        binding = TwoTextCardBinding(root, negativeView, positiveView)

                        setContentView(root)
                        return
                    }
                }
            }
        }
        // id holds the first id whose lookup failed. For example, if content exists but
        // negative_btn does not, the name of negative_btn is reported.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * textOne and textTwo were filled from negativeView and positiveView in the binding
     * constructor, which matches the negative and positive getters here.
     */
    override fun getNegativeButton(): View = binding.textOne
    override fun getPositiveButton(): View = binding.textTwo
    override fun getPermissionsToRequest(): List<String> = permissions
}
