/*
 * Holds a string value together with the millisecond time it was set, and uses a lock for updates.
 * toString and parse convert the pair to and from "timestamp,value". updateFrom replaces the pair
 * only if the incoming value is non-null, different, and more than 2000 ms newer.
 */
package com.appsflyer;

final class TimestampedValue {
    private final Object lock = new Object();
    private long timestamp = 0L;
    private String value = "";

    private static TimestampedValue empty() {
        return new TimestampedValue(0L, "");
    }

    // A new value is only accepted more than 2000 ms after the stored one.
    private boolean isPastThreshold(long l) {
        return l - this.timestamp > 2000L;
    }

    private long getTimestamp() {
        return this.timestamp;
    }

    final String getValue() {
        return this.value;
    }

    // Serialized as "timestamp,value", the format read back by parse().
    @Override
    public final String toString() {
        return this.timestamp + "," + this.value;
    }

    TimestampedValue(long j, String str) {
        this.timestamp = j;
        this.value = str;
    }

    /**
     * Stamps the value with the current wall-clock time.
     */
    TimestampedValue(String str) {
        this(System.currentTimeMillis(), str);
    }

    private boolean updateIfNewer(long l, String str) {
        synchronized (this.lock) {
            // Example: with a stored timestamp of 5000, an incoming 7000 is rejected because
            // 7000-5000 is not greater than 2000, while 7001 is accepted.
            if (str == null || str.equals(this.value) || !isPastThreshold(l)) {
                return false;
            }
            this.timestamp = l;
            this.value = str;
            return true;
        }
    }

    /**
     * Null or comma-free input yields the (0, "") pair. Only the first two comma-separated parts
     * are used, so "10,a,b" gives the value "a". A non-numeric timestamp throws
     * NumberFormatException.
     */
    static TimestampedValue parse(String str) {
        return str == null
                ? empty()
                : str.split(",").length < 2
                ? empty()
                : new TimestampedValue(Long.parseLong(str.split(",")[0]), str.split(",")[1]);
    }

    final boolean updateFrom(TimestampedValue timestampedValue) {
        // A null argument is compared as (0, ""). With a non-negative stored timestamp, 0 minus it
        // never exceeds 2000, so null changes nothing.
        return timestampedValue != null ? updateIfNewer(timestampedValue.getTimestamp(), timestampedValue.getValue())
                : updateIfNewer(empty().getTimestamp(), empty().getValue());

    }
}
