package com.ixteno.xpal.modal;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ixteno.xpal.database.XpalDatabase;
import com.ixteno.xpal.database.entity.Contact;

/**
 * The chat contacts, latest conversation first, paged from the database and refreshed on every
 * change to it.
 */
public class ContactViewModel extends ViewModel {
    public final LiveData<PagedList<Contact>> contactList =
            new LivePagedListBuilder<>(XpalDatabase.getInstance().getMessageDao().getContacts(), 20).build();
}
