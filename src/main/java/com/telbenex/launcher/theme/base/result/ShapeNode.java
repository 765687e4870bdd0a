/*
 * Adapts a list of RowData to a RecyclerView. Once there is a row, one ad row sits at position 1,
 * and the last position is always the footer. Binding a row fills its three slots, records in
 * pictures which URL each ImageView now expects, and asks DataManager for each bitmap with this
 * adapter as the callback. onSuccess then sets the bitmap on every slot still waiting for that
 * URL. The footer state is changed by showNoMore, showLoadFailed and resetLoadMore, and a tap on
 * the footer text restarts loading.
 */
package com.telbenex.launcher.theme.base.result;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenex.launcher.theme.base.R;
import com.telbenex.launcher.theme.base.result.cache.DataCallback;
import com.telbenex.launcher.theme.base.result.cache.DataManager;
import com.telbenex.launcher.theme.base.view.ResultAdView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The result list's adapter: rows of three themes, the ad row after the first row, and a footer
 * that shows loading, no more themes, or a failed load (tap to retry). Each slot shows its theme's
 * picture once loaded.
 */
public class ShapeNode extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements DataCallback<Pair<String, Bitmap>> {
    /**
     * View types returned by getItemViewType and read again in onCreateViewHolder.
     */
    private static final int TYPE_ROW = 0;
    private static final int TYPE_AD = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int AD_POSITION = 1;

    /**
     * Footer states read in onBindViewHolder; any state other than no-more or failed shows the
     * loading look.
     */
    private static final int FOOTER_LOADING = 0;
    private static final int FOOTER_NO_MORE = 1;
    private static final int FOOTER_FAILED = 2;

    private final Context context;
    /**
     * Holds RowData objects; onBindViewHolder casts each element, so an element of any other type
     * fails there.
     */
    private List rows = new ArrayList();
    private int footerState = FOOTER_LOADING;
    /** The picture each slot waits for: a rebound slot takes only its new theme's. */
    private final Map<ImageView, String> pictures = new WeakHashMap<ImageView, String>();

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
        // Unlike the other two footer setters it does not notify, so the loading look appears only
        // at the next rebind.
        footerState = FOOTER_LOADING;
    }

    private boolean hasAdRow() {
        // With AD_POSITION at 1, the ad row appears as soon as there is one row; an empty list
        // shows only the footer.
        return rows.size() >= AD_POSITION;
    }

    @Override
    public int getItemCount() {
        // Rows, plus the ad, plus the footer. For example, 3 rows give 3 + 1 + 1 = 5 positions: 0
        // is a row, 1 the ad, 2 and 3 rows, and 4 the footer.
        return rows.size() + (hasAdRow() ? 1 : 0) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test comes first, so with no rows position 0 is the footer, not the ad.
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
            // The footer switches to loading before the activity is asked for the next page; the
            // cast requires the adapter's context to be a ThemeResultActivity.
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
            // Positions after the ad are one ahead of their row, so position 3 in the example
            // above is row 2.
            int row = hasAdRow() && position > AD_POSITION ? position - 1 : position;
            ThemeItemViewHolder item = (ThemeItemViewHolder) holder;
            item.rowData = (RowData) rows.get(row);
            item.setRowIndex(row);
            // Slots follow RowData's order, so a row holding one theme in last shows it in the
            // left slot and hides the other two.
            bindSlot(item.leftItem, item.leftImage, item.leftTitle, item.rowData.getLast());
            bindSlot(item.midItem, item.midImage, item.midTitle, item.rowData.getLeft());
            bindSlot(item.rightItem, item.rightImage, item.rightTitle, item.rowData.getMid());
        }
    }

    private void bindSlot(View slot, ImageView image, TextView title, ScalableShape theme) {
        // INVISIBLE rather than GONE keeps an empty slot's space in the row.
        slot.setVisibility(theme == null ? View.INVISIBLE : View.VISIBLE);
        image.setTag(theme);
        title.setText(theme == null ? null : theme.getTitle());
        String url = theme == null ? null : theme.getImageUrl();
        // Recording the new URL, null included, and clearing the image keeps a recycled view from
        // keeping, or later receiving, its previous theme's picture.
        pictures.put(image, url);
        image.setImageDrawable(null);
        if (url != null) {
            DataManager.getInstance().loadBitmap(url, this);
        }
    }

    @Override
    public void onSuccess(JSONObject params, Pair<String, Bitmap> picture) {
        // Matches by URL, so one loaded bitmap fills every slot waiting for that picture, while a
        // slot rebound since the request no longer matches; the weak keys let discarded views drop
        // out of the map.
        for (Map.Entry<ImageView, String> slot : pictures.entrySet()) {
            if (picture.first.equals(slot.getValue())) {
                slot.getKey().setImageBitmap(picture.second);
            }
        }
    }

    @Override
    public void onFailure(JSONObject params, int code, Pair<String, Bitmap> picture) {
        // A picture that can't be had leaves its slot plain.
    }
}
