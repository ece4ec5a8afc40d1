/*
 * Shows a full-screen, non-cancelable status dialog whose texts, colors, visible views and button
 * actions all come from the DialogType stored under "data" in the arguments. onCreate picks the
 * style, onCreateView inflates and keeps the binding, onStart sizes the window, and onViewCreated
 * fills the views, so the binding must exist before onViewCreated runs. Each button dismisses the
 * dialog first and then runs its action.
 */
package app.main.core.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.dialog.DialogType
import app.utils.TimeFormatter
import com.dradavia.labeling.R
import com.dradavia.labeling.databinding.DialogHyfeBinding
import com.dradavia.labeling.presentation.dialog.FailDialog
import com.dradavia.labeling.presentation.dialog.SessionDialog

class StatusDialog: DialogFragment() {
    private lateinit var binding: DialogHyfeBinding
    /**
     * Read once, on first use; requireArguments throws if no arguments were set, and the cast
     * fails if "data" holds no DialogType.
     */
    private val dialogType by lazy { requireArguments().get("data") as DialogType }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_hyfe, container, false)
        binding = DialogHyfeBinding.bind(view)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Only when a window exists; there it also turns off cancelling, so only the buttons close
        // the dialog.
        dialog?.window?.let { window ->
            isCancelable = false
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val backgroundTint = TimeFormatter.resolveColor(resources, dialogType.backgroundColorRes)
        val textTint = TimeFormatter.resolveColor(resources, dialogType.textColorRes)
        val isSessionDialog = dialogType is SessionDialog
        // Only a FailDialog offers the negative button; a SessionDialog shows the completion image
        // in place of both numbers.
        binding.negativeBtn.isVisible = dialogType is FailDialog
        binding.totalNumber.isVisible = !isSessionDialog
        binding.actualNumber.isVisible = !isSessionDialog
        binding.sessionCompleteImage.isVisible = isSessionDialog
        binding.flHyfeDialogBackgroundForm.background.apply {
            setTint(backgroundTint)
            binding.flHyfeDialogBackgroundForm.background = this
        }
        binding.title.text = getString(dialogType.title)
        binding.description.text = getString(dialogType.description)
        binding.positiveBtn.text = getString(dialogType.positiveLabel)
        binding.negativeBtn.text = getString(dialogType.negativeLabel)
        binding.actualNumber.setTextColor(textTint)
        // The total goes through a format string, while the actual count is plain number text in
        // the type's text color.
        binding.totalNumber.text = getString(R.string.dialog_total_number, dialogType.totalNumber)
        binding.actualNumber.text = dialogType.actualNumber.toString()
        binding.positiveBtn.setOnClickListener {
            dismiss()
            dialogType.positiveAction.invoke()
        }
        binding.negativeBtn.setOnClickListener {
            dismiss()
            dialogType.negativeAction.invoke()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
