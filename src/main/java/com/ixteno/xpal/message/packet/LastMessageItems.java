/*
 * Carries the last message of each of the user's conversations. The Provider reuses
 * HistoryMessageItems.parseMessages, so each item gives a Message with the same fields and the
 * same defaults as a history reply. When sent, this IQ writes only an empty lastmsg element.
 */
package com.ixteno.xpal.message.packet;

import com.ixteno.xpal.database.entity.Message;

import java.io.IOException;
import java.util.List;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * The last messages of the user's conversations:
 * {@code <lastmsg xmlns="urn:xmpp:friendship"><item .../>...</lastmsg>}, items as in
 * HistoryMessageItems.
 */
public class LastMessageItems extends IQ {

    private final List<Message> messages;

    public LastMessageItems(List<Message> messages) {
        super("lastmsg", "urn:xmpp:friendship");
        this.messages = messages;
    }

    public List<Message> getMessages() {
        return messages;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.setEmptyElement();
        return xml;
    }

    public static class Provider extends IQProvider<LastMessageItems> {
        @Override
        public LastMessageItems parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
                throws XmlPullParserException, IOException {
            // Stops at the lastmsg element's own end tag, because the reader is given that
            // element's depth.
            return new LastMessageItems(HistoryMessageItems.parseMessages(parser, initialDepth));
        }
    }
}
