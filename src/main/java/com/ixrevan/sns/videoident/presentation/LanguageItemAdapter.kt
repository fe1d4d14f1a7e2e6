/*
 * Shows one SNSVideoIdentLanguageItemView row per language, with its title and selected mark.
 * Setting items redraws every row. Each bind gives the row a click listener that carries the
 * adapter and that row's language, and onLanguageClick passes a language on to onSelected.
 */
package com.ixrevan.sns.videoident.presentation

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrevan.sns.camera.photo.presentation.ClickDispatcher
import com.ixrevan.sns.internal.videoident.presentation.LanguageSelection

/**
 * The rows of the call's languages; a tap hands the language on to onSelected.
 */
class LanguageItemAdapter(
    private val onSelected: (LanguageSelection.State.Language) -> Unit,
) : RecyclerView.Adapter<LanguageItemAdapter.LanguageItemViewHolder>() {

    var items: List<LanguageSelection.State.Language> = emptyList()
        set(value) {
            field = value
            // The whole list is redrawn with no diffing, since the items are replaced as a whole.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageItemViewHolder =
        LanguageItemViewHolder(SNSVideoIdentLanguageItemView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: LanguageItemViewHolder, position: Int) {
        val language = items[position]
        holder.view.text = language.title
        holder.view.isSelected = language.isSelected
        // The listener is set again on each bind. A recycled view therefore carries the language
        // of its current position, not the one it showed before.
        holder.view.setOnClickListener(ClickDispatcher(7, this, language))
    }

    class LanguageItemViewHolder(val view: SNSVideoIdentLanguageItemView) : RecyclerView.ViewHolder(view) {
        companion object {
            @JvmStatic
            fun onLanguageClick(adapter: LanguageItemAdapter, language: LanguageSelection.State.Language, view: View) {
                adapter.onSelected(language)
            }
        }
    }
}
