/*
 * Footer row of the result list, with three states: a progress bar while loading, a clickable
 * retry message after a failed load, and a non-clickable end-of-list message. Each state method
 * hides whichever of the two views it does not use. If either view is missing from the layout,
 * every state method does nothing.
 */
package com.telbenex.launcher.theme.base.result;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telbenex.launcher.theme.base.R;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    public ProgressBar progressBar;

    public TextView noMoreText;

    public FooterViewHolder(View itemView) {
        super(itemView);
        progressBar = (ProgressBar) itemView.findViewById(R.id.theme_result_progress_bar);
        noMoreText = (TextView) itemView.findViewById(R.id.theme_result_no_more_view);
    }

    public void showLoading() {
        if(noMoreText != null && progressBar != null) {
            noMoreText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void showLoadFailed() {
        if(noMoreText != null && progressBar != null) {
            noMoreText.setVisibility(View.VISIBLE);
            // Only the failed state makes the text clickable; showNoMore turns that off again.
            noMoreText.setClickable(true);
            noMoreText.setText(R.string.load_fail_retry);
            progressBar.setVisibility(View.GONE);
        }
    }

    public void showNoMore() {
        if(noMoreText != null && progressBar != null) {
            noMoreText.setVisibility(View.VISIBLE);
            noMoreText.setClickable(false);
            noMoreText.setText(R.string.theme_result_no_more_themes);
            progressBar.setVisibility(View.GONE);
        }
    }
}
