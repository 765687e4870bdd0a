package com.telbenex.launcher.theme.base.result;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenex.launcher.theme.base.R;
import com.telbenex.launcher.theme.base.view.ResultAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * The result list's adapter: rows of three themes, the ad row after the first row, and a footer
 * that shows loading, no more themes, or a failed load (tap to retry).
 */
public class ShapeNode extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ROW = 0;
    private static final int TYPE_AD = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int AD_POSITION = 1;

    private static final int FOOTER_LOADING = 0;
    private static final int FOOTER_NO_MORE = 1;
    private static final int FOOTER_FAILED = 2;

    private final Context context;
    private List rows = new ArrayList();
    private int footerState = FOOTER_LOADING;

    public ShapeNode(Context context) {
        this.context = context;
    }

    public void setData(List rows) {
        this.rows = rows;
    }

    public int getDataCount() {
        return rows.size();
    }

    public void showNoMore() {
        footerState = FOOTER_NO_MORE;
        notifyDataSetChanged();
    }

    public void showLoadFailed() {
        footerState = FOOTER_FAILED;
        notifyDataSetChanged();
    }

    public void resetLoadMore() {
        footerState = FOOTER_LOADING;
    }

    private boolean hasAdRow() {
        return rows.size() >= AD_POSITION;
    }

    @Override
    public int getItemCount() {
        return rows.size() + (hasAdRow() ? 1 : 0) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return hasAdRow() && position == AD_POSITION ? TYPE_AD : TYPE_ROW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_AD) {
            return new AdViewHolder((ResultAdView) inflater.inflate(R.layout.result_ad_layout, parent, false));
        }
        if (viewType == TYPE_FOOTER) {
            FooterViewHolder footer = new FooterViewHolder(
                    inflater.inflate(R.layout.theme_result_load_more_view, parent, false));
            footer.noMoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    footerState = FOOTER_LOADING;
                    notifyDataSetChanged();
                    ((ThemeResultActivity) context).loadMoreData();
                }
            });
            return footer;
        }
        return new ThemeItemViewHolder(inflater.inflate(R.layout.theme_result_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footer = (FooterViewHolder) holder;
            if (footerState == FOOTER_NO_MORE) {
                footer.showNoMore();
            } else if (footerState == FOOTER_FAILED) {
                footer.showLoadFailed();
            } else {
                footer.showLoading();
            }
        } else if (holder instanceof ThemeItemViewHolder) {
            int row = hasAdRow() && position > AD_POSITION ? position - 1 : position;
            ThemeItemViewHolder item = (ThemeItemViewHolder) holder;
            item.rowData = (RowData) rows.get(row);
            item.setRowIndex(row);
            bindSlot(item.leftItem, item.leftImage, item.leftTitle, item.rowData.getLeft());
            bindSlot(item.midItem, item.midImage, item.midTitle, item.rowData.getMid());
            bindSlot(item.rightItem, item.rightImage, item.rightTitle, item.rowData.getLast());
        }
    }

    private void bindSlot(View slot, ImageView image, TextView title, ScalableShape theme) {
        slot.setVisibility(theme == null ? View.INVISIBLE : View.VISIBLE);
        image.setTag(theme);
        title.setText(theme == null ? null : theme.getTitle());
    }
}
