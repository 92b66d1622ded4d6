package com.ixteno.xpal.event;

import com.ixteno.xpal.database.entity.Contact;

/**
 * The user removed a contact from the chat list.
 */
public class DeleteContactEvent {
    public final Contact contact;

    public DeleteContactEvent(Contact contact) {
        this.contact = contact;
    }
}
