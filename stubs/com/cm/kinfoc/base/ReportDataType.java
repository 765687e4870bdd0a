/*
 * Stand-in for the analytics SDK's report data types (the SDK is not here).
 */
package com.cm.kinfoc.base;

public enum ReportDataType {
    REP_PRIVATE_DATA
}
