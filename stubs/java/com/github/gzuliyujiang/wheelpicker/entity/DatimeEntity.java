// Stand-in for AndroidPicker wheelpicker (com.github.gzuliyujiang.wheelpicker, unserved): only what this app calls.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

/** A date and time to the second. */
public class DatimeEntity {
    private final long timeInMillis;

    private DatimeEntity(long timeInMillis) {
        this.timeInMillis = timeInMillis / 1000 * 1000;
    }

    public static DatimeEntity now() {
        return new DatimeEntity(System.currentTimeMillis());
    }

    /** Now plus the given number of years. */
    public static DatimeEntity yearOnFuture(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        return new DatimeEntity(c.getTimeInMillis());
    }

    public long toTimeInMillis() {
        return timeInMillis;
    }
}
