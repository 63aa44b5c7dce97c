package app.dialog

import com.zalnotec.supernote.colornotes.R
import ui.dialog.BaseDialogFragment

/**
 * Requests are dropped in onDestroyView, so a recreated view starts with none.
 */
class ProgressDialogFragment : BaseDialogFragment(R.layout.dialog_progress) {
    val activeRequests = LinkedHashMap<Any, Any>()

    /** Requests still running; the dialog is dismissed once it drops to 0. */
    @JvmField
    var count = 0

    override fun setupContent() {
        setCancelable(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view, so no entry outlives its view.
        activeRequests.clear()
    }
}
