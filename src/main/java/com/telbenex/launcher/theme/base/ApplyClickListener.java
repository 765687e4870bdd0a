/*
 * Handles a tap on the apply button while the owner is not finishing. A theme that can be applied
 * is applied at once through the bound service, or queued on the service connection until it
 * binds. Any other status opens the market URL and marks the theme to be retained and the quit
 * dialog to be shown.
 */
package com.telbenex.launcher.theme.base;

import com.cmcm.gl.view.GLView;
import com.telbenex.launcher.theme.base.view.CustomTextView;

class ApplyClickListener implements GLView.OnClickListener {
    final ThemeBaseActivity owner;

    ApplyClickListener(ThemeBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(GLView glView) {
        if (!owner.mFinishing) {
            ThemeStatus themeStatus = owner.getThemeStatus();
            owner.mShowQuitDialog = false;
            if (themeStatus == ThemeStatus.CanApply) {
                ((CustomTextView) glView).showApplying();
                if (owner.mThemeServiceBinder != null) {
                    owner.applyTheme();
                } else {
                    // ThemeServiceConnection applies the theme and clears the flag once the binder
                    // arrives; if checkRightServiceComponent fails, the user is sent home instead.
                    owner.mServiceConnection.setPendingApply();
                    if (!owner.checkRightServiceComponent()) {
                        owner.goHome();
                    }
                }
                return;
            }
            owner.openMarket(owner, owner.getMarketUrl(), themeStatus == ThemeStatus.UnInstall);
            owner.mRetainTheme = true;
            owner.mShowQuitDialog = true;
        }
    }
}
