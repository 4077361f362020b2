/*
 * Shows a fixed list of Translator entries in a RecyclerView. Each holder finds its two text views
 * once, when its row is inflated.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnenia.graphie.R
import model.Translator

/** One row per language: its name and its translators. */
class TranslatorsAdapter(private val translators: List<Translator>) :
    RecyclerView.Adapter<TranslatorsAdapter.TranslatorViewHolder>() {

    class TranslatorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val language: TextView = view.findViewById(R.id.translatorLanguage)
        val names: TextView = view.findViewById(R.id.translatorNames)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TranslatorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_translator, parent, false))

    override fun onBindViewHolder(holder: TranslatorViewHolder, position: Int) {
        // Both views are set on every bind, so a recycled row never keeps the previous
        // translator's text.
        holder.language.setText(translators[position].language)
        holder.names.setText(translators[position].names)
    }

    /**
     * The list is held as given, so adding to it later needs a notify call before it shows.
     */
    override fun getItemCount(): Int = translators.size
}
