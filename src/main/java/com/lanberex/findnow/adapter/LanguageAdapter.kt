/*
 * Lists selectable languages in a RecyclerView and marks the row whose code matches the stored
 * language code with a filled circle. The first row tap is reported to the listener set through
 * setOnLanguageClickListener. The stored code and the click flag live on the adapter, so every
 * holder shares them.
 */
package com.lanberex.findnow.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanberex.findnow.R
import com.lanberex.findnow.databinding.AdapterLanguageItemBinding
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore
import com.teldetro.aresx.network.data.response.Language

class LanguageAdapter(
    private val languages: List<Language>,
    val aresXDataStore: AresXDataStore
) : RecyclerView.Adapter<LanguageAdapter.LanguageHolder>() {

    private var onLanguageClickListener: ((Language) -> Unit)? = null
    private var itemClickable = true
    /**
     * Read from the store on first access and then cached, so a later change to the stored code is
     * not reflected in rows bound afterwards; for example, with "en" stored, only the row whose
     * code is "en" gets the filled circle.
     */
    val languageSelected by lazy { aresXDataStore.getSyncData("languageCode", "") }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageHolder {
        val binding = AdapterLanguageItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LanguageHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        holder.bind(languages[position])
    }

    override fun getItemCount() = languages.size

    fun setOnLanguageClickListener(onLanguageClickListener: (Language) -> Unit) {
        this.onLanguageClickListener = onLanguageClickListener
    }

    inner class LanguageHolder(val binding: AdapterLanguageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(languageModel: Language) {
            binding.language = languageModel
            binding.ivCircle.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    if (languageModel.code == languageSelected) R.drawable.ic_oval_language_fill else R.drawable.ic_oval_language
                )
            )
            binding.root.setOnClickListener {
                // Only the first tap on any row fires the listener. The flag is then cleared on
                // the adapter itself, so later taps on every row, including rebound ones, are
                // ignored.
                if (itemClickable) {
                    onLanguageClickListener?.invoke(languageModel)
                    itemClickable = false
                }
            }
        }
    }
}
