/*
 * Turns a history reply into Message rows. parseMessages is shared with LastMessageItems and
 * parseLong with ContactItems, so all three read numbers the same lenient way. The reader handles
 * each item by its attributes and body text and returns when it reaches the end tag at the
 * starting depth. The time is kept as the server's string. When sent, this IQ writes only an empty
 * element.
 */
package com.ixteno.xpal.message.packet;

import com.ixteno.xpal.database.entity.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * The server's answer to a history request:
 * {@code <history xmlns="urn:xmpp:archive" with="uid"><item id="" stanza="" sender="" receiver=""
 * type="" time="yyyy-MM-dd HH:mm:ss" voice="">body</item>...</history>}.
 */
public class HistoryMessageItems extends IQ {

    private final List<Message> messages;

    public HistoryMessageItems(List<Message> messages) {
        super("history", "urn:xmpp:archive");
        this.messages = messages;
    }

    public List<Message> getMessages() {
        return messages;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // The messages list is never written out; only the element name and namespace go on the
        // wire.
        xml.setEmptyElement();
        return xml;
    }

    /**
     * Reads the item children up to the end of the element the parser is in.
     */
    static List<Message> parseMessages(XmlPullParser parser, int initialDepth)
            throws XmlPullParserException, IOException {
        List<Message> list = new ArrayList<>();
        while (true) {
            XmlPullParser.Event event = parser.next();
            if (event == XmlPullParser.Event.START_ELEMENT && "item".equals(parser.getName())) {
                Message message = new Message();
                // Text attributes are stored as given, so an absent one is null here, unlike
                // ContactItems' attr; numeric ones fall back to 0 through parseLong.
                message.id = parseLong(parser.getAttributeValue("", "id"));
                message.stanzaId = parser.getAttributeValue("", "stanza");
                message.sender = parser.getAttributeValue("", "sender");
                message.receiver = parser.getAttributeValue("", "receiver");
                message.type = (int) parseLong(parser.getAttributeValue("", "type"));
                message.time = parser.getAttributeValue("", "time");
                message.voiceLength = (int) parseLong(parser.getAttributeValue("", "voice"));
                // nextText takes the item's body and leaves the parser on the item's end tag,
                // ready for the next item.
                message.message = parser.nextText();
                list.add(message);
            } else if ((event == XmlPullParser.Event.END_ELEMENT && parser.getDepth() == initialDepth)
                    || event == XmlPullParser.Event.END_DOCUMENT) {
                return list;
            }
        }
    }

    /**
     * Returns 0 for null or for any text that is not a long once trimmed. For example, " 42 "
     * gives 42, "abc" gives 0, and a number past Long.MAX_VALUE gives 0 because it also throws
     * NumberFormatException.
     */
    static long parseLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static class Provider extends IQProvider<HistoryMessageItems> {
        @Override
        public HistoryMessageItems parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
                throws XmlPullParserException, IOException {
            // initialDepth is the depth of the history element, which tells parseMessages where to
            // stop.
            return new HistoryMessageItems(parseMessages(parser, initialDepth));
        }
    }
}
