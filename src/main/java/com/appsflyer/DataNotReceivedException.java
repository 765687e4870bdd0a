/*
 * A checked exception whose fixed message says server data has not arrived yet.
 */
package com.appsflyer;

final class DataNotReceivedException extends Exception {
    public DataNotReceivedException() {
        super("Data was not received from server yet.");
    }
}
