/*
 * Shows chat messages in a ListView whose adapter is built from the nickname passed to
 * newInstance. initView sets up the chat library's resources before it creates the adapter.
 * initChat must run after initView, because that is where the adapter and list are created. It
 * starts the adapter for a user id and then scrolls to the last row.
 */
package com.dravadex.zhangtengkeji.view.fragment;

import android.os.Bundle;
import android.widget.ListView;

import com.gensee.rtlib.ChatResource;
import com.dravadex.zhangtengkeji.R;
import com.dravadex.zhangtengkeji.view.zs.chat.adapter.OnChatAdapter;

public class ZSChatFragment extends BaseFragment {
    String nickName;
    private ListView mContextListView;
    private OnChatAdapter mOnChatAdapter;

    public static ZSChatFragment newInstance(String nickName) {
        ZSChatFragment fragment = new ZSChatFragment();
        fragment.nickName = nickName;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mutvideo_chat);
        ChatResource.initChatResource(context);
        mContextListView = (ListView)this.mContentView.findViewById(R.id.chat_context_listview);
        mOnChatAdapter = new OnChatAdapter(context, nickName);
        mContextListView.setAdapter(mOnChatAdapter);

    }

    public void initChat(long userId) {
        mOnChatAdapter.init(userId);
        // Selecting the position count minus one scrolls the list to its newest message.
        mContextListView.setSelection(mContextListView.getCount() - 1);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }



}
