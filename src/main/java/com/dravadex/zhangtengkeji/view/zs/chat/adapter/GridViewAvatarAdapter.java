/*
 * Shows each entry of a name-to-image map as a square image cell and reports a tap on a cell to
 * the selection callback with that cell's name and image. The constructor copies the map's entries
 * into two lists in the map's iteration order, so index i of both refers to the same avatar;
 * getItem returns the name and getItemId the position. Cells are recycled: getView reuses an
 * ImageView when given one and binds its image and click listener again each time.
 */
package com.dravadex.zhangtengkeji.view.zs.chat.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Grid of chat emotion avatars. A tap hands the avatar's name and image to the
 * SelectAvatarInterface, which puts it into the chat input.
 */
public class GridViewAvatarAdapter extends BaseAdapter {

    public interface SelectAvatarInterface {
        void selectAvatar(String avatarName, Drawable avatarDrawable);
    }

    private final Context mContext;
    /**
     * mNames and mDrawables run in parallel: both are filled together in the constructor and not
     * changed afterwards, so their sizes always match.
     */
    private final List<String> mNames = new ArrayList<>();
    private final List<Drawable> mDrawables = new ArrayList<>();
    private final SelectAvatarInterface mSelectAvatarInterface;

    /**
     * avatars maps each avatar's name to its image, in the order the grid shows them.
     */
    public GridViewAvatarAdapter(Context context, Map<String, Drawable> avatars,
                                 SelectAvatarInterface selectAvatarInterface) {
        mContext = context;
        mSelectAvatarInterface = selectAvatarInterface;
        for (Map.Entry<String, Drawable> avatar : avatars.entrySet()) {
            mNames.add(avatar.getKey());
            mDrawables.add(avatar.getValue());
        }
    }

    @Override
    public int getCount() {
        return mNames.size();
    }

    @Override
    public String getItem(int position) {
        return mNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            // 36 dp in pixels, e.g. density 2.0 gives a 72 by 72 pixel cell; only a new view is
            // sized here, and a recycled one keeps its size.
            int size = (int) (36 * mContext.getResources().getDisplayMetrics().density);
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        imageView.setImageDrawable(mDrawables.get(position));
        // The listener is set on every bind and replaces the one from the view's earlier position,
        // so a recycled cell reports its current avatar.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback a tap does nothing.
                if (mSelectAvatarInterface != null) {
                    mSelectAvatarInterface.selectAvatar(mNames.get(position), mDrawables.get(position));
                }
            }
        });
        return imageView;
    }
}
