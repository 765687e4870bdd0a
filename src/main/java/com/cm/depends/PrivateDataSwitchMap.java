/*
 * Maps ReportDataType ordinals to switch case numbers, giving REP_PRIVATE_DATA case 1 and every
 * other constant 0.
 */
package com.cm.depends;

import com.cm.kinfoc.base.ReportDataType;

class PrivateDataSwitchMap {

    static final int[] $SwitchMap$com$cm$kinfoc$base$ReportDataType = new int[ReportDataType.values().length];

    static {
        try {
            // If the enum lacks this constant at run time, NoSuchFieldError is swallowed and its
            // slot stays 0.
            $SwitchMap$com$cm$kinfoc$base$ReportDataType[ReportDataType.REP_PRIVATE_DATA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
