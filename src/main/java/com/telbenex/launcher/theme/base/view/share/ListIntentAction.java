/*
 * Builds an IntentAction with no package or class, so bindComponent leaves the copied intent
 * untargeted.
 */
package com.telbenex.launcher.theme.base.view.share;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public class ListIntentAction extends IntentAction {

    public ListIntentAction(Context context, Intent intent, List list) {
        super(context, intent, null, null);
    }
}
