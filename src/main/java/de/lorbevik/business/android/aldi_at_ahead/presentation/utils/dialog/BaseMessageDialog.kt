/*
 * Shows a frameless message dialog that the user cannot cancel. Its title, text, button labels and
 * image visibility come from a DialogViewModel stored in the fragment arguments.
 * MessageDialogBuilder creates that model and an InfoDialog, and build() puts the model under the
 * shared key. onCreateView reads the model back, inflates the layout with the app theme and binds
 * it. Click listeners are kept only in fields and are not saved with the arguments, so they must
 * be set through the setters before the view is created.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import de.lorbevik.business.android.aldi_at_ahead.databinding.ActionButtonsBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_de.R

abstract class BaseMessageDialog : DialogFragment() {
    companion object {
        /**
         * The builder uses this key when writing the model and onCreateView uses it when reading,
         * so both sides must keep using it.
         */
        private const val BASE_MESSAGE_DIALOG_VIEW_MODEL_KEY = "viewModel"
    }

    /**
     * Stays null until onCreateView inflates the layout. Until then bindViewModel does nothing.
     */
    private var binding: ActionButtonsBinding? = null

    private var primaryClickListener: View.OnClickListener? = null
    private var secondaryClickListener: View.OnClickListener? = null

    private fun bindViewModel(viewModel: DialogViewModel) {
        binding?.let { viewDataBinding ->
            viewDataBinding.messageText.text = viewModel.text
            viewDataBinding.titleText.text = viewModel.title

            // The listener is read from the field when binding, so a listener set after
            // onCreateView never reaches the button.
            viewDataBinding.primaryButton.setText(viewModel.acceptButtonText)
            viewDataBinding.primaryButton.setOnClickListener(primaryClickListener)

            // When the cancel text is null or empty, the secondary button is hidden and gets no listener.
            if (viewModel.cancelButtonText.isNullOrEmpty()) {
                viewDataBinding.secondaryButton.visibility = View.GONE
            } else {
                viewModel.cancelButtonText?.let { viewDataBinding.secondaryButton.setText(it) }
                viewDataBinding.secondaryButton.setOnClickListener(secondaryClickListener)
            }

            // Only whether the image is null is checked here; the image itself is not bound here.
            viewDataBinding.imageView.visibility = if (viewModel.imageResource != null) View.VISIBLE else View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.aldi_overlay)
        // A dialog the system recreates has no listeners, and it cannot be cancelled, so it is
        // closed rather than left with buttons that do nothing.
        if (primaryClickListener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Android 13 and later use the typed getParcelable overload, and older versions use the
        // untyped one. If the arguments or the key are missing, this throws
        // IllegalArgumentException.
        val viewModel = arguments?.let {
            if (PermissionUtils.isAndroid13OrLater()) {
                it.getParcelable(
                    BASE_MESSAGE_DIALOG_VIEW_MODEL_KEY,
                    DialogViewModel::class.java
                )
            } else {
                it.getParcelable<DialogViewModel>(BASE_MESSAGE_DIALOG_VIEW_MODEL_KEY)
            }
        } ?: throw IllegalArgumentException("No ViewModel present")
        // Back presses and outside touches no longer close the dialog, so only the buttons can
        // dismiss it.
        isCancelable = false
        binding = DataBindingUtil.inflate(
            inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme)),
            R.layout.dialog_base_aldi,
            null,
            false
        )
        bindViewModel(viewModel)
        DialogHelper.hideTitleDivider(requireActivity(), requireDialog())
        return binding?.root
    }

    open fun setPrimaryClickListener(listener: View.OnClickListener?) {
        primaryClickListener = listener
    }

    open fun setSecondaryClickListener(listener: View.OnClickListener?) {
        secondaryClickListener = listener
    }

    /**
     * Builds the model from the text and accept label, and always creates an InfoDialog as the
     * dialog.
     */
    open class MessageDialogBuilder(
        @DrawableRes imageResource: Int,
        text: String,
        acceptButtonText: String
    ) {

        private val viewModel: DialogViewModel
        private val dialog: BaseMessageDialog

        init {
            viewModel = DialogViewModel(text, acceptButtonText)
            dialog = InfoDialog()
        }

        fun setTitle(title: String): MessageDialogBuilder {
            viewModel.title = title
            return this
        }

        /**
         * Each call returns the same dialog instance with a new arguments bundle that holds the
         * current model.
         */
        fun build(): BaseMessageDialog {
            val args = Bundle()
            args.putParcelable(BASE_MESSAGE_DIALOG_VIEW_MODEL_KEY, viewModel)
            dialog.arguments = args
            return dialog
        }
    }
}
