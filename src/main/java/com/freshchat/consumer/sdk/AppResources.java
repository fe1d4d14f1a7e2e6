package com.freshchat.consumer.sdk;

/**
 * The resource ids the SDK's adapters use, taken from the R that aapt writes for this package.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class layout {
        public static final int freshchat_list_item_bot_faq = R.layout.freshchat_list_item_bot_faq;
        public static final int freshchat_calendar_day_header = R.layout.freshchat_calendar_day_header;
        public static final int freshchat_calendar_part_of_day_item = R.layout.freshchat_calendar_part_of_day_item;
        public static final int freshchat_calendar_time_slot = R.layout.freshchat_calendar_time_slot;
        public static final int freshchat_listitem_category = R.layout.freshchat_listitem_category;
        public static final int freshchat_listitem_category_for_grid = R.layout.freshchat_listitem_category_for_grid;
        public static final int freshchat_listitem_status = R.layout.freshchat_listitem_status;
        public static final int freshchat_carousel_card = R.layout.freshchat_carousel_card;
    }

    public static final class id {
        public static final int freshchat_label_text = R.id.freshchat_label_text;
        public static final int freshchat_bot_list_view_divider = R.id.freshchat_bot_list_view_divider;
        public static final int freshchat_calendar_part_of_day_header = R.id.freshchat_calendar_part_of_day_header;
        public static final int freshchat_calendar_timeslots_grid_view = R.id.freshchat_calendar_timeslots_grid_view;
        public static final int freshchat_category_name = R.id.freshchat_category_name;
        public static final int freshchat_category_icon = R.id.freshchat_category_icon;
        public static final int freshchat_category_icon_alt_text = R.id.freshchat_category_icon_alt_text;
        public static final int freshchat_carousel_card_title = R.id.freshchat_carousel_card_title;
        public static final int freshchat_carousel_card_select = R.id.freshchat_carousel_card_select;
    }

    public static final class dimen {
        public static final int freshchat_category_icon_size = R.dimen.freshchat_category_icon_size;
    }

    public static final class string {
        public static final int freshchat_calendar_morning = R.string.freshchat_calendar_morning;
        public static final int freshchat_calendar_afternoon = R.string.freshchat_calendar_afternoon;
        public static final int freshchat_calendar_evening = R.string.freshchat_calendar_evening;
    }
}
