package com.dravadex.zhangtengkeji.view.zs.chat.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.zs.chat.PrivateChatManager;
import com.dravadex.zhangtengkeji.view.zs.chat.PublicChatManager;
import com.dravadex.zhangtengkeji.view.zs.chat.PublicChatMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The chat list of the live room: the room's chat, or the private chat with one user. Each row
 * shows the sender, the time and the text; the user's own name (nickName) is shown in blue. The
 * rows are a snapshot taken by init.
 */
public class OnChatAdapter extends BaseAdapter {

    /**
     * The user id that init takes for the room's chat rather than a private one.
     */
    public static final long PUBLIC_CHAT = -1000;

    private final Context mContext;
    private final String mNickName;
    private final List<PublicChatMessage> mMsgs = new ArrayList<>();
    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

    public OnChatAdapter(Context context, String nickName) {
        mContext = context;
        mNickName = nickName;
    }

    /**
     * Shows the room's chat when userId is PUBLIC_CHAT, else the private chat with that user.
     */
    public void init(long userId) {
        mMsgs.clear();
        if (userId == PUBLIC_CHAT) {
            mMsgs.addAll(PublicChatManager.getIns().getMsgs());
        } else {
            mMsgs.addAll(PrivateChatManager.getIns().getMsgs(userId));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMsgs.size();
    }

    @Override
    public PublicChatMessage getItem(int position) {
        return mMsgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zs_chat, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PublicChatMessage msg = mMsgs.get(position);
        String name = msg.getSendUserName();
        holder.name.setText(name);
        boolean isSelf = name != null && name.equals(mNickName);
        holder.name.setTextColor(ContextCompat.getColor(mContext, isSelf ? R.color.blue : R.color.gray_five));
        holder.time.setText(mTimeFormat.format(new Date(msg.getTime())));
        holder.content.setText(msg.getText());
        return convertView;
    }

    private static class ViewHolder {
        final TextView name;
        final TextView time;
        final TextView content;

        ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.chat_item_name);
            time = (TextView) view.findViewById(R.id.chat_item_time);
            content = (TextView) view.findViewById(R.id.chat_item_content);
        }
    }
}
