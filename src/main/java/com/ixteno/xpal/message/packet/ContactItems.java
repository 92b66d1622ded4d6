/*
 * Turns the server's conversation list into Contact rows. The Provider, which MessageService
 * registers with ProviderManager, walks the parser's events and builds one Contact per item from
 * that item's attributes and body text. It stops at the end tag at its starting depth or at the
 * end of the document. Numeric attributes go through HistoryMessageItems.parseLong, so an absent
 * or malformed number becomes 0 instead of failing the parse, and absent text attributes become
 * "". When sent, this IQ writes only an empty element.
 */
package com.ixteno.xpal.message.packet;

import com.ixteno.xpal.database.entity.Contact;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * The user's conversations: {@code <contact xmlns="urn:xmpp:friendship"><item uid="" nickname=""
 * headimg="" sexuality="" vip_status="" verify_status="" status="" type="" match_time=""
 * last_time="ms" last_type="" last_sender="" unread="">last body</item>...</contact>}.
 */
public class ContactItems extends IQ {

    private final List<Contact> contacts;

    public ContactItems(List<Contact> contacts) {
        super("contact", "urn:xmpp:friendship");
        this.contacts = contacts;
    }

    public List<Contact> getContacts() {
        return contacts;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // The contacts list is never written out; a request built from this class carries only the
        // element name and namespace.
        xml.setEmptyElement();
        return xml;
    }

    public static class Provider extends IQProvider<ContactItems> {
        @Override
        public ContactItems parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
                throws XmlPullParserException, IOException {
            List<Contact> list = new ArrayList<>();
            while (true) {
                XmlPullParser.Event event = parser.next();
                if (event == XmlPullParser.Event.START_ELEMENT && "item".equals(parser.getName())) {
                    // Every numeric field is 0 when its attribute is absent or not a number, and
                    // the (int) casts keep only the low 32 bits of the parsed long.
                    Contact contact = new Contact(HistoryMessageItems.parseLong(attr(parser, "uid")),
                            attr(parser, "nickname"), attr(parser, "headimg"),
                            (int) HistoryMessageItems.parseLong(attr(parser, "sexuality")),
                            (int) HistoryMessageItems.parseLong(attr(parser, "status")));
                    contact.vipStatus = (int) HistoryMessageItems.parseLong(attr(parser, "vip_status"));
                    contact.verifyStatus = (int) HistoryMessageItems.parseLong(attr(parser, "verify_status"));
                    contact.type = (int) HistoryMessageItems.parseLong(attr(parser, "type"));
                    contact.matchTime = attr(parser, "match_time");
                    // last_time is the only numeric attribute kept as a full long, because it
                    // holds milliseconds.
                    contact.lastMessageTime = HistoryMessageItems.parseLong(attr(parser, "last_time"));
                    contact.lastMessageType = (int) HistoryMessageItems.parseLong(attr(parser, "last_type"));
                    contact.lastMessageSender = attr(parser, "last_sender");
                    contact.unreadCount = (int) HistoryMessageItems.parseLong(attr(parser, "unread"));
                    // nextText returns the item's body ("" for an empty item) and leaves the
                    // parser on the item's end tag, so the next call to next() moves past this
                    // item.
                    contact.lastMessageBody = parser.nextText();
                    list.add(contact);
                } else if ((event == XmlPullParser.Event.END_ELEMENT && parser.getDepth() == initialDepth)
                        || event == XmlPullParser.Event.END_DOCUMENT) {
                    return new ContactItems(list);
                }
            }
        }

        /**
         * The attribute's value, "" when absent.
         */
        private static String attr(XmlPullParser parser, String name) {
            // The attributes carry no prefix, so they are looked up with the empty namespace.
            String value = parser.getAttributeValue("", name);
            return value == null ? "" : value;
        }
    }
}
