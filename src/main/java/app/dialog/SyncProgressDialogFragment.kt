/*
 * Non-cancellable sync progress dialog whose syncRequests map is emptied each time its view is
 * destroyed, after the base class's teardown.
 */
package app.dialog

import com.zalnotec.supernote.colornotes.R
import ui.dialog.BaseDialogFragment

class SyncProgressDialogFragment : BaseDialogFragment(R.layout.dialog_sync_progress) {
    val syncRequests = LinkedHashMap<Any, Any>()

    override fun setupContent() {
        setCancelable(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        syncRequests.clear()
    }
}
