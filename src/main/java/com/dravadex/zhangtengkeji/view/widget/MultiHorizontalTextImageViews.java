package com.dravadex.zhangtengkeji.view.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravadex.zhangtengkeji.R;

import java.util.Map;

/**
 * Shows people side by side in one row: for each entry a round 24dp picture (the value, an image
 * URL) with the name (the key) to its right.
 */
public class MultiHorizontalTextImageViews extends LinearLayout {

    /**
     * Field initialisers run right after super returns, so getContext is already set here.
     */
    private final int pxItemMargin = DensityUtil.dip2px(getContext(), 10);
    private final int pxImageSize = DensityUtil.dip2px(getContext(), 24);
    private final int pxTextPadding = DensityUtil.dip2px(getContext(), 4);

    public MultiHorizontalTextImageViews(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public MultiHorizontalTextImageViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the row with one picture and name per entry of map (name to image URL), in the
     * map's iteration order; a null map clears the row.
     */
    public void setList(Map<String, String> map) {
        // Clearing first makes repeated calls replace the row rather than append to it.
        removeAllViews();
        if (map == null) {
            return;
        }
        // Order follows the map: a HashMap gives no set order, a LinkedHashMap keeps insertion
        // order.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            addView(createItem(entry.getKey(), entry.getValue()));
        }
    }

    private LinearLayout createItem(String name, String imageUrl) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(HORIZONTAL);
        item.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams itemParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Right margin only, so items are 10dp apart and the last one also has 10dp after it.
        itemParams.setMargins(0, 0, pxItemMargin, 0);
        item.setLayoutParams(itemParams);

        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new LayoutParams(pxImageSize, pxImageSize));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Circle-cropped by Glide, with head_big shown while loading and when the load fails.
        Glide.with(getContext())
                .load(imageUrl)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.mipmap.head_big)
                        .error(R.mipmap.head_big))
                .into(imageView);
        item.addView(imageView);

        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setPadding(pxTextPadding, 0, 0, 0);
        // A long name is cut to one line with an ellipsis; as items wrap their content, the cut
        // happens only once the row runs out of width.
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_five));
        textView.setText(name);
        item.addView(textView);
        return item;
    }
}
