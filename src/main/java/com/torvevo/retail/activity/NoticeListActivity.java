/*
 * Lists the notices saved in the local notice table, read once when the screen opens, and shows a
 * text message when there are none. Clicks on notices are handled by a NoticeClickListener given
 * this activity.
 */
package com.torvevo.retail.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvevo.retail.R;

import app.adapters.NoticeAdapter;
import app.dao.NoticeDaoImpl;
import app.repository.CartRepository;
import app.model.popup.PopupModel;
import app.listeners.NoticeClickListener;

import java.util.ArrayList;
import java.util.List;

public class NoticeListActivity extends BaseActivity {

    public TextView messageView;
    public RecyclerView noticeList;
    public NoticeAdapter noticeAdapter;
    public List<PopupModel> notices = new ArrayList<>();

    @Override
    public void initialize(Bundle savedInstanceState) {

        // The adapter wraps the notices list itself, so filling that list and calling
        // notifyDataSetChanged is how rows appear.
        noticeAdapter = new NoticeAdapter(Glide.with(getApplicationContext()), notices);

        setContentView(R.layout.activity_notice_list);

        setToolbarTitle(getString(R.string.label_notice));

        enableBackNavigation();

        messageView = findViewById(R.id.tvMessage);
        noticeList = findViewById(R.id.rvNotices);

        noticeList.setHasFixedSize(true);
        noticeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        noticeList.setAdapter(noticeAdapter);

        // The notices are read once, right away, from the local database; notices saved later show
        // only when the screen is opened again.
        List<PopupModel> models =
                ((NoticeDaoImpl) CartRepository.getInstance().database.getNoticeDao()).getAllNotices();

        notices.addAll(models);
        noticeAdapter.notifyDataSetChanged();

        // The message is set only when no notices exist; otherwise the text view keeps whatever
        // its layout defines.
        if (notices.isEmpty()) messageView.setText("No notice available.");

        noticeAdapter.listener = new NoticeClickListener(this);
    }
}
