/*
 * Shows a grid of user menu entries, each a UserHold with a label, an image resource id, a target
 * activity class and optional extras. setData replaces the list and redraws. onBindViewHolder
 * hands each entry to its UserHolder, which fills the views and sets a click that opens the
 * entry's activity, or the login screen when the stored user id is -1. The holder bound to the
 * MyMsgActivity entry is kept in msgHolder, so callers can fetch it through getMsgHolder and show
 * or clear a count badge on its image frame with setDot and hide.
 */
package com.dravadex.zhangtengkeji.view.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.util.CheckUtil;
import com.dravadex.zhangtengkeji.util.Setting;
import com.dravadex.zhangtengkeji.view.activity.MyMsgActivity;
import com.dravadex.zhangtengkeji.view.activity.login.LoginActivity;
import com.dravadex.zhangtengkeji.view.bean.UserHold;
import com.dravadex.zhangtengkeji.view.fragment.scope.UserBaseFragment;

import java.util.ArrayList;

import javax.inject.Inject;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class UserGridAdapter extends RecyclerView.Adapter<UserGridAdapter.UserHolder> {
    private ArrayList<UserHold> mDatas = new ArrayList<>();
    private UserBaseFragment mUserFragment;

    @Inject
    public UserGridAdapter(UserBaseFragment userFragment) {
        this.mUserFragment = userFragment;
    }

    /**
     * Copies the items into the adapter's own list, so a null argument just empties the grid.
     * Later changes to the caller's list do not reach the adapter until setData is called again.
     */
    public void setData(ArrayList<UserHold> datas) {
        this.mDatas.clear();
        if (datas != null) {
            this.mDatas.addAll(datas);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        UserHolder userHolder = new UserHolder(mUserFragment.getActivity().getLayoutInflater().inflate(R.layout.item_user_grid, parent, false));
        return userHolder;
    }

    private UserHolder msgHolder;

    public UserHolder getMsgHolder() {
        return msgHolder;
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position) {
        UserHold userHold = mDatas.get(position);
        if (userHold.getClazz() == MyMsgActivity.class) {
            // Keeps the last holder bound to the message entry; if that entry is later bound into
            // another recycled holder, this field moves to the new one.
            msgHolder = holder;
        }
        holder.setData(userHold);
    }

    @Override
    public int getItemCount() {
        return this.mDatas.size();
    }


    public class UserHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_user_grid_name)
        TextView name;
        @BindView(R.id.item_user_grid_image)
        ImageView image;

        @BindView(R.id.item_user_grid_root)
        View item_user_grid_root;

        @BindView(R.id.fl_image)
        View fl_image;

        public UserHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Field initializers run before this body, so the null given to qBadgeView at its
            // declaration is replaced here by a badge tied to the fragment's activity.
            qBadgeView = new QBadgeView(mUserFragment.getActivity());
        }

        private View messageView;

        public View getMessageView() {
            return messageView;
        }

        public void setMessageView(View messageView) {
            this.messageView = messageView;
        }

        QBadgeView qBadgeView = null;

        /**
         * Binds the badge to messageView and shows count at the top end corner on red. messageView
         * is set only by setData, for the MyMsgActivity entry.
         */
        public void setDot(int count) {
            if (qBadgeView != null) {
                qBadgeView
                        .bindTarget(getMessageView())
                        .setBadgeNumber(count)
                        .setBadgeGravity(Gravity.END | Gravity.TOP)
                        .setBadgeTextSize(8, true)
                        .setBadgePadding(2, true)
                        .setBadgeBackgroundColor(Color.RED)
                        .setGravityOffset(0, 0, true)
                        .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                            @Override
                            public void onDragStateChanged(int dragState, Badge badge, View targetView) {

                            }
                        });
            }
        }

        public void hide() {
            setDot(0);
        }

        public void setData(UserHold userHold) {
            if (userHold.getClazz() == MyMsgActivity.class) {
                setMessageView(fl_image);
            }
            name.setText(userHold.getName());
            image.setImageResource(userHold.getId());

            item_user_grid_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The login check runs at click time, not bind time. A stored user id of -1
                    // sends the click to the login activity; any other id opens the entry's own
                    // activity, with its extras when the bundle is not empty.
                    if (Setting.getInstance(mUserFragment.getContext()).getUserId() == -1) {
                        intent.setClass(mUserFragment.getContext(), LoginActivity.class);

                    } else {
                        intent.setClass(mUserFragment.getContext(), userHold.getClazz());
                        if (CheckUtil.isNotEmpty(userHold.getBd())) {
                            intent.putExtras(userHold.getBd());
                        }
                        if (userHold.getClazz()==MyMsgActivity.class) {
                        }
                    }
                    mUserFragment.getActivity().startActivity(intent);

                }
            });
        }
    }
}
