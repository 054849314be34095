package com.teldetro.desk360.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.teldetro.desk360.R
import com.teldetro.desk360.databinding.CustomInputLayoutBinding
import com.teldetro.desk360.databinding.CustomTextareaLayoutBinding
import com.teldetro.desk360.databinding.Desk360AddNewTicketLayoutBinding
import com.teldetro.desk360.databinding.Desk360AddNewTicketLayoutBindingImpl
import com.teldetro.desk360.helper.Desk360SDK
import com.teldetro.desk360.viewmodel.AddNewTicketViewModel
import org.json.JSONObject

/**
 * The support screen: a new-ticket form (name, e-mail, subject, message, consent) that sends the
 * ticket to Desk360, or, given a ticket id, that ticket as Desk360 keeps it.
 */
class Desk360TicketActivity : AppCompatActivity() {

    private val viewModel: AddNewTicketViewModel by viewModels()
    private lateinit var binding: Desk360AddNewTicketLayoutBinding
    private lateinit var nameLayout: TextInputLayout
    private lateinit var emailLayout: TextInputLayout
    private lateinit var subjectLayout: TextInputLayout
    private lateinit var messageLayout: TextInputLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.desk360_title)
        val root = layoutInflater.inflate(R.layout.desk360_add_new_ticket_layout, null)
        binding = Desk360AddNewTicketLayoutBindingImpl(DataBindingUtil.getDefaultComponent(), root)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        setContentView(binding.root)
        viewModel.typeId = intent.getStringExtra(Desk360SDK.EXTRA_TYPE_ID)

        nameLayout = addInput(0, R.id.desk360_name_input, R.string.desk360_name)
        emailLayout = addInput(1, R.id.desk360_email_input, R.string.desk360_email)
        subjectLayout = addInput(2, R.id.desk360_subject_input, R.string.desk360_subject)
        messageLayout = CustomTextareaLayoutBinding.inflate(layoutInflater, binding.createScreenRootView, false).let {
            it.textareaEditText.id = R.id.desk360_message_input
            it.textareaLayout.hint = getString(R.string.desk360_message)
            binding.createScreenRootView.addView(it.root, 3)
            it.textareaLayout
        }
        // No file picker is offered here, so the attachment row stays hidden.
        binding.pathIconn.visibility = View.GONE
        binding.textPathCreateTicketScreen.visibility = View.GONE
        binding.formConfirmText.text = getString(R.string.desk360_confirm)
        binding.createScreenButtonText.text = getString(R.string.desk360_send)
        binding.formConfirmCheckbox.setOnCheckedChangeListener { _, checked -> viewModel.formConfirmed.value = checked }
        binding.createTicketButton.setOnClickListener { send() }

        viewModel.loading.observe(this) { if (it == true) binding.loadingProgress.show() else binding.loadingProgress.hide() }
        viewModel.formError.observe(this) { showError(it) }
        viewModel.createdTicketId.observe(this) { id -> id?.let { viewModel.loadTicket(it) } }
        viewModel.ticket.observe(this) { ticket -> ticket?.let { showTicket(it) } }
        viewModel.ticketError.observe(this) { message ->
            message?.let { binding.textFooterCreateTicketScreen.text = getString(R.string.desk360_ticket_error, it) }
        }

        val ticketId = intent.getStringExtra(Desk360SDK.EXTRA_TICKET_ID)
        if (!ticketId.isNullOrBlank() && savedInstanceState == null) viewModel.loadTicket(ticketId)
    }

    private fun addInput(index: Int, id: Int, hint: Int): TextInputLayout {
        val input = CustomInputLayoutBinding.inflate(layoutInflater, binding.createScreenRootView, false)
        input.inputEditText.id = id
        input.inputLayout.hint = getString(hint)
        binding.createScreenRootView.addView(input.root, index)
        return input.inputLayout
    }

    private fun TextInputLayout.text() = editText?.text?.toString().orEmpty()

    private fun send() {
        viewModel.name.value = nameLayout.text()
        viewModel.email.value = emailLayout.text()
        viewModel.subject.value = subjectLayout.text()
        viewModel.message.value = messageLayout.text()
        viewModel.createTicket()
    }

    private fun showError(error: AddNewTicketViewModel.FormError?) {
        nameLayout.error = null
        emailLayout.error = null
        messageLayout.error = null
        binding.textFooterCreateTicketScreen.text = ""
        when (error) {
            AddNewTicketViewModel.FormError.NAME -> nameLayout.error = getString(R.string.desk360_error_name)
            AddNewTicketViewModel.FormError.EMAIL -> emailLayout.error = getString(R.string.desk360_error_email)
            AddNewTicketViewModel.FormError.MESSAGE -> messageLayout.error = getString(R.string.desk360_error_message)
            AddNewTicketViewModel.FormError.CONFIRM ->
                binding.textFooterCreateTicketScreen.text = getString(R.string.desk360_error_confirm)
            AddNewTicketViewModel.FormError.SEND_FAILED ->
                binding.textFooterCreateTicketScreen.text = getString(R.string.desk360_error_send)
            null -> Unit
        }
    }

    /** A sent ticket is shown read-only in the form's fields, with its number and status. */
    private fun showTicket(ticket: JSONObject) {
        listOf(
            nameLayout to "name", emailLayout to "email",
            subjectLayout to "subject", messageLayout to "message"
        ).forEach { (layout, key) ->
            (layout.editText as TextInputEditText).apply {
                setText(ticket.optString(key).takeIf { it != "null" }.orEmpty())
                isEnabled = false
            }
        }
        binding.formConfirm.visibility = View.GONE
        binding.createTicketButton.visibility = View.GONE
        binding.textFooterCreateTicketScreen.text =
            getString(R.string.desk360_ticket_status, ticket.optString("id"), ticket.optString("status"))
    }
}
