/*
 * Sorts the results of a permission request into granted, rationale-denied and permanently denied
 * sets kept on owner.pb, then decides whether the request task ends. When invoked, it first files
 * each result, then rechecks every denied permission against the live grant state. It finishes the
 * task when all requested permissions are granted, and otherwise may hand the permanently denied
 * list to permanentDeniedCallback with the task's denied scope.
 */
package app.permission

import com.permissionx.guolindev.PermissionX
import functions.Callback
import kotlin.jvm.internal.Lambda

/**
 * 封装权限结果的 Lambda。
 * 只有在 Owner 仍处于 attached 状态时才会真正执行。
 */
class PermissionResultLambda(
    val owner: Constants,
    val grantResults: Map<String, Boolean>,
) : Lambda<Any?>(0), Callback {
    override fun invoke(): Any? {
        // When the owner is not attached, nothing is touched and only Unit is returned.
        if (owner.isAttached()) {
            owner.pb.grantedPermissions.clear()
            val showReasonList = ArrayList<String>()
            val forwardList = ArrayList<String>()
            for ((permission, granted) in grantResults) {
                // A granted permission leaves both denied sets; a refused one counts as
                // rationale-denied if the rationale should be shown, otherwise as permanently
                // denied.
                if (granted) {
                    owner.pb.grantedPermissions.add(permission)
                    owner.pb.deniedPermissions.remove(permission)
                    owner.pb.permanentDeniedPermissions.remove(permission)
                    continue
                }
                if (owner.shouldShowRequestPermissionRationale(permission)) {
                    showReasonList.add(permission)
                    owner.pb.deniedPermissions.add(permission)
                    continue
                }
                forwardList.add(permission)
                owner.pb.permanentDeniedPermissions.add(permission)
                owner.pb.deniedPermissions.remove(permission)
            }
            // Re-check denied permissions against the current grant state
            val deniedList = ArrayList<String>()
            deniedList.addAll(owner.pb.deniedPermissions)
            deniedList.addAll(owner.pb.permanentDeniedPermissions)
            for (permission in deniedList) {
                if (PermissionX.isGranted(owner.requireContext(), permission)) {
                    owner.pb.deniedPermissions.remove(permission)
                    owner.pb.grantedPermissions.add(permission)
                }
            }
            // Only counts are compared, so 3 granted of 3 requested finishes the task.
            if (owner.pb.grantedPermissions.size == owner.pb.requestedPermissions.size) {
                owner.task.finish()
            } else {
                var shouldFinishTask = true
                // The callback runs only when this round or an earlier pending one produced
                // permanent denials; the pending set is cleared first.
                if (owner.pb.permanentDeniedCallback != null &&
                    (forwardList.isNotEmpty() || owner.pb.tempPermanentDeniedPermissions.isNotEmpty())
                ) {
                    owner.pb.tempPermanentDeniedPermissions.clear()
                    val callback = owner.pb.permanentDeniedCallback!!
                    val scope = owner.task.deniedScope()
                    callback.onPermanentlyDenied(scope, ArrayList(owner.pb.permanentDeniedPermissions))
                    shouldFinishTask = false
                }
                // Even after the callback, the task finishes if no dialog was shown; the flag is
                // then reset for the next round.
                if (shouldFinishTask || !owner.pb.dialogShown) {
                    owner.task.finish()
                }
                owner.pb.dialogShown = false
            }
        }
        return Unit
    }
}
