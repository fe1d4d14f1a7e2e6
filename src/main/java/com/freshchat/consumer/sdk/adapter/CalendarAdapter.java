/*
 * Lays out a flat list of calendar items in which day headers are followed by part-of-day
 * sections, each section holding a grid of time slots. Each item reports its own view type;
 * onCreateViewHolder picks a header or section layout from it. onBindViewHolder wraps the item in
 * a new CalendarDayPresenter and hands it to the matching holder. The adapter also serves sticky
 * headers by walking back to the nearest header position and writing the day title into the header
 * view. Items are Parcelable, with the base view type written first and the subclass fields after
 * it, read back in the same order.
 */
package com.freshchat.consumer.sdk.adapter;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.CalendarDay;
import com.freshchat.consumer.sdk.presenter.CalendarDayPresenter;
import com.freshchat.consumer.sdk.ui.NonScrollableGridView;
import com.freshchat.consumer.sdk.ui.StickyHeaderProvider;
import com.freshchat.consumer.sdk.util.CollectionUtils;
import com.freshchat.consumer.sdk.util.ExceptionLogger;

import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter implements StickyHeaderProvider {

    private final TimeSlotAdapter.TimeSlotListener slotListener;
    private final List<CalendarItem> items;
    /**
     * Starts at 0 until setColumnCount is called. It is read when a section is bound, so a new
     * value only reaches sections bound afterwards.
     */
    private int columnCount;
    /**
     * The same layout serves both in-list headers and the sticky header view. Both code paths cast
     * the inflated view to TextView, so the layout root must be a TextView.
     */
    private final int headerLayoutId = R.layout.freshchat_calendar_day_header;

    public CalendarAdapter(@NonNull List<CalendarItem> items,
                           @NonNull TimeSlotAdapter.TimeSlotListener slotListener) {
        this.slotListener = slotListener;
        this.items = items;
    }

    private CalendarItem getItem(int position) {
        // Returns null for an empty list; any other position goes straight to the list with no
        // bounds check.
        if (CollectionUtils.isEmpty(items)) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.size(items);
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the list directly. A null element is treated as a part-of-day row.
        CalendarItem item = items.get(position);
        return item != null ? item.getViewType() : CalendarItemViewType.PART_OF_DAY;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Errors during binding are logged instead of thrown, so one bad item leaves its row with
        // whatever it last displayed rather than crashing the list.
        try {
            final CalendarItem item = getItem(position);
            if (item == null) {
                return;
            }
            // A new presenter is made for each bind; it takes its context from the row view.
            final CalendarDayPresenter presenter = new CalendarDayPresenter(holder.itemView.getContext());
            presenter.setItem(item);
            if (holder instanceof DayHeaderHolder) {
                ((DayHeaderHolder) holder).bindLabel(presenter);
            } else if (holder instanceof PartOfDayHolder) {
                ((PartOfDayHolder) holder).bindPartOfDay(presenter);
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any type other than DAY_HEADER, including an unknown one, gets the part-of-day layout.
        if (viewType == CalendarItemViewType.DAY_HEADER) {
            final View dayHeaderView = LayoutInflater.from(parent.getContext()).inflate(headerLayoutId, parent, false);
            viewHolder = new DayHeaderHolder(dayHeaderView);
        } else {
            final View partOfDayItemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.freshchat_calendar_part_of_day_item, parent, false);
            viewHolder = new PartOfDayHolder(partOfDayItemView);
        }
        return viewHolder;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    // Walks back to the nearest day header; falls back to position 0.
    @Override
    public int getPreviousHeaderPosition(int startPosition) {

        // The loop stops before index 0, so position 0 is never tested and is returned by default.
        // With headers at 0 and 5, a start of 7 checks 7, 6 and 5 and returns 5, while a start of
        // 3 checks 3, 2 and 1 and returns 0.
        for (int i = startPosition; i > 0; i--) {
            if (isHeader(i)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getHeaderLayoutId(int headerPosition) {
        return headerLayoutId;
    }

    @Override
    public void bindSectionHeader(View headerView, int position) {
        // A position that does not hold a header still gets bound here; the presenter supplies the
        // day title for whatever item it is given.
        final CalendarItem item = getItem(position);
        if (item != null) {
            final CalendarDayPresenter presenter = new CalendarDayPresenter(headerView.getContext());
            presenter.setItem(item);
            ((TextView) headerView)
                    .setText(presenter.getDayTitle());
        }
    }

    @Override
    public boolean isHeader(int position) {
        // Null elements count as non-headers. An out-of-range position throws, because the list is
        // read directly.
        CalendarItem item = items.get(position);
        return item != null && item.getViewType() == CalendarItemViewType.DAY_HEADER;
    }


    /**
     * Subclasses must call writeBaseToParcel before writing their own fields, because the Parcel
     * constructor reads the view type first.
     */
    public static abstract class CalendarItem implements Parcelable {

        private final int viewType;

        public CalendarItem(int viewType) {
            this.viewType = viewType;
        }

        public CalendarItem(@NonNull Parcel src) {
            viewType = src.readInt();
        }

        public void writeBaseToParcel(Parcel dest) {
            dest.writeInt(viewType);
        }

        public int getViewType() {
            return viewType;
        }
    }


    /**
     * Groups the two int view-type constants; getItemViewType and onCreateViewHolder compare
     * against them.
     */
    private @interface CalendarItemViewType {
        int DAY_HEADER = 0;
        int PART_OF_DAY = 1;
    }

    public static class DayHeaderItem extends CalendarItem {

        private final String label;

        public DayHeaderItem(@NonNull String label) {
            // Fixes the type as DAY_HEADER, so this item always gets the header layout and counts
            // as a sticky header.
            super(CalendarItemViewType.DAY_HEADER);
            this.label = label;
        }

        DayHeaderItem(@NonNull Parcel src) {
            super(src);
            // Read after the base view type, matching the order in writeToParcel.
            this.label = src.readString();
        }

        public String getLabel() {
            return label;
        }

        public static final Parcelable.Creator<DayHeaderItem> CREATOR = new DayHeaderItemCreator();


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeBaseToParcel(dest);
            dest.writeString(label);
        }
    }


    public static class PartOfDayItem extends CalendarItem {

        private final CalendarDay.PartOfDay partOfDay;
        private final List<CalendarDay.TimeSlot> timeSlots;

        public PartOfDayItem(@NonNull CalendarDay.PartOfDay partOfDay,
                             @NonNull List<CalendarDay.TimeSlot> timeSlots) {
            super(CalendarItemViewType.PART_OF_DAY);
            this.partOfDay = partOfDay;
            this.timeSlots = timeSlots;
        }

        PartOfDayItem(Parcel src) {
            super(src);
            // The enum is stored by ordinal, so the order of PartOfDay constants must be the same
            // when the item is written and when it is read.
            this.partOfDay = CalendarDay.PartOfDay.values()[src.readInt()];
            // Rebuilt as a new list from the parcel with the TimeSlot creator, matching
            // writeTypedList in writeToParcel.
            this.timeSlots = src.createTypedArrayList(CalendarDay.TimeSlot.CREATOR);
        }

        @NonNull
        public CalendarDay.PartOfDay getPartOfDay() {
            return partOfDay;
        }

        @NonNull
        public List<CalendarDay.TimeSlot> getTimeSlots() {
            return timeSlots;
        }

        public static final Parcelable.Creator<PartOfDayItem> CREATOR = new PartOfDayItemCreator();


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeBaseToParcel(dest);
            // Written in the same order that the Parcel constructor reads: view type, ordinal,
            // then the slot list.
            dest.writeInt(partOfDay.ordinal());
            dest.writeTypedList(timeSlots);
        }
    }

    /**
     * An inner class rather than static, like PartOfDayHolder, which needs the outer adapter's
     * columnCount and slotListener.
     */
    public class DayHeaderHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;

        private DayHeaderHolder(@NonNull View itemView) {
            super(itemView);
            // The whole row is the title view, which relies on the header layout root being a
            // TextView.
            this.titleView = (TextView) itemView;
        }

        private void bindLabel(@NonNull CalendarDayPresenter presenter) {
            titleView.setText(presenter.getDayTitle());
        }
    }

    public class PartOfDayHolder extends RecyclerView.ViewHolder {

        private final NonScrollableGridView timeSlotsGrid;

        private final TextView partOfDayHeaderView;

        private PartOfDayHolder(@NonNull View itemView) {
            super(itemView);
            partOfDayHeaderView = itemView.findViewById(R.id.freshchat_calendar_part_of_day_header);
            timeSlotsGrid = itemView.findViewById(R.id.freshchat_calendar_timeslots_grid_view);
        }

        private void bindPartOfDay(@NonNull CalendarDayPresenter presenter) {
            partOfDayHeaderView.setText(presenter.getPartOfDayTitle());
            // Uses the outer adapter's current columnCount. At its default of 0 the grid receives
            // zero columns.
            timeSlotsGrid.setNumColumns(columnCount);
            // A new slot adapter is made on every bind, all sharing the single slot listener given
            // to this adapter.
            TimeSlotAdapter timeSlotAdapter = new TimeSlotAdapter(presenter.getTimeSlots(), slotListener);
            timeSlotsGrid.setAdapter(timeSlotAdapter);
        }
    }
}
