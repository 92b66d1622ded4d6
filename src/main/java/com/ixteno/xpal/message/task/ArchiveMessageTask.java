/*
 * Inserts each given sent message into the local database on AsyncTask's background thread, one
 * DAO insert per message, in the order the messages were passed, and returns nothing.
 */
package com.ixteno.xpal.message.task;

import android.os.AsyncTask;

import com.ixteno.xpal.database.XpalDatabase;
import com.ixteno.xpal.database.entity.Message;

/**
 * Stores sent messages in the local database.
 */
public class ArchiveMessageTask extends AsyncTask<Message, Void, Void> {

    @Override
    protected Void doInBackground(Message... messages) {
        for (Message message : messages) {
            XpalDatabase.getInstance().getMessageDao().insertSentMessage(message);
        }
        return null;
    }
}
