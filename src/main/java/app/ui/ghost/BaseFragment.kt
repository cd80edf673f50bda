package app.ui.ghost

import androidx.fragment.app.Fragment

/**
 * The prank tab of the home screen. Only the fragment itself is here; its page (the list of
 * pranks) is part of the prank tab's own work.
 */
open class BaseFragment : Fragment()
