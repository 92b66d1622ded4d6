package com.ixteno.xpal.message.task;

import android.os.AsyncTask;

import com.ixteno.xpal.database.MessageDao;
import com.ixteno.xpal.database.XpalDatabase;
import com.ixteno.xpal.event.ContactChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Marks the messages received from the given user ids as read in the local database and clears
 * their contacts' unread counts.
 */
public class MarkMessageReadTask extends AsyncTask<String, Void, Void> {

    @Override
    protected Void doInBackground(String... uids) {
        MessageDao dao = XpalDatabase.getInstance().getMessageDao();
        for (String uid : uids) {
            dao.markMessagesRead(uid);
            dao.clearUnreadCount(Long.parseLong(uid));
        }
        EventBus.getDefault().post(new ContactChangeEvent());
        return null;
    }
}
