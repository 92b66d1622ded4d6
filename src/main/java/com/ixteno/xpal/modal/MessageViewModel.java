package com.ixteno.xpal.modal;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ixteno.xpal.XpalApp;
import com.ixteno.xpal.database.XpalDatabase;
import com.ixteno.xpal.database.entity.Message;

/**
 * The messages exchanged with one contact, newest first, paged from the database and refreshed
 * on every change to it. The chat page builds it with the contact's uid. Scrolled past the oldest
 * stored message, it asks the server for the history before it (once per oldest message); the
 * reply is stored by IQStanzaListener.
 */
public class MessageViewModel extends ViewModel {
    public final LiveData<PagedList<Message>> messageList;
    private String askedBefore;

    public MessageViewModel(Long contactId) {
        String uid = String.valueOf(contactId);
        messageList = new LivePagedListBuilder<>(XpalDatabase.getInstance().getMessageDao().getMessages(uid),
                // no placeholders: the chat page reads every row of the list, so none may be null
                new PagedList.Config.Builder().setPageSize(30).setEnablePlaceholders(false).build())
                .setBoundaryCallback(new PagedList.BoundaryCallback<Message>() {
                    @Override
                    public void onZeroItemsLoaded() {
                        loadHistory(uid, "");
                    }

                    @Override
                    public void onItemAtEndLoaded(Message oldest) {
                        loadHistory(uid, oldest.time);
                    }
                }).build();
    }

    private void loadHistory(String uid, String before) {
        if (!before.equals(askedBefore)) {
            askedBefore = before;
            XpalApp.getMessageService().getMessageHistory(uid, before);
        }
    }
}
