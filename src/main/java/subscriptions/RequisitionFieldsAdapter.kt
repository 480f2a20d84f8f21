/*
 * Binds a list of requisition fields to a RecyclerView. Each field gets one full-width
 * ListItemView row, with the field's label as header and its text as title. The list is held by
 * reference and read again on every bind and count.
 */
package subscriptions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.style.ListItemView
import com.torlera.core.models.views.SubscriptionDetailRequisitionField

/**
 * Shows the requisition fields of a subscription, one row per field with its label and text.
 */
class RequisitionFieldsAdapter(
    private var fields: List<SubscriptionDetailRequisitionField>
) : RecyclerView.Adapter<RequisitionFieldsAdapter.ViewHolder>() {

    /**
     * Swaps the whole list and redraws every row. No diff is made, so even a one-field change
     * rebinds all rows.
     */
    fun setItems(fields: List<SubscriptionDetailRequisitionField>) {
        this.fields = fields
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ListItemView<SubscriptionDetailRequisitionField>(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = fields[position]
        holder.view.setHeaderText(field.label)
            .setTitleText(field.text)
    }

    override fun getItemCount(): Int = fields.size

    class ViewHolder(val view: ListItemView<SubscriptionDetailRequisitionField>) : RecyclerView.ViewHolder(view)
}
