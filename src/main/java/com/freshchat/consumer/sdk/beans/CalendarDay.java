/*
 * Carries a calendar picker's parts of day and its bookable time slots. A TimeSlot passes between
 * components as a Parcelable, written and read back as two longs in a fixed order.
 */
package com.freshchat.consumer.sdk.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A day of the calendar slot picker: its parts of day and the time slots they offer.
 */
public class CalendarDay {

    /**
     * The presenter maps MORNING and AFTERNOON to their own strings and any other value to the
     * evening text.
     */
    public enum PartOfDay {
        MORNING, AFTERNOON, EVENING
    }

    /** A bookable slot, from and to in epoch milliseconds. */
    public static class TimeSlot implements Parcelable {

        private final long from;
        private final long to;

        public TimeSlot(long from, long to) {
            this.from = from;
            this.to = to;
        }

        TimeSlot(Parcel src) {
            this.from = src.readLong();
            this.to = src.readLong();
        }

        public long getFrom() {
            return from;
        }

        public long getTo() {
            return to;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // From is written before to, and the Parcel constructor reads them back in the same
            // order, so changing one side alone swaps the bounds.
            dest.writeLong(from);
            dest.writeLong(to);
        }

        public static final Parcelable.Creator<TimeSlot> CREATOR = new Parcelable.Creator<TimeSlot>() {
            @Override
            public TimeSlot createFromParcel(Parcel src) {
                return new TimeSlot(src);
            }

            @Override
            public TimeSlot[] newArray(int size) {
                return new TimeSlot[size];
            }
        };
    }
}
