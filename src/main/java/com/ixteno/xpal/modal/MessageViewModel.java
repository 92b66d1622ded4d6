package com.ixteno.xpal.modal;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ixteno.xpal.database.XpalDatabase;
import com.ixteno.xpal.database.entity.Message;

/**
 * The messages exchanged with one contact, newest first, paged from the database and refreshed
 * on every change to it. The chat page builds it with the contact's uid.
 */
public class MessageViewModel extends ViewModel {
    public final LiveData<PagedList<Message>> messageList;

    public MessageViewModel(Long contactId) {
        messageList = new LivePagedListBuilder<>(
                XpalDatabase.getInstance().getMessageDao().getMessages(String.valueOf(contactId)), 30).build();
    }
}
