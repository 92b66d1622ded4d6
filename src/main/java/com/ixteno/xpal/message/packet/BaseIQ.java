package com.ixteno.xpal.message.packet;

import org.jivesoftware.smack.packet.IQ;

/**
 * An IQ whose child element is written in full by the given builder, which must already hold the
 * opening tag, its attributes and any children; the element is closed with the builder's name.
 */
public class BaseIQ extends IQ {

    private final IQChildElementXmlStringBuilder builder;

    public BaseIQ(String childElementName, String childElementNamespace, IQChildElementXmlStringBuilder builder) {
        super(childElementName, childElementNamespace);
        this.builder = builder;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        return builder;
    }
}
