/*
 * Holds one row of up to three theme tiles (left, mid and right), each with an image and a title
 * looked up by id. Only the three images are given click listeners. Clicking an image whose tag is
 * a ScalableShape records that shape's package name as pending with AdManager, then reports the
 * click. The report uses a position code for rows 0 and 1 and a generic code for any other row, so
 * callers should set rowIndex through setRowIndex, since it defaults to 0.
 */
package com.telbenex.launcher.theme.base.result;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenex.launcher.theme.ad.AdManager;
import com.telbenex.launcher.theme.base.R;
import com.telbenex.launcher.theme.base.stats.StatsReporter;

public class ThemeItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private static final String SOURCE = "_themeapk_result";
    private static final int POS_ZERO = 0;
    private static final int POS_ONE = 1;

    public View leftItem;
    public View midItem;
    public View rightItem;
    public ImageView leftImage;
    public ImageView midImage;
    public ImageView rightImage;
    public TextView leftTitle;
    public TextView midTitle;
    public TextView rightTitle;

    public RowData rowData;
    private int rowIndex = 0;

    public ThemeItemViewHolder(View itemView) {
        super(itemView);

        leftItem = itemView.findViewById(R.id.theme_result_item_left);
        midItem = itemView.findViewById(R.id.theme_result_item_mid);
        rightItem = itemView.findViewById(R.id.theme_result_item_right);

        leftImage = (ImageView) itemView.findViewById(R.id.theme_result_item_left_view);
        midImage = (ImageView) itemView.findViewById(R.id.theme_result_item_middle_view);
        rightImage = (ImageView) itemView.findViewById(R.id.theme_result_item_right_view);

        leftTitle = (TextView) itemView.findViewById(R.id.theme_down_left);
        midTitle = (TextView) itemView.findViewById(R.id.theme_down_mid);
        rightTitle = (TextView) itemView.findViewById(R.id.theme_down_right);

        leftImage.setOnClickListener(this);
        midImage.setOnClickListener(this);
        rightImage.setOnClickListener(this);
    }

    /**
     * For rows 0 and 1 the code is 100 + rowIndex * 3 + column (1 to 3): row 0 gives 101 to 103
     * and row 1 gives 104 to 106, so each tile has a distinct value. Any other row index falls
     * back to ResultReporter.reportClick("1").
     */
    private void reportItemClick(View v) {
        if (rowIndex == POS_ZERO || rowIndex == POS_ONE) {
            if (v == leftImage) {
                StatsReporter.report(false, "beautify_theme_result", "click", (rowIndex * 3 + 1 +  100) + "");
            } else if (v == midImage) {
                StatsReporter.report(false, "beautify_theme_result", "click", (rowIndex * 3 + 2 +  100) + "");
            } else if (v == rightImage) {
                StatsReporter.report(false, "beautify_theme_result", "click", (rowIndex * 3 + 3 +  100) + "");
            }
        } else {
            ResultReporter.reportClick("1");
        }
    }

    @Override
    public void onClick(View v) {
        Object obj = v.getTag();
        // An image with no tag, or a tag of another type, is ignored, so neither the pending save
        // nor the click report happens.
        if (obj instanceof ScalableShape) {
            final String packageName = ((ScalableShape) obj).getPackageName();
            AdManager.INSTANCE.savePending(true, packageName, SOURCE);
            reportItemClick(v);
        }
    }

    public void setRowIndex(int rowIndex){
        this.rowIndex = rowIndex;
    }
}
