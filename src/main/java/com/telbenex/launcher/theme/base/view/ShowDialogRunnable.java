/*
 * When run, calls configure(false) on the ThemeDetail's policy dialog and then shows it;
 * policyDialog must be non-null by then.
 */
package com.telbenex.launcher.theme.base.view;

import com.cmcm.gl.engine.GLEngine;

class ShowDialogRunnable implements Runnable {
        final ThemeDetail detail;
        ShowDialogRunnable(ThemeDetail detail) {
            this.detail = detail;
        }
        @Override
        public void run() {
            GLEngine.getInstance().getRootFrame();
            detail.policyDialog.configure(false);
            detail.policyDialog.show();
        }
    }
