/*
 * Progress callback for a theme download that mirrors progress on the owner's theme detail view.
 * When the download ends, it renames the downloaded file to the APK name in the theme storage
 * directory and deletes every other file there. It then installs the theme if the launcher APK is
 * present.
 */
package com.telbenex.launcher.theme.base;

import com.telbenex.base.util.StorageUtils;

import java.io.File;

class ThemeInstallCallback implements ThemeProgressCallback {
    final ThemeBaseActivity owner;
    public boolean applied;

    ThemeInstallCallback(ThemeBaseActivity owner) {
        this.owner = owner;
        this.applied = false;
    }

    @Override
    public boolean isCanceled() {
        return applied;
    }

    @Override
    public void setProgress(float progress) {
        // The float is truncated, so 42.9 shows as 42.
        owner.mThemeDetail.setProgress((int) progress);
    }

    @Override
    public boolean isPaused() {
        return true;
    }

    @Override
    public void onStart() {
        owner.mThemeDetail.showDownloadProgress();
    }

    @Override
    public void onFinish() {
        owner.mThemeDetail.setProgress(0);
        owner.mThemeDetail.hideDownloadProgress();
        final File tempRoot = StorageUtils.getStorageDir(
                        ThemeContextHolder.getApplication(), StorageUtils.getThemeDirName());
        File tempFile = new File(tempRoot, StorageUtils.getDownloadFileName());
        File targetFile = new File(tempRoot, StorageUtils.getApkFileName());
        if (tempFile != null) {
            // If the rename fails, the download file keeps a name other than the APK name, and the
            // loop below deletes it.
            tempFile.renameTo(targetFile);
        }
        File[] list = tempRoot.listFiles();
        if (list != null && list.length != 0) {
            for (int i = 0; i < list.length; i++) {
                if (!targetFile.getName().equals(list[i].getName())) {
                    list[i].delete();
                }
            }
        }
        if (owner.mThemeDetail.isLauncherApkDownloaded()) {
            ThemeFileUtils.installDownloadedTheme(ThemeContextHolder.getApplication());
        }
    }
}
