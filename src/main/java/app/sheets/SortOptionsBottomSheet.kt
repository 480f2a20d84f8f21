/*
 * Bottom sheet that lists sort options and reports the one the user picks. newInstance stores a
 * title and a serializable list of options in the arguments. onCreateView inflates the view, sets
 * up a vertical list and submits the options to SortOptionAdapter. A click dismisses the sheet and
 * then passes the chosen option to the callback registered with setSortOptionCallback, if there is
 * one.
 */
package app.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout.ui.SortOptionAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torlera.core.models.presenters.SortType
import com.torlera.core.models.views.SortOption
import ui.layouts.SortOptionsBinding

class SortOptionsBottomSheet : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(
            title: String,
            sortOptions: ArrayList<out SortOption<out SortType>>
        ): SortOptionsBottomSheet {
            val fragment = SortOptionsBottomSheet()
            fragment.arguments = Bundle().apply {
                putString("title", title)
                putSerializable("sort_options", sortOptions)
            }
            return fragment
        }
    }


    private lateinit var binding: SortOptionsBinding

    /**
     * Held only in memory, not in the arguments or saved state, so a recreated sheet has no
     * callback until it is set again.
     */
    private var callback: ((SortOption<SortType>) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SortOptionsBinding.inflate(inflater, container, false)

        val adapter = SortOptionAdapter(
            onItemClick = {
                dismiss()
                callback?.invoke(it)
            }
        )

        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        arguments?.let {
            binding.titleView.text = it.getString("title")

            // Unchecked cast of the deserialized list; its element type is backed only by the
            // parameter type of newInstance.
            @Suppress("UNCHECKED_CAST")
            val sortOptions = it.getSerializable("sort_options") as ArrayList<SortOption<SortType>>
            adapter.submitList(sortOptions)
        }

        return binding.root
    }

    fun setSortOptionCallback(callback: (SortOption<SortType>) -> Unit) {
        this.callback = callback
    }
}
