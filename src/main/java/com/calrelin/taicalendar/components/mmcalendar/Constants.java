package com.calrelin.taicalendar.components.mmcalendar;

import java.time.ZoneId;

public final class Constants {

    /**
     * Myanmar Standard Time (UTC+06:30), in which all the calendar arithmetic is done.
     */
    public static final ZoneId MYANMAR_ZONE_ID = ZoneId.of("Asia/Yangon");

    private Constants() {
    }
}
