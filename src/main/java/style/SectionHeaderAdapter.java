/*
 * Merges a wrapped adapter's items with header rows so the RecyclerView sees one list. Each header
 * keeps its first item position and, after setHeaders, its row in the merged list. View types,
 * binding and span sizes all map a row back through those two numbers. View type 0 is reserved for
 * headers, so wrapped types are shifted up by one on the way in and down on the way out. Changes
 * in the wrapped adapter are passed on as a full refresh.
 */
package style;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import java.util.Arrays;
import java.util.Comparator;

import app.style.DimenUtils;

/**
 * Wraps an adapter and puts a header row before the items at each section's first position. In a
 * grid a header spans the whole row. Example: headers at 0 and 3 over five items give the rows
 * header, 0, 1, 2, header, 3, 4.
 */
public class SectionHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER_TYPE = 0;

    private final Context context;
    private final RecyclerView.Adapter baseAdapter;
    /**
     * Empty until setHeaders is called, so rows match the wrapped adapter one to one.
     */
    private SectionHeader[] headers = new SectionHeader[0];

    public static class SectionHeader {
        final int firstPosition;
        final CharSequence title;
        /**
         * The header's row in the merged list. setHeaders writes it, and it stays 0 until then.
         */
        int sectionedPosition;

        public SectionHeader(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }
    }

    public SectionHeaderAdapter(Context context, RecyclerView recyclerView, RecyclerView.Adapter baseAdapter) {
        this.context = context;
        this.baseAdapter = baseAdapter;
        // Each change becomes notifyDataSetChanged, because an insert or remove in the wrapped
        // list also moves every header row after it.
        baseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
        // Only a GridLayoutManager that is already set at construction gets the span lookup.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // A header takes the full span count, for example 3 in a three-column grid, so
                    // it fills its row. Items take one cell.
                    return isHeader(position) ? layoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setHeaders(SectionHeader[] headers) {
        // Cloning leaves the caller's array order untouched. The header objects themselves are
        // shared, though, and get their sectionedPosition written.
        this.headers = headers.clone();
        Arrays.sort(this.headers, new Comparator<SectionHeader>() {
            @Override
            public int compare(SectionHeader a, SectionHeader b) {
                return Integer.compare(a.firstPosition, b.firstPosition);
            }
        });
        // Each earlier header shifts the rows after it by one.
        for (int i = 0; i < this.headers.length; i++) {
            // For example, firstPositions 0 and 3 give rows 0 and 4.
            this.headers[i].sectionedPosition = this.headers[i].firstPosition + i;
        }
        notifyDataSetChanged();
    }

    private SectionHeader headerAt(int position) {
        for (SectionHeader header : headers) {
            // A linear scan over the headers. A row that matches no header is an item row.
            if (header.sectionedPosition == position) {
                return header;
            }
        }
        return null;
    }

    public boolean isHeader(int position) {
        return headerAt(position) != null;
    }

    /**
     * The position in the wrapped adapter of the item at the given row.
     */
    public int sectionedPositionToPosition(int sectionedPosition) {
        // Counts the headers at or before the row. With headers at rows 0 and 4, row 5 passes
        // both, so the offset is 2 and it maps to item 3. Row 2 passes one and maps to item 1.
        int offset = 0;
        for (SectionHeader header : headers) {
            if (header.sectionedPosition > sectionedPosition) {
                // Stopping early is correct only because setHeaders sorted the array by position.
                break;
            }
            offset++;
        }
        return sectionedPosition - offset;
    }

    @Override
    public int getItemViewType(int position) {
        // The +1 keeps wrapped types clear of HEADER_TYPE, so a wrapped type 0 becomes 1.
        return isHeader(position) ? HEADER_TYPE : baseAdapter.getItemViewType(sectionedPositionToPosition(position)) + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER_TYPE) {
            // Header views are built in code, with dpToPx(8) padding on the sides and bottom,
            // twice that on top, and 18sp text.
            SylarixTextView titleView = new SylarixTextView(context, "SylarixExtraBoldCond");
            int padding = DimenUtils.dpToPx(8f);
            titleView.setPadding(padding, padding * 2, padding, padding);
            titleView.setTextSize(18f);
            titleView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(titleView) {
            };
        }
        // Undoes the +1 from getItemViewType before asking the wrapped adapter.
        return baseAdapter.onCreateViewHolder(parent, viewType - 1);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows come from the HEADER_TYPE branch of onCreateViewHolder, so their item view
        // is the text view cast below.
        SectionHeader header = headerAt(position);
        if (header != null) {
            ((SylarixTextView) holder.itemView).setText(header.title);
        } else {
            baseAdapter.onBindViewHolder(holder, sectionedPositionToPosition(position));
        }
    }

    @Override
    public int getItemCount() {
        // One extra row per header. For example, five items and two headers give seven rows.
        return baseAdapter.getItemCount() + headers.length;
    }
}
